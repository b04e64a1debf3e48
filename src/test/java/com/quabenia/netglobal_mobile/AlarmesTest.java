/*
 * Drives the alarms screens through the scripted harness, with two sites saved and the
 * first-launch and attention prompts turned off. Each test plays lines such as "touche", "choisis"
 * or a push message, then checks the rows of ZR_Alarmes, the tab images, the relay's AMSG data,
 * the app's global variables or the toasts. Each test ends by closing the Banc, which stops the
 * servers and frees the machine-wide lock.
 */
package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Alarmes;
import com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile;

/**
 * The jobs through the start harness: FI_Alarmes and its tabs, acknowledge and delete, pull
 * to refresh, BTN_Attention, and a push message received in each state of the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class AlarmesTest
{
	/**
	 * The two %s receive the licence number and then the server name, for example format(PUSH,
	 * "100234002", "PROD"). The JSON carries the notification id and code that the acknowledgement
	 * must echo.
	 */
	private static final String PUSH = "push Alarme|Serre Nord : Température haute|{\"sNumLicenceP\":\"%s\",\"sValidCode\":\"ACK-7\",\"nNotifId\":4711,\"sServeur\":\"%s\"}";
	private Banc banc;
	private Harnais h;

	@Before
	public void preparer() throws Exception
	{
		banc = new Banc();
		Banc.parametre("premier_lancement", "0");
		Banc.parametre("notif_attention", "0");
		Banc.site("Serre Nord", "100234001", "tomate");
		Banc.site("Serre Sud", "100234002", "poivron");
		h = banc.harnais(System.out);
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

	private View ligne(int n)
	{
		// Rows are numbered from 1, as in the harness scripts, so row n is child n-1 of the
		// looping zone.
		return ((ViewGroup) h.vue("ZR_Alarmes")).getChildAt(n - 1);
	}

	private static int image(View v)
	{
		// Reads the resource id the drawable was created from through Robolectric's shadow, so it
		// can be compared with R.drawable constants.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void lesAlarmesSAffichentParOnglet() throws Exception
	{
		jouer("apres-licence 1", "touche BTN_Accueil_Alarmes");
		// Tab 1 shows the two alarms in progress; tab 3, the child at index 2, then shows two
		// ended alarms.
		assertEquals(2, ((ViewGroup) h.vue("ZR_Alarmes")).getChildCount());
		TextView message = (TextView) ligne(1).findViewWithTag("LIB_msg");
		assertEquals("Température haute : Tomates", message.getText().toString());
		assertEquals(0xFFED1C24, message.getCurrentTextColor());
		assertEquals("01/12/2026 13:15", ((TextView) ligne(1).findViewWithTag("LIB_DateHeureDebut")).getText().toString());
		assertEquals(R.drawable.picto_alarme_ec_40_16, image(ligne(1).findViewWithTag("IMG_IcoAlerte")));
		ViewGroup onglets = (ViewGroup) h.vue("OngletAlarmes");
		assertEquals(R.drawable.onglet_alarme_encours___actif___50_37, image(onglets.getChildAt(0)));
		jouer("touche OngletAlarmes 3");
		assertEquals(R.drawable.onglet_alarme_encours___inactif___50_31, image(onglets.getChildAt(0)));
		assertEquals(R.drawable.onglet_alarme_terminee___actif___50_7, image(onglets.getChildAt(2)));
		assertEquals(2, ((ViewGroup) h.vue("ZR_Alarmes")).getChildCount());
		assertEquals("29/11/2026 08:30", ((TextView) ligne(1).findViewWithTag("LIB_DateHeureFin")).getText().toString());
		assertEquals(R.drawable.picto_info_term_40_49, image(ligne(2).findViewWithTag("IMG_IcoAlerte")));
		assertEquals(0xFFC0C0C0, ((TextView) ligne(2).findViewWithTag("LIB_mcu")).getCurrentTextColor());
	}

	@Test
	public void acquitterPuisSupprimerAvecConfirmation() throws Exception
	{
		jouer("apres-licence 1", "touche BTN_Accueil_Alarmes", "touche ZR_Alarmes 1 BTN_Alarme_Acq", "choisis Cancel");
		// After Cancel, record 101 still has iEtat 2 in the relay's AMSG data; after Acknowledge,
		// it has iEtat 0.
		assertTrue(banc.relais.list("AMSG").contains("\"iNumEnr\":101,\"iEtat\":2"));
		jouer("touche ZR_Alarmes 1 BTN_Alarme_Acq", "choisis Acknowledge");
		assertTrue(banc.relais.list("AMSG").contains("\"iNumEnr\":101,\"iEtat\":0"));
		assertEquals(1, GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.get("iNumMCU").getInt());
		assertEquals(1, ((ViewGroup) h.vue("ZR_Alarmes")).getChildCount());
		jouer("touche OngletAlarmes 2", "touche ZR_Alarmes 2 BTN_Alarme_Suppr", "choisis Delete");
		// Record 103 is gone from the relay's AMSG data once the deletion is confirmed.
		assertTrue(!banc.relais.list("AMSG").contains("\"iNumEnr\":103"));
		// With no alarm in progress left, the window opens on the "all" tab.
		jouer("touche OngletAlarmes 1", "touche ZR_Alarmes 1 BTN_Alarme_Acq", "choisis Acknowledge", "retour", "touche BTN_Accueil_Alarmes");
		// The fourth tab, child 3, is the selected one on reopening, and it lists 4 rows.
		assertTrue(((ViewGroup) h.vue("OngletAlarmes")).getChildAt(3).isSelected());
		assertEquals(4, ((ViewGroup) h.vue("ZR_Alarmes")).getChildCount());
	}

	@Test
	public void laListeTireeEstRedemandeeOuUnToastLeRefuse() throws Exception
	{
		jouer("apres-licence 1", "touche BTN_Accueil_Alarmes");
		View avant = ligne(1);
		jouer("tire ZR_Alarmes", "attends 1");
		// The AMSG reply refills the list: waits for it as long as the machine needs.
		for (int i = 0; i < 50 && ((ViewGroup) h.vue("ZR_Alarmes")).getChildCount() < 2; i++)
		{
			jouer("attends 0.2");
		}
		// A different view object at row 1 shows the list was rebuilt from the new reply, not just
		// left in place.
		assertNotSame(avant, ligne(1));
		assertEquals(2, ((ViewGroup) h.vue("ZR_Alarmes")).getChildCount());
		assertEquals(View.GONE, ((ViewGroup) h.vue("ZR_Alarmes").getParent().getParent()).getChildAt(0).getVisibility());
		// With the global turned off, the pull leaves the same row view and shows only the toast.
		GWDPNetGlobal_Mobile.vWD_gbPullToRefresh.setValeur(false);
		avant = ligne(1);
		jouer("tire ZR_Alarmes", "attends 1");
		assertEquals(avant, ligne(1));
		assertEquals("Pull to refresh is turned off in the settings.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void attentionMontreSonTextePuisRetourAuxTuiles() throws Exception
	{
		jouer("apres-licence 1", "touche BTN_Accueil_Alarmes", "touche BTN_Attention");
		assertTrue(h.ecran().contains("\"Receiving notifications\"\n    \"Not receiving alarms on Android?"));
		jouer("choisis OK", "retour");
		assertTrue(h.ecran().contains("FI_MenuAccueil"));
	}

	@Test
	public void unPushSurLesSitesConnecteLeSitePuisSansFenetreOuvreFENVide() throws Exception
	{
		jouer(String.format(PUSH, "100234002", "PROD"));
		// The push is acknowledged once, with its notification id and validation code. The second
		// push, for the other site on the TEST server, leaves the count at 1 and produces toasts
		// instead.
		assertEquals("[{notif_id=4711, operation=ACK-7}]", banc.http.acknowledgements().toString());
		assertEquals("100234002", GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.get("sIdConnexion").getString());
		assertTrue(h.ecran().contains("Licence number"));
		jouer("choisis OK", "retour", String.format(PUSH, "100234001", "TEST"));
		assertEquals(1, banc.http.acknowledgements().size());
		assertTrue(ShadowToast.showedToast("Please open the application yourself and leave it open or in the background."));
		assertEquals("Note: since Android 10, an application can no longer open by itself.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unPushSurUnSiteOuvertRedemandeSesAlarmesOuChangeDeSite() throws Exception
	{
		// With the site's window open, a push for the same site keeps FI_Alarmes on screen; a push
		// for the other site switches sIdConnexion and shows the licence dialog.
		jouer("apres-licence 1", String.format(PUSH, "100234001", "PROD"));
		assertTrue(h.ecran().contains("FI_Alarmes"));
		jouer(String.format(PUSH, "100234002", "PROD"));
		assertEquals("100234002", GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.get("sIdConnexion").getString());
		assertTrue(h.ecran().contains("Licence number"));
		jouer("choisis OK");
	}
}
