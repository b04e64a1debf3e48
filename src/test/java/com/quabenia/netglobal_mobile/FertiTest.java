/*
 * Opens the fertigation tile of a site registered before launch, past the licence check, then
 * checks the groups, valves, contacts and manual tabs, a group pause and a contact's chart. Checks
 * use the harness's printed screen and the app's globals. preparer reaches the site through
 * apres-licence, and fermer leaves it through BTN_Sortie before the Banc closes. Texts are matched
 * as the harness prints them: a control's text in quotes, a dialog button in brackets.
 */
package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti;
import com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

/**
 * The jobs through the start harness against the relay stand-in, past the licence check:
 * fertigation groups, valves, contacts, manual control, upcoming starts and a contact's chart.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class FertiTest
{
	private Banc banc;
	private Harnais h;

	@Before
	public void preparer() throws Exception
	{
		banc = new Banc();
		// Both must be set before lancer: the parameter skips the first-launch settings window,
		// and the site becomes row 1 for apres-licence.
		Banc.parametre("premier_lancement", "0");
		Banc.site("Serre 1", "10023456", "secret");
		h = banc.harnais(System.out);
		h.lancer();
		jouer("apres-licence 1", "touche BTN_Accueil_Ferti");
	}

	@After
	public void fermer() throws Exception
	{
		try
		{
			// Leaves the site as a user does, so that its socket is closed before the relay stops.
			jouer("gauche", "touche BTN_Sortie");
		}
		finally
		{
			// Runs in finally so the Banc is closed even when leaving the site fails.
			banc.close();
		}
	}

	private void jouer(String... lignes) throws Exception
	{
		h.jouer(Arrays.asList(lignes));
	}

	/**
	 * All texts are checked against one snapshot of the screen, and a failure message includes the
	 * whole screen.
	 */
	private void voit(String... textes)
	{
		String ecran = h.ecran();
		for (String texte : textes)
		{
			assertTrue(texte + " absent de :\n" + ecran, ecran.contains(texte));
		}
	}

	/** The chart window is loaded once the listening thread has placed the ACNT reply (then the main thread is let finish). */
	private void attendre(String texte) throws Exception
	{
		// Polls at most 100 times, 100 ms apart, which is about 10 s, because the reply lands from
		// another thread. "attends 0" then runs what is due on the main looper, and voit fails if
		// the text never came.
		for (int i = 0; i < 100 && !h.ecran().contains(texte); i++)
		{
			Thread.sleep(100);
		}
		jouer("attends 0");
		voit(texte);
	}

	@Test
	public void laTuileFertiMontreLesGroupes() throws Exception
	{
		jouer("touche ZR_Ferti_Groupes 1 LIB_GRP_MCUNom");
		// Numbers appear as the app formats them, for example "1,9" with a decimal comma and "1
		// 850 L" with a space between thousands.
		voit("FI_Ferti_1_Groupes", "\"Groupe tomates\"", "\"6 irrigations (45m 00s)\"", "\"1,9\"", "\"5,8\"", "\"1 850 L\"", "\"420 L  (22.7%)\"");
	}

	@Test
	public void uneTrameLGARIndecodableVideAussiLesGroupesEnrichis() throws Exception
	{
		jouer("touche ZR_Ferti_Groupes 1 LIB_GRP_MCUNom");
		// The table must be filled first, or the emptying checked below would prove nothing.
		assertTrue(GWDCPCOL_Ferti.vWD_gtabLGAR_plus.getProp(EWDPropriete.PROP_OCCURRENCE).getInt() > 0);
		// A JSON array cut off after its first key cannot be decoded, and the enriched table must
		// then drop to zero occurrences.
		GWDCPCOL_Ferti.fWD_prG_Ferti_Groupes_DecodeLGAR(new WDChaineA("[{\"iNumMcu\":"));
		assertEquals(0, GWDCPCOL_Ferti.vWD_gtabLGAR_plus.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
	}

	@Test
	public void lesOngletsMontrentVannesContactsEtManuel() throws Exception
	{
		jouer("touche OngletFerti 2", "touche ZR_Ferti_Vannes 1 LIB_VAN_MCUNom");
		voit("FI_Ferti_2_Vannes", "\"Vanne 3\"", "\"1 irrigation (10m 00s)\"", "\"    400 L\"", "\"     60 L (15%)\"");
		jouer("touche OngletFerti 3");
		voit("FI_Ferti_3_Contacts", "LIB_CNT_CntNom (TextView) \"EC\"\n            LIB_CNT_Unite (TextView) \"mS/cm\"");
		jouer("touche OngletFerti 4", "touche ZR_Ferti_Manuel 1 LIB_MNL_MCUNom");
		voit("FI_Ferti_4_Manuel", "\"Station A (running)\"", "\"Station B (idle)\"");
	}

	@Test
	public void leManuelMetUnGroupeEnPauseApresConfirmation() throws Exception
	{
		// LSTA before any tap, so the test can prove Cancel sends nothing to the relay.
		String avant = banc.relais.list("LSTA");
		jouer("touche OngletFerti 4", "touche ZR_Ferti_Manuel 1 LIB_MNL_MCUNom", "touche ZR_Ferti_Manuel 1 BTN_MNL_Pause");
		voit("\"Pause group Groupe tomates?\"", "[Cancel]", "[Pause]");
		jouer("choisis Cancel");
		assertEquals(avant, banc.relais.list("LSTA"));
		jouer("touche ZR_Ferti_Manuel 1 BTN_MNL_Pause", "choisis Pause", "touche ZR_Ferti_Manuel 1 LIB_MNL_MCUNom");
		// After Pause, the relay's LSTA list starts with MCU 3, station 1, iData1 2.
		assertTrue(banc.relais.list("LSTA").startsWith("[{\"iNumMcu\":3,\"iNumSta\":1,\"iData1\":2,"));
		voit("\"Station A (paused)\"", "BTN_MNL_Relancer (Button)");
	}

	@Test
	public void lesDemarragesAVenirSAffichentDansUneBoite() throws Exception
	{
		jouer("touche OngletFerti 4", "touche ZR_Ferti_Manuel 1 LIB_MNL_MCUNom", "touche ZR_Ferti_Manuel 3 BTN_Arrosage_Avenir");
		// The dialog's message holds a CR LF line break before the start time.
		voit("dialogue:\n    \"Groupe salades\"\n    \"Upcoming starts :\r\n16:00 start (type 5)\"\n    [OK]");
		jouer("choisis OK");
	}

	@Test
	public void leGrapheDUnContactSuitLesJoursPuisRevientAuxContacts() throws Exception
	{
		jouer("touche OngletFerti 3", "touche ZR_Ferti_Contacts 1");
		attendre("\"Today\"");
		voit("FI_Ferti_Graphe", "Lib_TitreGrapheFerti (TextView) \"EC\"");
		WDChampGraphe graphe = GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti;
		WDChartSeries serie = graphe.getSerie(1);
		assertEquals("EC (mS/cm)", serie.getLibelle());
		int nAujourdhui = serie.getNbValeurs();
		// Today's series holds 1 to 144 values, and its first value is 1.6 or 1.7.
		assertTrue(nAujourdhui >= 1 && nAujourdhui <= 144 && (serie.getValeur(1) == 1.6 || serie.getValeur(1) == 1.7));
		jouer("touche Btn_GrapheFerti_1J");
		attendre("\"Last 2 days\"");
		// The graph control is read again from the window after the reload instead of reusing the
		// earlier reference.
		graphe = GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti;
		// Two days hold 144 more values than today alone, give or take one.
		assertEquals(144 + nAujourdhui, graphe.getSerie(1).getNbValeurs(), 1);
		jouer("touche BTN_ABANDON");
		voit("FI_Ferti_3_Contacts");
	}
}
