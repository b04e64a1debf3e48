/*
 * Drives the app through a Harnais built by Banc and checks the results: settings saved and reread
 * after a relaunch, French titles, the hidden server input in the About window, the support
 * e-mail, opening the log, and factory reset. Each test gets a fresh Banc and a launched harness
 * from preparer, and fermer closes the Banc. Scripted lines such as "touche", "saisis", "menu" and
 * "choisis" are fed through jouer. The harness prints toasts, dialogs and sent intents into
 * sortie, and tests search that text for expected fragments. Saved values are read straight from
 * the "NetGlobal Mobile" shared preferences, and log files are located by date in the files
 * folder's logs directory.
 */
package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The jobs through the start harness: the settings window, the About window's server input,
 * e-mail, log and factory reset.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ParametresAProposTest
{
	private Banc banc;
	private Harnais h;
	/**
	 * Receives everything the harness prints, so a test can search it after any jouer call.
	 */
	private final ByteArrayOutputStream sortie = new ByteArrayOutputStream();

	@Before
	public void preparer() throws Exception
	{
		// FileProvider keeps its roots for the process, and each test has its own files folder
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		banc = new Banc();
		// Autoflush is on and the encoding is UTF-8, so sortie.toString("UTF-8") already holds
		// each line the harness has printed.
		h = banc.harnais(new PrintStream(sortie, true, "UTF-8"));
		// The app is launched before every test, so tests start on its first window, the settings
		// window; tests that want the About window leave it with "retour" first.
		h.lancer();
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

	private String texte(String champ)
	{
		// Surrounding whitespace is trimmed, so assertions compare only the visible text.
		return ((TextView) h.vue(champ)).getText().toString().trim();
	}

	private static String parametre(String cle)
	{
		// Returns null for a key that was never written.
		return RuntimeEnvironment.getApplication().getSharedPreferences("NetGlobal Mobile", Context.MODE_PRIVATE).getString(cle, null);
	}

	private static File journal(int nJoursAvant)
	{
		File rep = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");
		// BASIC_ISO_DATE gives eight digits with no separators, so each log is named after its
		// day; 0 is today's log, 2 is the one from two days before.
		return new File(rep, LocalDate.now().minusDays(nJoursAvant).format(DateTimeFormatter.BASIC_ISO_DATE) + ".txt");
	}

	@Test
	public void lesParametresSontEnregistresEtRelusApresUneRelance() throws Exception
	{
		jouer("saisis SAI_NomUtilisateur Serre Nord", "saisis SAI_Telephone 33612345678", "touche SEL_NotifType 2", "touche INT_PullToRefresh", "touche SEL_ArrierePlan 2", "touche BTN_Valider");
		// The typed digits 33612345678 are saved as +336.12.34.56.78, so the settings window
		// reformats the number before storing it.
		assertEquals("+336.12.34.56.78", parametre("tel_numero"));
		assertEquals("0", parametre("premier_lancement"));
		assertEquals("1", parametre("device_modif"));
		// One touch on the checkbox stores 0 for pull-to-refresh, and both selectors store the
		// value 2 that was chosen.
		assertEquals("2|0|2", parametre("notif_type_reception") + "|" + parametre("pull_to_refresh") + "|" + parametre("arriere_plan"));
		jouer("retour");
		// Relaunching after "retour" shows that the fields are reloaded from storage and not kept
		// in views that are still alive.
		h.lancer();
		jouer("menu Settings");
		assertEquals("Serre Nord", texte("SAI_NomUtilisateur"));
		assertEquals("+336.12.34.56.78", texte("SAI_Telephone"));
		assertFalse(((CheckBox) h.vue("INT_PullToRefresh")).isChecked());
	}

	@Test
	public void leFrancaisChoisiTraduitLesTitres() throws Exception
	{
		jouer("touche SEL_Langue 1", "touche BTN_Valider");
		// Entry 1 of the language selector stores language 5 with ISO code FR, and titles are
		// translated at once, before the settings window is opened again.
		assertEquals("5|FR", parametre("langue") + "|" + parametre("langue_iso"));
		assertEquals("Sites enregistrés", texte("LIB_SitesEnregistrés"));
		jouer("menu Paramètres");
		assertEquals("Paramètres", h.courante().getTitle().toString());
		assertEquals("Langue", texte("LIB_Langue"));
	}

	@Test
	public void leDixiemeClicSurLeServeurLeRemplace() throws Exception
	{
		jouer("retour", "menu About");
		for (int i = 0; i < 10; i++)
		{
			jouer("touche BTN_Serveur");
		}
		// Ten touches have not printed any dialog yet.
		assertFalse(sortie.toString("UTF-8").contains("dialogue:"));
		jouer("touche BTN_Serveur");
		// The eleventh touch opens the input, prefilled with the current server as host:port of
		// the relay.
		assertTrue(h.ecran().contains("\"localhost:" + banc.relais.getPort() + "\""));
		jouer("repond localhost:7000");
		// The answer is split at the colon into the host and the port.
		assertEquals("localhost|7000", parametre("socket_url") + "|" + parametre("socket_port"));
		assertTrue(sortie.toString("UTF-8").contains("toast: Server address saved."));
		// After saving, the app returns to the Sites window.
		assertEquals("Sites", h.courante().getTitle().toString());
	}

	@Test
	public void lEmailJointLeRapportEtLesJournauxDeLaSemaine() throws Exception
	{
		// Logs from 2, 6 and 7 days before are created; the app writes today's log itself, and the
		// list expected below holds days 0, 2 and 6 but not 7.
		for (int n : new int[] {2, 6, 7})
		{
			assertTrue(journal(n).createNewFile());
		}
		jouer("retour", "menu About", "touche BTN_Email");
		String s = sortie.toString("UTF-8");
		assertTrue(s.contains("act=android.intent.action.SEND_MULTIPLE"));
		assertTrue(s.contains("android.intent.extra.EMAIL = [support@vendor.example]"));
		// The report in the mail body holds the server address and the device ID.
		assertTrue(s.contains("Server=localhost:" + banc.relais.getPort()));
		assertTrue(s.contains("Device ID=" + Banc.UID));
		String uri = "content://com.quabenia.netglobal_mobile.fichiers/fichiers/logs/";
		// Attachments are content URIs from the app's FileProvider, listed from the newest log to
		// the oldest.
		assertTrue(s.contains("STREAM = [" + uri + journal(0).getName() + ", " + uri + journal(2).getName() + ", " + uri + journal(6).getName() + "]"));
	}

	@Test
	public void leJournalDuJourSOuvreAvecLApplicationAssociee() throws Exception
	{
		jouer("retour", "menu About", "touche BTN_Log");
		// The data URI is printed shortened, so only the provider authority and the text/plain
		// type can be checked.
		assertTrue(sortie.toString("UTF-8").contains("act=android.intent.action.VIEW dat=content://com.quabenia.netglobal_mobile.fichiers/... typ=text/plain"));
	}

	@Test
	public void leReglageUsineNonNeChangeRienOuiReinitialise() throws Exception
	{
		jouer("saisis SAI_NomUtilisateur Serre Nord", "touche BTN_Valider", "menu About");
		assertTrue(journal(3).createNewFile());
		// A file that is not a dated log sits in the same folder, to check what reset leaves
		// behind.
		File autre = new File(journal(3).getParentFile(), "notes.csv");
		assertTrue(autre.createNewFile());
		// Cancel keeps both the saved name and the log.
		jouer("touche BTN_ReglageUsine", "choisis Cancel");
		assertEquals("Serre Nord", parametre("nom_utilisateur"));
		assertTrue(journal(3).exists());
		jouer("touche BTN_ReglageUsine", "choisis Reset");
		assertTrue(h.ecran().contains("\"Factory settings restored.\""));
		jouer("choisis OK");
		// Reset restores the user name "robolectric robolectric", sets the first-launch flag back
		// to 1 and sets the language to 3.
		assertEquals("robolectric robolectric|1|3", parametre("nom_utilisateur") + "|" + parametre("premier_lancement") + "|" + parametre("langue"));
		assertFalse(journal(3).exists());
		// The log from three days before is gone, but today's log and notes.csv are still there.
		assertTrue(journal(0).exists() && autre.exists());
		jouer("retour");
		// "retour" leaves no current window.
		assertEquals(null, h.courante());
	}
}
