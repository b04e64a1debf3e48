/*
 * Builds a WL array with one row of reals, declares it as a named global, and expects
 * Statistics.generalizedMean to return that row's geometric mean with no error recorded.
 */
package fr.pcsoft.wdjava.statistics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;

/**
 * Means of a row of a WL array of rows.
 */
public class StatisticsTest
{
	@Test
	public void moyenneGeometriqueDeValeursInferieuresAUn()
	{
		WDTableauDynamique ligne = new WDTableauDynamique();
		// A one-dimensional array of two elements, indexed from 1 as get(1) and get(2) show.
		ligne.allouerTableau(1, new int[] { 2 }, 0, 19);
		ligne.get(1).setValeur(new WDReel(0.25));
		ligne.get(2).setValeur(new WDReel(1));
		WDTableauDynamique lignes = new WDTableauDynamique();
		lignes.allouerTableau(1, new int[] { 1 }, 0, 19);
		lignes.setElement(1, ligne);
		// The statistics functions find the data by this variable name, so it must be declared
		// before the call.
		WDIndirection.declarerVariable("gtabStatistiques", lignes);

		// The square root of 0.25 × 1 is 0.5. A value below one must still be accepted.
		assertEquals(0.5, Statistics.generalizedMean("gtabStatistiques", 1, 0, false), 1e-9);
		// 0 means no error was recorded by the call.
		assertEquals(0, Statistics.getLastError());
	}
}
