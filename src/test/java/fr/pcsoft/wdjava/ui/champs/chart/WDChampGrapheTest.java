/*
 * Draws a chart into a 300 by 200 bitmap with Robolectric's native graphics and reads its pixels
 * column by column, then calls the static graduation and tooltip helpers directly on worked
 * inputs.
 */
package fr.pcsoft.wdjava.ui.champs.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * The chart's rules on a small chart: each series follows its own axis, a missing value breaks
 * the curve, crowded graduations are spread out, the tooltip leaves out a bracket without value.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WDChampGrapheTest
{
	@Test
	public void chaqueSerieSuitSonAxeEtUneValeurAbsenteCoupeLaCourbe()
	{
		WDChampGraphe graphe = new WDChampGraphe();
		View vue = graphe.creerVue(RuntimeEnvironment.getApplication());
		// Series 1 spans 0..20 and series 2, on the secondary axis, spans 0..100, so 10 and 50
		// both sit at half height and 15 and 75 both sit at three quarters.
		WDAPIGraphe.grOrigine(graphe, 0, 20, 0);
		WDAPIGraphe.grOrigine(graphe, 0, 100, 2);
		WDAPIGraphe.grSerieAxeSecondaire(graphe, 2, true);
		// Colours are given blue-green-red, so 0x0000FF paints series 1 red and 0xFF0000 paints
		// series 2 blue.
		WDAPIGraphe.grCouleurSerie(graphe, 1, 0x0000FF);
		WDAPIGraphe.grCouleurSerie(graphe, 2, 0xFF0000);
		WDAPIGraphe.grEpaisseurTrait(graphe, 1, 9);
		WDAPIGraphe.grEpaisseurTrait(graphe, 2, 3);
		for (int i = 1; i <= 5; i++)
		{
			// Point 3 is left out of series 1 only, which cuts the red curve; series 2 gets all
			// five points, as strings.
			if (i != 3)
			{
				WDAPIGraphe.grAjouteDonnee(graphe, 1, i, new WDReel(i < 3 ? 10 : 15));
			}
			WDAPIGraphe.grAjouteDonnee(graphe, 2, i, new WDChaineA(i < 3 ? "50" : "75"));
		}
		vue.layout(0, 0, 300, 200);
		Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		// Red (series 1: 10 then 15 of 0..20), wider, lies around blue (series 2: 50 then 75 of 0..100).
		TreeSet<Integer> niveauxRouges = new TreeSet<Integer>();
		int nColonnesBleuesSansRouge = 0;
		for (int x = 0; x < 300; x++)
		{
			int yRouge = ligne(image, x, Color.RED);
			int yBleu = ligne(image, x, Color.BLUE);
			if (yRouge >= 0)
			{
				// Where red shows, the thin blue line must lie in the middle of the 9-pixel red
				// band, within one row.
				assertTrue(Math.abs(yRouge - yBleu) <= 1);
				niveauxRouges.add(yRouge);
			}
			else if (yBleu >= 0)
			{
				nColonnesBleuesSansRouge++;
			}
		}
		assertTrue(niveauxRouges.last() - niveauxRouges.first() > 20);
		// More than 20 blue-only columns show that the red curve is cut at point 3 and not joined
		// across it.
		assertTrue(nColonnesBleuesSansRouge > 20);
	}

	/** Middle row of the pixels of colour c in column x, -1 if none. */
	private static int ligne(Bitmap image, int x, int c)
	{
		int nPremiere = -1;
		int nDerniere = -1;
		for (int y = 0; y < image.getHeight(); y++)
		{
			int p = image.getPixel(x, y);
			if (Math.abs(Color.red(p) - Color.red(c)) < 60 && Math.abs(Color.green(p) - Color.green(c)) < 60 && Math.abs(Color.blue(p) - Color.blue(c)) < 60)
			{
				nPremiere = (nPremiere < 0) ? y : nPremiere;
				nDerniere = y;
			}
		}
		// A pixel matches when each channel is within 60 of c, so antialiased edges count. A band
		// from row 95 to 103 gives 99, and no match gives (-1 + -1) / 2 = -1.
		return (nPremiere + nDerniere) / 2;
	}

	@Test
	public void desGraduationsTropSerreesSEspacentDe2Ou5Ou10Fois()
	{
		// The marks are the multiples of the step that fall inside the range: 10..30 by 5 within
		// 9.4..30.1, and 400..900 by 50 within 395..905.
		assertEquals(Arrays.asList(10.0, 15.0, 20.0, 25.0, 30.0), WDChampGraphe.getGraduations(9.4, 30.1, 5, 400, 24));
		assertEquals(Arrays.asList(400.0, 450.0, 500.0, 550.0, 600.0, 650.0, 700.0, 750.0, 800.0, 850.0, 900.0), WDChampGraphe.getGraduations(395, 905, 10, 500, 24));
	}

	@Test
	public void laBulleOmetUnCrochetSansValeur()
	{
		// A bracketed part whose marker has an empty value disappears whole, its leading space
		// included, so the second case leaves 21.4 alone.
		assertEquals("21.4° (Temperature)", WDChampGraphe.formaterBulle("[%VALEUR%][%SERIE%]", "", "21.4", "° (Temperature)"));
		assertEquals("21.4", WDChampGraphe.formaterBulle("[%VALEUR%][ %SERIE%]", "", "21.4", ""));
	}
}
