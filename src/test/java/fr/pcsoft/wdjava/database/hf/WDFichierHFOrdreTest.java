/*
 * Walks the four-record db_sites fixture by its sit_nom item with litPremier and litSuivant. It
 * checks the order of the rows, steps of more than one record, the rank of a record, and the state
 * once a move runs past the last record. lire collects "name/record" pairs for one direction.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.ProjetEssai;

/**
 * Reading db_sites in the order of an item, as the file pages of an internal-window control do:
 * equal values in record order, backwards, several records at a time, and the rank of a record.
 */
@RunWith(RobolectricTestRunner.class)
public class WDFichierHFOrdreTest
{
	private WDFichierHF f;

	@Before
	public void fichier()
	{
		f = ProjetEssai.sites("Serre B", "Serre A", "Serre B", "Serre C");
	}

	@Test
	public void ordreDeLaRubriqueDansLesDeuxSens()
	{
		// In ascending order equal names keep record order: record 1 comes before record 3 for
		// "Serre B".
		assertEquals(Arrays.asList("Serre A/2", "Serre B/1", "Serre B/3", "Serre C/4"), lire(false));
		// Descending reverses the whole sequence, equal names included.
		assertEquals(Arrays.asList("Serre C/4", "Serre B/3", "Serre B/1", "Serre A/2"), lire(true));
		assertEquals(4, f.nbEnr());
	}

	@Test
	public void avanceDePlusieursEtRang()
	{
		assertTrue(f.litPremier("sit_nom", false));
		// Starting on record 2 (first in order), two steps skip record 1 and land on record 3.
		assertTrue(f.litSuivant("sit_nom", false, 2));
		assertEquals(3, f.getNumEnr());
		// The expected ranks are the record's zero-based position in each order: index 2 in A/2,
		// B/1, B/3, C/4 and index 1 in C/4, B/3, B/1, A/2.
		assertEquals(2, f.getRang("sit_nom", false));
		assertEquals(1, f.getRang("sit_nom", true));
		// Two more steps from index 2 would go past the last record, so the move fails, the file
		// is outside and the record number becomes -1.
		assertFalse(f.litSuivant("sit_nom", false, 2));
		assertTrue(f.isEnDehors());
		assertEquals(-1, f.getNumEnr());
		// Going descending, the record after B/1 is A/2, so one step from record 1 reaches record
		// 2.
		assertTrue(f.lit(1) && f.litSuivant("sit_nom", true, 1));
		assertEquals(2, f.getNumEnr());
	}

	private List<String> lire(boolean bDescendant)
	{
		List<String> lus = new ArrayList<String>();
		// The item is named in upper case here and in lower case when read, so item lookup is
		// expected to ignore case.
		for (boolean b = f.litPremier("SIT_NOM", bDescendant); b; b = f.litSuivant("SIT_NOM", bDescendant, 1))
		{
			lus.add(f.getRubriqueSansCasseNiAccent("sit_nom").getString() + "/" + f.getNumEnr());
		}
		return lus;
	}
}
