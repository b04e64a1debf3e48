package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile;

/**
 * The jobs through the start harness: launch on FEN_Sites, first launch, push registration,
 * the menu options.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class DemarrageTest
{
	private Banc banc;
	private Harnais h;

	/**
	 * Each test gets its own Banc and harness, and fermer closes that Banc afterwards.
	 */
	@Before
	public void preparer() throws Exception
	{
		banc = new Banc();
		h = banc.harnais(System.out);
	}

	@After
	public void fermer()
	{
		banc.close();
	}

	/**
	 * Reads a control's text by its WL name in the current window, trimmed. It throws if no view
	 * carries that name or the view is not a TextView.
	 */
	private String texte(String champ)
	{
		return ((TextView) h.vue(champ)).getText().toString().trim();
	}

	@Test
	public void leLancementOuvreLaListeDesSitesTraduite()
	{
		// Without this call, a launch opens FEN_Parametres first, as the next test shows.
		Banc.parametre("premier_lancement", "0");
		h.lancer();
		assertEquals("Sites", h.courante().getTitle().toString());
		assertEquals("Saved sites", texte("LIB_SitesEnregistrés"));
		assertEquals("Add a site", texte("BTN_Ajouter"));
		// ZR_Sites has no child views, so no site is listed.
		assertEquals(0, ((android.view.ViewGroup) h.vue("ZR_Sites")).getChildCount());
		// Both options are listed, Settings directly above About.
		assertTrue(h.ecran().contains("menu: Settings\n  menu: About"));
		File rep = h.courante().getFilesDir();
		assertTrue(new File(rep, "mobile_En.ini").exists());
		// Launching leaves exactly one file in the logs folder.
		assertTrue(new File(rep, "logs").list().length == 1);
	}

	@Test
	public void lePremierLancementOuvreLesParametresPuisRetour() throws Exception
	{
		h.lancer();
		assertTrue(h.ecran().contains("FEN_Parametres"));
		h.jouer(Arrays.asList("retour"));
		assertEquals("Sites", h.courante().getTitle().toString());
	}

	@Test
	public void leJetonDePushEstRemisAuServiceHttp()
	{
		h.lancer();
		// The launch alone sends one token, and it is the same value the app holds in vWD_gsToken.
		assertEquals(1, banc.http.tokens().size());
		String jeton = banc.http.tokens().get(0).get("token");
		assertEquals(jeton, GWDPNetGlobal_Mobile.vWD_gsToken.getString());
		assertEquals("Android", banc.http.tokens().get(0).get("type"));
	}

	@Test
	public void lesOptionsDuMenuOuvrentLeursFenetres() throws Exception
	{
		Banc.parametre("premier_lancement", "0");
		h.lancer();
		h.jouer(Arrays.asList("menu Settings"));
		assertTrue(h.ecran().contains("FEN_Parametres"));
		h.jouer(Arrays.asList("retour", "menu About"));
		assertEquals("localhost:" + banc.relais.getPort(), texte("BTN_Serveur"));
		h.jouer(Arrays.asList("retour"));
		assertEquals("Sites", h.courante().getTitle().toString());
	}
}
