/*
 * Checks WDAPIDate conversions between dates, times, durations and text. Dates are given as
 * AAAAMMJJ and times as HHMMSSCC, and an empty or impossible value gives an empty string. One test
 * changes the WDAPIVM nation, so that setting is shared with whatever runs later.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;

public class WDAPIDateTest
{
	@Test
	public void dateVersChaineSuitLeMasque()
	{
		WDDate d = new WDDate("20240305");
		assertEquals("2024-03-05", WDAPIDate.dateVersChaine(d, "AAAA-MM-JJ").getString());
		assertEquals("24/03/05", WDAPIDate.dateVersChaine(d, "AA/MM/JJ").getString());
		assertEquals("05/03/2024", WDAPIDate.dateVersChaine(new WDChaineA("20240305"), "JJ/MM/AAAA").getString());
		// With no mask the output is the same JJ/MM/AAAA form as the line above.
		assertEquals("05/03/2024", WDAPIDate.dateVersChaine(d).getString());
		assertEquals("05", WDAPIDate.dateVersChaine(d, "jj").getString());
		// The jjj abbreviation follows the nation set through WDAPIVM.nation. The last call puts
		// nation 5 back, so tests that run afterwards see it again.
		WDAPIVM.nation(5);
		assertEquals("Mar", WDAPIDate.dateVersChaine(d, "jjj").getString());
		WDAPIVM.nation(3);
		assertEquals("Tue", WDAPIDate.dateVersChaine(d, "jjj").getString());
		WDAPIVM.nation(5);
	}

	@Test
	public void uneDateVideOuInvalideDonneUneChaineVide()
	{
		assertEquals("", WDAPIDate.dateVersChaine(new WDChaineA(""), "JJ/MM/AAAA").getString());
		// Month 13, day 32 is no date, so the result is an empty string rather than an error.
		assertEquals("", WDAPIDate.dateVersChaine(new WDChaineA("20241332"), "JJ/MM/AAAA").getString());
		assertEquals("20240229", WDAPIDate.chaineVersDate("20240229", "AAAAMMJJ").getString());
		// 2023 is not a leap year, so its 29 February is rejected while 2024's passes.
		assertEquals("", WDAPIDate.chaineVersDate("20230229", "AAAAMMJJ").getString());
	}

	@Test
	public void lesHeuresSontHHMMSSCC()
	{
		assertEquals("14:07", WDAPIDate.heureVersChaine(new WDChaineA("140709"), "HH:MM").getString());
		assertEquals("14:07:09", WDAPIDate.heureVersChaine(new WDHeure("14070950"), "HH:MM:SS").getString());
		assertEquals("", WDAPIDate.heureVersChaine(new WDChaineA(""), "HH:MM").getString());
		// The difference is in hundredths of a second: 10:01:01.50 minus 10:00:00.00 is 61.50 s,
		// so 6150. Swapping the two times makes the result negative.
		assertEquals(6150, WDAPIDate.heureDifference(new WDHeure("10000000"), new WDHeure("10010150")).getInt());
		assertEquals(-6000, WDAPIDate.heureDifference(new WDHeure("10010000"), new WDHeure("10000000")).getInt());
	}

	@Test
	public void dureeVersChaineGardeLesMinusculesCommeTexte()
	{
		// 3725 s is 1 h 2 min 5 s. Upper-case J, HH, MM and SS are filled in, while the lower-case
		// j, h, m and s stay as literal text.
		WDDuree d = new WDDuree((3725L) * 1000);
		assertEquals("0j 01h 02m 05s", WDAPIDate.dureeVersChaine(d, new WDChaineA("Jj HHh MMm SSs")).getString());
		assertEquals("2j 00h 00m 00s", WDAPIDate.dureeVersChaine(new WDDuree(2L * 86400000), new WDChaineA("Jj HHh MMm SSs")).getString());
	}
}
