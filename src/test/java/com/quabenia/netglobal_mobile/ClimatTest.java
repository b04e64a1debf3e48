/*
 * Drives the Climat tile through the scripted harness. Each test starts on the first compartment
 * row after opening a site, checks texts, the ACPT data decoded into gtabCPT and the chart series,
 * and counts chart pixels by colour. NATIVE graphics mode is needed so that drawing the chart into
 * a bitmap yields real pixels. One test instead calls the decode and chart-bounds procedures
 * directly with hand-built JSON.
 */
package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Climat;
import com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * The jobs through the start harness against the relay stand-in: the Climat tile's
 * compartment list (LCPT, LCO2), a compartment's chart (ACPT), its day and curve buttons, back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClimatTest
{
	private Banc banc;
	private Harnais h;

	@Before
	public void preparer() throws Exception
	{
		banc = new Banc();
		Banc.parametre("premier_lancement", "0");
		Banc.site("Serre 1", "10023456", "secret");
		h = banc.harnais(System.out);
		h.lancer();
		h.jouer(Arrays.asList("apres-licence 1", "touche BTN_Accueil_Climat", "touche ZR_Climat_Infos 1 LIB_CLI_MCUNom"));
	}

	@After
	public void fermer()
	{
		banc.close();
	}

	private String texte(String champ)
	{
		return ((TextView) h.vue(champ)).getText().toString();
	}

	private void attendre(BooleanSupplier condition) throws Exception
	{
		// Polls through the harness, up to 50 times at 0.2 s, so about 10 s, and fails if the
		// condition is still false after that.
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++)
		{
			h.jouer(Arrays.asList("attends 0.2"));
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Pixels of the curve of that Android colour in the chart as drawn now. */
	private int pixels(int couleur)
	{
		View vue = h.vue("GRAPHE_Climat");
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		int[] tab = new int[image.getWidth() * image.getHeight()];
		image.getPixels(tab, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		int n = 0;
		for (int p : tab)
		{
			// Counts only exact ARGB matches, so blended edge pixels of a curve are not included.
			n += (p == couleur) ? 1 : 0;
		}
		return n;
	}

	/** The ACPT reply in gtabCPT: its first day (yyyyMMdd) and its number of days. */
	private static String historique()
	{
		WDObjet cpt = GWDCPCOL_Climat.vWD_gtabCPT.get(1);
		// Joins the first day and the number of days, for example "20261130 2", so it can be
		// compared with jours(n).
		return cpt.get("dDateDeb").getString() + " " + cpt.get("tabACPT").getProp(EWDPropriete.PROP_OCCURRENCE).getInt();
	}

	private static String jours(int n)
	{
		// For n days back, gives that day's date and n + 1 days; jours(2) covers the two days
		// before today and today, giving 3.
		return LocalDate.now().minusDays(n).format(DateTimeFormatter.BASIC_ISO_DATE) + " " + (n + 1);
	}

	@Test
	public void laTuileClimatListeLesRelevesDesCompartimentsPuisRevientAuxTuiles() throws Exception
	{
		String e = h.ecran();
		// (?s) lets .* cross line breaks, and [.,] accepts either decimal separator, so the match
		// does not depend on the locale.
		assertTrue(e, e.matches("(?s).*\"Serre Nord\"\n *LIB_CLI_CPTNom \\(TextView\\) \"Tomates\"\n.*\"21[.,]4° C\"\n.*\"68 %\"\n.*\"612 ppm\"\n.*\"4.1 mBar\"\n"
			+ " *ligne 2:\n.*\"Concombres\"\n.*\"22[.,]8° C\"\n.*\"74 %\"\n *LIB_CLI_DeficitSatu \\(TextView\\) \"3.6 mBar\"\n *ligne 3:\n *LIB_CLI_MCUNom \\(TextView\\) \"Serre Sud\"\n.*"));
		h.jouer(Arrays.asList("touche BTN_ABANDON"));
		attendre(() -> h.ecran().contains("FI_MenuAccueil"));
	}

	/** A day of ACPT readings: every slot empty but the second, which holds this value. */
	private static String jour(String valeur)
	{
		// One empty slot, the value, then 142 more empty slots: 144 slots in all, one per 10
		// minutes over a day.
		String serie = "[\"\",\"" + valeur + "\"" + String.join("", Collections.nCopies(142, ",\"\"")) + "]";
		return "{\"fData2\":" + serie + ",\"iData3\":" + serie + ",\"fData4\":" + serie + ",\"iLCO2_Data2\":" + serie + "}";
	}

	@Test
	public void unPremierReleveManquantNeFaussePasLesBornesDuGraphe() throws Exception
	{
		String hier = LocalDate.now().minusDays(1).toString();
		// Yesterday has 30 in its second slot and today is all empty. The minimum bounds must come
		// out at 30, so empty slots must not count as values.
		GWDCPCOL_Climat.fWD_prG_Climat_DecodeACPT(new WDChaineA("[{\"iNumMcu\":1,\"iNumCpt\":1,\"dDateDeb\":\"" + hier + "\",\"tabACPT\":[" + jour("30") + "," + jour("") + "]}]"));
		GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_AffecteTableauxSources();
		assertEquals(30, GWDCPCOL_Climat.vWD_gVarTempMin_Graphe.getDouble(), 0);
		assertEquals(30, GWDCPCOL_Climat.vWD_gVarCO2Min_Graphe.getDouble(), 0);
	}

	@Test
	public void unCompartimentMontreSonGrapheDuJour() throws Exception
	{
		h.jouer(Arrays.asList("touche ZR_Climat_Infos 1"));
		attendre(() -> h.ecran().contains("\"Today\""));
		assertEquals(jours(0), historique());
		assertEquals("Temperature / Humidity", texte("Lib_TitreGrapheClimat"));
		// Today's slots end now: one a 10 minutes since midnight, in both curves.
		WDChampGraphe graphe = GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat;
		int n = graphe.getSerie(1).getNbValeurs();
		// Today's series is cut at the current time, so it holds from 1 to 144 points, and both
		// curves hold the same number.
		assertTrue(n >= 1 && n <= 144 && graphe.getSerie(2).getNbValeurs() == n);
	}

	@Test
	public void lesBoutonsDeJoursRedemandentLeursJoursEtCeuxDeCourbesChangentLaSeconde() throws Exception
	{
		h.jouer(Arrays.asList("touche ZR_Climat_Infos 1"));
		attendre(() -> h.ecran().contains("\"Today\""));
		String[] boutons = {"0J", "1J", "2J"};
		String[] sousTitres = {"Today", "Last 2 days", "Last 3 days"};
		// The order 2, 0, 1 goes from 3 days to today and then to 2 days, so each press changes
		// the requested range. Each wait checks both the subtitle and the decoded first day and
		// day count.
		for (int n : new int[] {2, 0, 1})
		{
			h.jouer(Arrays.asList("touche Btn_GrapheClimat_" + boutons[n]));
			attendre(() -> h.ecran().contains("\"" + sousTitres[n] + "\"") && jours(n).equals(historique()));
		}
		h.jouer(Arrays.asList("touche Btn_GrapheClimat_CO2"));
		assertEquals("Temperature / CO2", texte("Lib_TitreGrapheClimat"));
		// After the CO2 button, more than 300 pixels are pure green and fewer than 100 are pure
		// blue.
		assertTrue(pixels(Color.GREEN) > 300);
		assertTrue(pixels(Color.BLUE) < 100);
		h.jouer(Arrays.asList("touche Btn_GrapheClimat_DeFSatu"));
		assertEquals("Temperature / Saturation deficit", texte("Lib_TitreGrapheClimat"));
		assertTrue(pixels(Color.RED) > 300);
		h.jouer(Arrays.asList("touche BTN_ABANDON"));
		attendre(() -> h.ecran().contains("FI_Climat_Infos2"));
	}
}
