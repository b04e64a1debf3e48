/*
 * Checks numeriqueVersChaine with and without masks, plus min and max over mixed value types. In
 * the masks shown, width and decimals lead, so 23.45 with 4,1f gives 23,5, 1234 with 7dS is padded
 * to 7 characters with a space separating thousands, and 02X gives zero-padded upper-case hex.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

public class WDAPINumTest
{
	@Test
	public void lesFormatsDeLApplication()
	{
		assertEquals("23,5", WDAPINum.numeriqueVersChaine(new WDReel(23.45), "4,1fS").getString());
		assertEquals(" -3,0", WDAPINum.numeriqueVersChaine(new WDReel(-3), "5,1fS").getString());
		assertEquals("  1 234", WDAPINum.numeriqueVersChaine(new WDEntier4(1234), "7dS").getString());
		assertEquals("0A", WDAPINum.numeriqueVersChaine(new WDEntier4(10), "02X").getString());
		assertEquals("44", WDAPINum.numeriqueVersChaine(new WDEntier4(44)).getString());
		// Without a mask trailing zeros are dropped, and a numeric string is formatted as its
		// number.
		assertEquals("2.5", WDAPINum.numeriqueVersChaine(new WDChaineA("2.50")).getString());
	}

	@Test
	public void minEtMaxComparentLesNombres()
	{
		// The string "10" takes part as the number 10, so it is the maximum, above 9.5.
		WDObjet[] t = { new WDReel(9.5), new WDChaineA("10"), new WDEntier4(-2) };
		assertEquals(-2, WDAPINum.min(t).getInt());
		assertEquals(10, WDAPINum.max(t).getInt());
	}
}
