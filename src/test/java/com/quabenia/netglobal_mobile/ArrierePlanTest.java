/*
 * Drives the app's background and foreground handling through the scripted harness, with one saved
 * site. Each test either launches the app itself or, for the notification case, starts from
 * "lance-notif". It then checks the settings the app saved, the current window, the socket's
 * existence, the ThreadArrierePlan state and today's log file.
 */
package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile;

import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPIThread;

/**
 * The jobs through the start harness: to the background and back (modes 1 and 2), leaving
 * the app, a launch from a push message's notification.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ArrierePlanTest
{
	private Banc banc;
	private Harnais h;

	@Before
	public void preparer() throws Exception
	{
		banc = new Banc();
		Banc.parametre("premier_lancement", "0");
		Banc.parametre("notif_attention", "0");
		Banc.site("Serre 1", "10023456", "secret");
		h = banc.harnais(System.out);
	}

	@After
	public void fermer()
	{
		banc.close();
	}

	private void jouer(String... lignes) throws Exception
	{
		h.jouer(Arrays.asList(lignes));
	}

	private static String parametre(String cle)
	{
		// Reads the same SharedPreferences file that Banc.parametre writes, giving null for a key
		// that was never set.
		return RuntimeEnvironment.getApplication().getSharedPreferences("NetGlobal Mobile", Context.MODE_PRIVATE).getString(cle, null);
	}

	private static String journal() throws Exception
	{
		// The log file is named after today's date in yyyyMMdd form, under the app's files/logs
		// directory.
		File f = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs"), LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + ".txt");
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enMode2LArrierePlanEnregistreLeSiteEtFermeSesFenetres() throws Exception
	{
		// Must be set before lancer, because the app reads its settings at launch.
		Banc.parametre("arriere_plan", "2");
		h.lancer();
		jouer("apres-licence 1", "touche BTN_Accueil_Alarmes", "arriere-plan");
		// Mode 2 saves the licence number and the open inner window's name before the app ends.
		assertEquals("10023456", parametre("arriere_plan_num_licence"));
		assertEquals("FI_Alarmes", parametre("arriere_plan_fen"));
		// No window is left: the app has ended and closed its socket.
		assertNull(h.courante());
		assertFalse(WDAPISocket.socketExiste(GWDPNetGlobal_Mobile.vWD_gstMonSocket.get("sNomSocket").getString()).getBoolean());
		assertTrue(journal().contains("Application mobile en arrière plan."));
	}

	@Test
	public void enMode1LeRetourAuPremierPlanGardeLaFenetre() throws Exception
	{
		// arriere_plan is left unset here, and the window survives the round trip to the
		// background.
		h.lancer();
		jouer("apres-licence 1", "arriere-plan", "premier-plan");
		assertTrue(h.ecran().contains("FI_MenuAccueil"));
		assertTrue(journal().contains("Application mobile au premier plan."));
		// The side menu's BTN_Sortie leaves the site.
		jouer("gauche", "touche BTN_Sortie");
	}

	@Test
	public void enMode2LeLancementSuivantReconnecteLeSiteEnregistre() throws Exception
	{
		Banc.parametre("arriere_plan", "2");
		h.lancer();
		jouer("apres-licence 1", "arriere-plan", "premier-plan");
		assertTrue(h.ecran().contains("Licence number"));
		jouer("choisis OK");
		// Once the saved site has been reconnected, both saved keys are set back to empty strings,
		// not removed.
		assertEquals("", parametre("arriere_plan_num_licence"));
		assertEquals("", parametre("arriere_plan_fen"));
	}

	@Test
	public void quitterLApplicationLeTrace() throws Exception
	{
		h.lancer();
		jouer("apres-licence 1", "retour", "retour");
		assertNull(h.courante());
		assertTrue(journal().contains("Fermeture application mobile."));
	}

	@Test
	public void unLancementParNotificationPushAfficheUneNotificationPersistante() throws Exception
	{
		jouer("lance-notif");
		// Right after the launch from a notification, the thread state is 0 and a persistent
		// notification is shown.
		assertEquals(0, WDAPIThread.threadEtat("ThreadArrierePlan").getInt());
		assertTrue(h.ecran().contains("notification: \"New notification received\" \"Please open the application yourself and leave it open or in the background.\r\n \r\nNote: since Android 10"));
		jouer("touche-notif", "attends 2");
		// Polls up to 40 times at 0.2 s, 8 s in all, for the thread state to reach -1 after the
		// notification is tapped.
		for (int i = 0; i < 40 && WDAPIThread.threadEtat("ThreadArrierePlan").getInt() != -1; i++)
		{
			jouer("attends 0.2");
		}
		assertEquals(-1, WDAPIThread.threadEtat("ThreadArrierePlan").getInt());
		assertFalse(h.ecran().contains("notification:"));
		assertFalse(GWDPNetGlobal_Mobile.vWD_gbThreadArriereplan.getBoolean());
	}
}
