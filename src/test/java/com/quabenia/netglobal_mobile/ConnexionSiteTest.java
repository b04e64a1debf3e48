/*
 * Drives site connection through the scripted harness: a plain site tap meets the licence refusal,
 * while "apres-licence" gets past it. The tests cover the site window's tiles, the side menu, the
 * back key, keep-alive checks, a relay stop, and SMSG messages from the relay. Some waits sleep in
 * real time, because the socket's listening thread runs on its own and not through the harness
 * steps.
 */
package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Comm_viaSocket;
import com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * The jobs through the start harness against the relay stand-in: a site tap ends in the
 * licence refusal; past the check (the harness step), the site window, its side menu, back key,
 * keep-alive, relay stop and SMSG.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ConnexionSiteTest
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

	private static boolean socketOuverte()
	{
		return WDAPISocket.socketExiste(GWDPNetGlobal_Mobile.vWD_gstMonSocket.get("sNomSocket").getString()).getBoolean();
	}

	private static void attendre(BooleanSupplier condition) throws InterruptedException
	{
		// Sleeps up to 300 times 100 ms, 30 s in all, without stepping the harness.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Puts the last check 61 s back, then waits for the listening thread's next check. */
	private static void soixanteSecondesPassent() throws InterruptedException
	{
		// Moves the last-check time back so the listening thread's next pass sees 61 s elapsed.
		// The wait ends once that time is back within 1000, in the same unit, of the current time.
		GWDCPCOL_Comm_viaSocket.vWD_ghSocketHeureLast.setValeur(new WDHeure().opMoins(6100));
		attendre(() -> Math.abs(WDAPIDate.heureDifference(GWDCPCOL_Comm_viaSocket.vWD_ghSocketHeureLast, WDAPIDate.heureSys()).getInt()) < 1000);
	}

	@Test
	public void toucherUnSiteFinitSurLeRefusDeLicence() throws Exception
	{
		h.jouer(Arrays.asList("touche ZR_Sites 1"));
		String ecran = h.ecran();
		assertTrue(ecran, ecran.contains("\"Serre 1\"") && ecran.contains("Connection to the site failed.") && ecran.contains("Licence number 10023 is unknown."));
		h.jouer(Arrays.asList("choisis OK"));
		assertFalse(socketOuverte());
		// The relay's connection count drops to 0 once the refusal dialog is closed.
		attendre(() -> banc.relais.connectionCount() == 0);
	}

	@Test
	public void apresLaLicenceLaFenetreDuSiteMontreSesTuilesPuisRetourQuitte() throws Exception
	{
		h.jouer(Arrays.asList("apres-licence 1"));
		assertEquals("Serre 1", h.courante().getTitle().toString());
		assertEquals("2 active alarms", texte("BTN_Accueil_Alarmes"));
		// Tile labels end each line with \r\n, the last one included.
		assertEquals("3 compartments\r\n", texte("LIB_DetailClimat"));
		assertEquals("2 stations\r\n3 groups\r\n4 valves\r\n", texte("LIB_DetailFerti"));
		h.jouer(Arrays.asList("retour"));
		assertEquals("Sites", h.courante().getTitle().toString());
		assertFalse(socketOuverte());
	}

	@Test
	public void leMenuLateralChangeLaFenetreInterneEtSortieQuitteLeSite() throws Exception
	{
		h.jouer(Arrays.asList("apres-licence 1", "gauche"));
		assertEquals(View.VISIBLE, h.vue("FI_SiteGestion_MenuGauche").getVisibility());
		// The open entry of the side menu is yellow (0xFFFFFF00), and the others are white.
		assertEquals(0xFFFFFF00, ((TextView) h.vue("BTN_Accueil")).getCurrentTextColor());
		h.jouer(Arrays.asList("touche BTN_Climat", "gauche"));
		assertTrue(h.ecran().contains("FI_Climat_Infos2"));
		assertEquals(0xFFFFFF00, ((TextView) h.vue("BTN_Climat")).getCurrentTextColor());
		assertEquals(0xFFFFFFFF, ((TextView) h.vue("BTN_Accueil")).getCurrentTextColor());
		h.jouer(Arrays.asList("touche BTN_Sortie"));
		assertEquals("Sites", h.courante().getTitle().toString());
		assertFalse(socketOuverte());
	}

	@Test
	public void leKeepAliveGardeLeLienEtLArretDuRelaisFermeLeSite() throws Exception
	{
		h.jouer(Arrays.asList("apres-licence 1"));
		// Without the relay's "OK" to the first keep-alive, the second check would leave the site.
		for (int i = 0; i < 2; i++)
		{
			soixanteSecondesPassent();
			attendre(() -> GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatKeepAlive.getString().equals("OK"));
		}
		assertTrue(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2.isOuverte() && socketOuverte());
		h.jouer(Arrays.asList("relais arret"));
		// With the relay stopped, the next check loses the link: a toast appears and the site
		// window closes.
		soixanteSecondesPassent();
		attendre(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("The connection to the site was lost.\r\nPlease reconnect."));
		assertFalse(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2.isOuverte());
		// Stepping the harness once lets the Sites window become the current one.
		h.jouer(Arrays.asList("attends 0"));
		assertEquals("Sites", h.courante().getTitle().toString());
		assertFalse(socketOuverte());
	}

	@Test
	public void unSmsgDuRelaisSAfficheTraduit() throws Exception
	{
		h.jouer(Arrays.asList("apres-licence 1", "relais toast MOB_gen_91"));
		// The relay sends a message code, and the app shows it as translated text, first as a
		// toast, then as an info dialog.
		attendre(() -> "No alarms".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		h.jouer(Arrays.asList("relais info MOB_gen_80"));
		attendre(() -> h.ecran().contains("\"No data\""));
		h.jouer(Arrays.asList("choisis OK", "retour"));
		assertFalse(socketOuverte());
	}
}
