/*
 * Checks the date, time, duration, buffer and variant types: their text forms, arithmetic,
 * properties, the carry between duration components, and how variant members are created. Dates
 * are written AAAAMMJJ and times HHMMSSCC.
 */
package fr.pcsoft.wdjava.core.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

public class WDTypesTest
{
	@Test
	public void uneDateSEcritAAAAMMJJEtSeLitAussiEnISO()
	{
		WDObjet d = new WDDate();
		// Dashed ISO input is accepted, but the value is stored and written as AAAAMMJJ. JSON
		// output uses the dashed form.
		d.setValeur("2024-03-05");
		assertEquals("20240305", d.getString());
		assertEquals("2024-03-05", d.getJSONValue());
		WDObjet s = new WDChaineA();
		s.setValeur(d);
		assertEquals("20240305", s.getString());
		// 31 March + 1 rolls over to 1 April. 2024 is a leap year, so 28 February to 1 March is 2
		// days.
		assertEquals("20240401", new WDDate("20240331").opPlus(1).getString());
		assertEquals(2, new WDDate("20240301").opMoins(new WDDate("20240228")).getInt());
		WDObjet fin = new WDDate("20231231");
		// Incrementing the day carries across the year end, and decrementing it comes back.
		fin.opIncProp(EWDPropriete.PROP_JOUR, null);
		assertEquals("20240101", fin.getString());
		fin.opDecProp(EWDPropriete.PROP_JOUR, null);
		assertEquals("20231231", fin.getString());
		assertTrue(new WDDate("20240101").opSup(new WDChaineA("20231231")));
	}

	@Test
	public void uneHeureSEcritHHMMSSCCEtAvanceDUneDuree()
	{
		WDObjet debut = new WDHeure();
		debut.setValeur("0000");
		WDObjet duree = new WDDuree();
		duree.setProp(EWDPropriete.PROP_ENMINUTES, new WDEntier4(9).opMult(10));
		// A time plus a duration stays a time: 00:00 + 90 min (9 × 10) is 01:30, written 01300000.
		WDObjet h = debut.opPlus(duree);
		assertTrue(h instanceof WDHeure);
		assertEquals("01300000", h.getString());
		// Times compare with strings. 23:50 + 90 min wraps past midnight to 01:20, which is before
		// 01:30.
		assertTrue(h.opInf(new WDChaineA("2359")));
		assertTrue(new WDHeure("2350").opPlus(duree).opInf(h));
		// Subtracting two times gives milliseconds: 90 min is 5400000.
		assertEquals(5400000, new WDHeure("0130").opMoins(debut).getLong());
	}

	@Test
	public void lesComposantesDUneDureeReportentLeurDepassement()
	{
		WDObjet d = new WDDuree();
		// 3725 s splits into 0 d, 1 h, 2 min and 5 s.
		d.setProp(EWDPropriete.PROP_SECONDE, 3725);
		assertEquals(0, d.getProp(EWDPropriete.PROP_JOUR).getInt());
		assertEquals(1, d.getProp(EWDPropriete.PROP_HEURE).getInt());
		assertEquals(2, d.getProp(EWDPropriete.PROP_MINUTE).getInt());
		assertEquals(5, d.getProp(EWDPropriete.PROP_SECONDE).getInt());
		// Setting 25 hours carries one day and leaves 1 hour.
		d.setProp(EWDPropriete.PROP_HEURE, 25);
		assertEquals(1, d.getProp(EWDPropriete.PROP_JOUR).getInt());
		assertEquals(1, d.getProp(EWDPropriete.PROP_HEURE).getInt());
	}

	@Test
	public void unBufferPrendUnOctetParValeurEtSeDecoupe()
	{
		WDObjet b = new WDBuffer();
		// Each element becomes one byte, so 255 stays 0xFF and reads back as ÿ.
		b.setValeur(new WDSerie(new WDObjet[] { new WDEntier4(0x41), new WDEntier4(255), new WDEntier4(0x42) }));
		assertEquals("A\u00ffB", b.getString());
		// Positions count from 1: the start takes the first 2 bytes, and the end from position 3
		// takes the third. For a string, a start past the end gives "".
		assertArrayEquals(new byte[] { 0x41, (byte) 255 }, b.extraireDebutChaine(2).getDonneeBinaire());
		assertArrayEquals(new byte[] { 0x42 }, b.extraireFinChaine(3).getDonneeBinaire());
		assertEquals("B", new WDChaineA("AB").extraireChaine(2).getString());
		assertEquals("", new WDChaineA("AB").extraireChaine(3).getString());
		WDObjet copie = new WDBuffer();
		// A string is stored one byte per character, with é as 0xE9.
		copie.setValeur(new WDChaineA("\u00e9t\u00e9"));
		assertArrayEquals(new byte[] { (byte) 0xe9, 't', (byte) 0xe9 }, copie.getDonneeBinaire());
	}

	@Test
	public void lesMembresDUnVariantSeCreentALaPremiereEcriture()
	{
		WDObjet v = new WDVariant();
		// Member names ignore case, so SNOM rewrites sNom and the variant holds two members.
		v.get("sNom").setValeur("a");
		v.get("SNOM").setValeur("b");
		v.get("iNb").setValeur(new WDEntier4(3));
		assertEquals(2, v.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("b", v.get("snom").getString());
		WDObjet t = new WDVariant();
		// Writing index 3 creates elements 1 to 3, and the unwritten ones stay null.
		t.get(3).setValeur(true);
		assertEquals(3, t.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertTrue(t.get(1).isValeurNull());
		// The clone has its own members, so writing to it leaves v unchanged.
		WDObjet copie = v.getClone();
		copie.get("sNom").setValeur("c");
		assertEquals("b", v.get("sNom").getString());
		WDObjet scalaire = new WDVariant();
		scalaire.setValeur(new WDChaineA("12"));
		// A variant holding the string "12" concatenates, so 12 + 1 gives 121.
		assertTrue(scalaire.opPlus(1).opEgal(121, 0));
		assertFalse(scalaire.isValeurNull());
	}
}
