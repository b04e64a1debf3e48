/*
 * Checks the path helpers. fExtraitChemin returns the bare name for 4 and the directory with its
 * trailing slash for 2, and fRepParent drops the last directory and its separator.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WDAPIFichierTest
{
	@Test
	public void fExtraitCheminEtFRepParent()
	{
		assertEquals("NetGlobal_Mobile", WDAPIFichier.fExtraitChemin("/data/app/NetGlobal_Mobile.apk", 4).getString());
		assertEquals("/data/app/", WDAPIFichier.fExtraitChemin("/data/app/NetGlobal_Mobile.apk", 2).getString());
		assertEquals("/data/user/0/p", WDAPIFichier.fRepParent("/data/user/0/p/files/").getString());
	}
}
