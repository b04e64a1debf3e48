/*
 * Fills a looper bound to SIT_Nom from the db_sites fixture through a DeferredCachedList, and
 * reads back each row's name with its record number. reload fills a first block of rows at once,
 * and the rest arrive when the main looper runs. reset stops loading that has not yet happened. A
 * PositionTask counts the records in the background and posts its result to the main looper.
 */
package fr.pcsoft.wdjava.ui.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.ProjetEssai;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * A looper filled from db_sites by the row cache: rows in an item's order, both ways, read a chunk
 * at a time; the selected row's record; the records counted by the position task.
 */
@RunWith(RobolectricTestRunner.class)
public class DeferredCachedListTest
{
	private WDFichierHF f;
	private WDZoneRepetee zr;
	/**
	 * List under test. The test sets its table and sort column directly in the fields.
	 */
	private DeferredCachedList liste;

	@Before
	public void liste()
	{
		// The records hold B, A, D, C, so the sit_nom order differs from record order.
		f = ProjetEssai.sites("Serre B", "Serre A", "Serre D", "Serre C");
		zr = new WDZoneRepetee();
		zr.ajouterAttributZR(new WDAttributZR("SIT_Nom", null, null));
		liste = new DeferredCachedList(zr);
		liste.tableDefinition = f;
		liste.columnDefinition = new ColumnDefinition("SIT_Nom");
	}

	private List<String> lignes()
	{
		List<String> lues = new ArrayList<String>();
		// Row i (0-based) maps back to its record through getRecordAt.
		for (int i = 0; i < zr.getModelItemCount(); i++)
		{
			lues.add(zr.getItemAt(i).get("SIT_Nom").getString() + "/" + liste.getRecordAt(i));
		}
		return lues;
	}

	@Test
	public void lignesDansLOrdreDeLaRubriqueDansLesDeuxSens()
	{
		liste.reload();
		assertEquals(Arrays.asList("Serre A/2", "Serre B/1", "Serre C/4", "Serre D/3"), lignes());
		assertEquals(4, f.getNumEnr());
		// A leading "-" sorts descending, and the item name is matched without regard to case.
		assertTrue(liste.applySort("-sit_nom"));
		assertEquals(Arrays.asList("Serre D/3", "Serre C/4", "Serre B/1", "Serre A/2"), lignes());
		// An unknown item is expected to make applySort return false.
		assertFalse(liste.applySort("SIT_Inconnue"));
	}

	@Test
	public void unBlocALaFois()
	{
		for (int i = 10; i < 40; i++)
		{
			ProjetEssai.ajouter(f, "Serre Z" + i);
		}
		liste.reload();
		// 34 records in all: the first fill stops at 21 rows, and the other 13 load once the main
		// looper runs.
		assertEquals(21, zr.getModelItemCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(34, zr.getModelItemCount());
		// "Serre Z39" sorts after every other name, so the last added record, number 34, is the
		// last row.
		assertEquals("Serre Z39/34", lignes().get(33));
	}

	@Test
	public void plusRienNeSeChargeApresLArret()
	{
		for (int i = 10; i < 40; i++)
		{
			ProjetEssai.ajouter(f, "Serre Z" + i);
		}
		liste.reload();
		// reset right after reload drops the pending block, so the count stays at the 21 rows of
		// the first fill.
		liste.reset();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(21, zr.getModelItemCount());
	}

	@Test
	public void ligneSelectionneeEtComptage() throws Exception
	{
		liste.reload();
		// Value 3 selects the third row, which getSelectedIndex reports as index 2. In sit_nom
		// order that row is "Serre C", record 4.
		zr.setValeur(new WDEntier4(3));
		assertEquals(2, liste.getSelectedIndex(true));
		assertEquals(4, f.getNumEnr());
		assertEquals(2, liste.getCurrentIndex());
		f.lit(1);
		// The count runs while the file is on record 1 and is expected to leave it there.
		new PositionTask(liste, 1).executeAndWait();
		assertEquals(4, liste.cachedCount);
		assertEquals(1, f.getNumEnr());
		// Running the main looper delivers the task's result, after which the list is marked
		// dirty.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(liste.dirty);
		// The expected result is a single row, "Serre A", record 2.
		liste.fillFrom(1, false);
		assertEquals(Arrays.asList("Serre A/2"), lignes());
	}
}
