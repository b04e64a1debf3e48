package fr.pcsoft.wdjava.ws.soap;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A SOAP duration read from its text and written back.
 */
public class DurationValueTest
{
	@Test
	public void uneDureeNegativeGardeSonSigneEtSesFractions()
	{
		DurationValue duree = new DurationValue();
		duree.parse("-PT1.5S");
		String texte = duree.toString();
		assertTrue(texte, texte.startsWith("-P"));
		assertTrue(texte, texte.endsWith("1.500S"));
	}
}
