/*
 * Checks that htmlVersRVB puts red in the low byte: #ED1C24 gives 0xED + 0x1C·256 + 0x24·65536 =
 * 0x241CED. Each buffer byte becomes two upper-case hex digits.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDBuffer;

public class WDAPIDiversSTDTest
{
	@Test
	public void htmlVersRVBDonneRougePlusVert256PlusBleu65536()
	{
		assertEquals(0x241CED, WDAPIDiversSTD.htmlVersRVB("#ED1C24").getInt());
		assertEquals("00FF10", WDAPIDiversSTD.bufferVersHexa(new WDBuffer(new byte[] { 0, (byte) 0xFF, 0x10 }), 0).getString());
	}
}
