/*
 * Builds a small project with one procedure collection and one window, then drives it through
 * WDCallback, WDAPIFenetre, WDAPIVM and WDAPIZoneRepetee. The window holds a looper whose rows
 * each have a label and a button, and a button below the looper. The static appels list records
 * each procedure or event in the order it runs. The static projet is what the collection, the
 * window and the activity return as their project, so both are reset before each test. The window
 * and its controls follow the generated pattern: creerChamps creates the controls, and
 * initialiserObjet sizes and places each one and adds its children before terminerInitialisation.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Procedures found by name, and a looper's rows built from its template in the window's views.
 */
@RunWith(RobolectricTestRunner.class)
public class FenetreEtProceduresTest
{
	/**
	 * Trace of the procedures and events that ran, compared through its toString.
	 */
	static final List<String> appels = new ArrayList<String>();
	/**
	 * Read by getProjet, getEnsemble and the activity's getFenetre, and replaced before each test.
	 */
	static ProjetEssai projet;

	static class ProjetEssai extends WDProjet
	{
		final GWDFFEN_Essai fenetre = new GWDFFEN_Essai();

		ProjetEssai()
		{
			// Registers the collection and the window so that both can be found by name.
			ajouterCollectionProcedures(new GWDCPCOL_Essai());
			ajouterFenetre("FEN_Essai", fenetre);
		}

		public String getFichierWDM() { return null; }
		public String getNomAPK() { return ""; }
		public String getPackageRacine() { return ""; }
	}

	public static class GWDCPCOL_Essai extends WDCollProcAndroid
	{
		protected String getNomCollection() { return "COL_Essai"; }
		public WDProjet getProjet() { return projet; }
		public IWDEnsembleElement getEnsemble() { return projet; }

		/**
		 * Reached through the name "COL_Essai.prG_Réception": the lookup is expected to ignore
		 * accents and case and to drop the fWD_ prefix.
		 */
		public static void fWD_prG_Reception(WDObjet p) { appels.add("reception " + p.getString()); }
		/**
		 * The one-argument overload passes 10 as b, so Somme(1) gives 11. A two-argument call
		 * reaches the other overload.
		 */
		public static WDObjet fWD_prG_Somme(WDObjet a) { return fWD_prG_Somme(a, new WDEntier4(10)); }
		public static WDObjet fWD_prG_Somme(WDObjet a, WDObjet b) { return a.opPlus(b); }
	}

	public static class GWDFFEN_Essai extends FenetreEssai
	{
		class GWDZR_Liste extends WDZoneRepetee
		{
			class GWDLIB_Nom extends WDLibelle
			{
				public void initialiserObjet() { setFenetre(GWDFFEN_Essai.this); setNom("LIB_Nom"); setPositionInitiale(8, 8); setTailleInitiale(200, 30); terminerInitialisation(); }
			}

			class GWDBTN_Voir extends WDBouton
			{
				/**
				 * activerEcouteurClic lets performClick run clicSurBoutonGauche.
				 */
				public void initialiserObjet() { setFenetre(GWDFFEN_Essai.this); setNom("BTN_Voir"); setPositionInitiale(250, 8); setTailleInitiale(40, 30); activerEcouteurClic(); terminerInitialisation(); }
				/**
				 * The looper's string value is the current row's number, 2 when the button of the
				 * second row is clicked.
				 */
				public void clicSurBoutonGauche() { appels.add("voir " + mWD_ZR_Liste.getString()); }
			}

			public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();
			public GWDBTN_Voir mWD_BTN_Voir = new GWDBTN_Voir();

			public void initialiserObjet()
			{
				setFenetre(GWDFFEN_Essai.this);
				setNom("ZR_Liste");
				setPositionInitiale(0, 100);
				setTailleInitiale(320, 300);
				// The last value, 50, is the row height in units; PROP_HAUTEURLIGNE returns it
				// below.
				setParamAffichage(0, 0, 1, 320, 50);
				// Lets a row selection run selectionLigne.
				activerEcouteurSelection();
				mWD_LIB_Nom.initialiserObjet();
				ajouterChamp("LIB_Nom", mWD_LIB_Nom);
				mWD_BTN_Voir.initialiserObjet();
				ajouterChamp("BTN_Voir", mWD_BTN_Voir);
				// Comes after the controls are added; the rows are then read through attributes
				// named after those controls.
				creerAttributAuto();
				terminerInitialisation();
			}

			/**
			 * getString gives the number of the selected row.
			 */
			public void selectionLigne() { appels.add("selection " + getString()); }
		}

		class GWDBTN_Ajouter extends WDBouton
		{
			public void initialiserObjet() { setFenetre(GWDFFEN_Essai.this); setNom("BTN_Ajouter"); setPositionInitiale(8, 420); setTailleInitiale(300, 36); terminerInitialisation(); }
		}

		public GWDZR_Liste mWD_ZR_Liste;
		public GWDBTN_Ajouter mWD_BTN_Ajouter;

		/**
		 * Creates the controls, which initialiserObjet then configures and adds to the window.
		 */
		protected void creerChamps() { mWD_ZR_Liste = new GWDZR_Liste(); mWD_BTN_Ajouter = new GWDBTN_Ajouter(); }

		public void initialiserObjet()
		{
			setNom("FEN_Essai");
			// This width sets the scale from units to pixels behind the row-height and margin
			// assertions.
			setTailleInitiale(160, 480);
			mWD_ZR_Liste.initialiserObjet();
			ajouter("ZR_Liste", mWD_ZR_Liste);
			mWD_BTN_Ajouter.initialiserObjet();
			ajouter("BTN_Ajouter", mWD_BTN_Ajouter);
			terminerInitialisation();
		}

		/**
		 * Window procedure reached as "FEN_Essai.prL_Titre". It sets the title of this window
		 * object.
		 */
		public void fWD_prL_Titre(WDObjet titre) { setProp(EWDPropriete.PROP_TITRE, titre); }

		public WDProjet getProjet() { return projet; }
		public IWDEnsembleElement getEnsemble() { return projet; }

		/**
		 * Activity that shows the window; getFenetre reads the static projet.
		 */
		public static class WDActiviteFenetre extends WDActivite
		{
			protected WDFenetre getFenetre() { return projet.fenetre; }
		}
	}

	@Before
	public void projet()
	{
		appels.clear();
		// The application needs an Android context before any window or view is built.
		Application.getInstance().setContext(RuntimeEnvironment.getApplication());
		projet = new ProjetEssai();
	}

	@Test
	public void uneProcedureSeTrouveParSonNomSansAccentsNiCasseEtSelonSesParametres()
	{
		// The name has an accent and mixed case, and is still expected to reach fWD_prG_Reception.
		WDCallback.create(new WDChaineA("COL_Essai.prG_Réception"), -1, true).execute(new WDChaineA("x"));
		assertEquals("[reception x]", appels.toString());
		// One callback serves both overloads, and execute picks one by the number of arguments.
		WDCallback somme = WDCallback.create("col_essai.PRG_SOMME", -1, true);
		assertEquals(11, somme.execute(new WDEntier4(1)).getInt());
		assertEquals(3, somme.execute(new WDEntier4(1), new WDEntier4(2)).getInt());
		// A window's procedure runs on the window object, and only while the window is open.
		WDAPIFenetre.ouvreFille(projet.fenetre);
		WDCallback.create("FEN_Essai.prL_Titre", -1, true).execute(new WDChaineA("Titre"));
		assertEquals("Titre", projet.fenetre.getProp(EWDPropriete.PROP_TITRE).getString());
		WDAPIFenetre.ferme(projet.fenetre);
		try
		{
			// After ferme, the window procedure has no open window to run on, so execute is
			// expected to throw WDException.
			WDCallback.create("FEN_Essai.prL_Titre", -1, true).execute(new WDChaineA("Autre"));
			fail();
		}
		catch (WDException e)
		{
			// fenEtat is expected to give 8 for the closed window, as opposed to the 0 it gives
			// once the window is open.
			assertEquals(8, WDAPIFenetre.fenEtat(new WDChaineA("FEN_Essai")).getInt());
		}
	}

	@Test
	public void uneOuvertureEnEchecLaisseLaFenetreFermeeEtRouvrable()
	{
		try
		{
			// An extra parameter makes the open throw, and the window must stay closed, not half
			// open.
			WDAPIFenetre.ouvreFille(projet.fenetre, new WDObjet[] { new WDChaineA("en trop") });
			fail();
		}
		catch (WDException e)
		{
			assertEquals(8, WDAPIFenetre.fenEtat(new WDChaineA("FEN_Essai")).getInt());
		}
		// A later open with no parameters succeeds.
		WDAPIFenetre.ouvreFille(projet.fenetre);
		assertEquals(0, WDAPIFenetre.fenEtat(new WDChaineA("FEN_Essai")).getInt());
	}

	@Test
	public void executeThreadPrincipalPasseParLaBoucleDuThreadPrincipal()
	{
		// The procedure is queued on the main thread's loop, not run at once; idling the main
		// looper runs it.
		WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_Essai.prG_Reception"), new WDObjet[] { new WDChaineA("y") });
		assertTrue(appels.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[reception y]", appels.toString());
	}

	@Test
	public void lesLignesDUneZoneRepeteeSontDesVuesEtUnBoutonDeLigneEnFaitLaLigneCourante()
	{
		GWDFFEN_Essai fenetre = projet.fenetre;
		WDAPIFenetre.ouvreFille(fenetre);
		assertEquals(0, WDAPIFenetre.fenEtat(new WDChaineA("FEN_Essai")).getInt());
		WDZoneRepetee zr = fenetre.mWD_ZR_Liste;
		assertEquals(1, WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr).getInt());
		assertEquals(2, WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr).getInt());
		// Attribute names are looked up without regard to case, so "lib_nom" reaches LIB_Nom.
		zr.get(1).get("LIB_Nom").setValeur("Serre A");
		zr.get(2).get("lib_nom").setValeur("Serre B");
		// The looper's rows are child views of the view tagged with its name, and each row's
		// controls are tagged with their own names.
		ViewGroup lignes = (ViewGroup) fenetre.getCompConteneur().findViewWithTag("ZR_Liste");
		assertEquals(2, lignes.getChildCount());
		assertEquals("Serre B", ((TextView) lignes.getChildAt(1).findViewWithTag("LIB_Nom")).getText().toString());
		assertEquals("Serre A", zr.get(1).get("LIB_Nom").getString());
		// The window is 160 units wide on a screen 320 pixels wide: a row is 50 units, 100 pixels.
		assertEquals(100, lignes.getChildAt(0).getLayoutParams().height);
		// The button of row 2 makes that row current before its code runs, hence "voir 2".
		// Clicking row 1 selects it, and event 33 runs selectionLigne once more.
		lignes.getChildAt(1).findViewWithTag("BTN_Voir").performClick();
		lignes.getChildAt(0).performClick();
		WDAPIVM.executeTraitement(zr, 33);
		assertEquals("[voir 2, selection 1, selection 1]", appels.toString());
		// Places the button just under the rows: 100 + 2 × 50 = 200 units.
		fenetre.mWD_BTN_Ajouter.setProp(EWDPropriete.PROP_Y, zr.getProp(EWDPropriete.PROP_YINITIAL).opPlus(zr.getProp(EWDPropriete.PROP_OCCURRENCE).opMult(zr.getProp(EWDPropriete.PROP_HAUTEURLIGNE))));
		assertEquals(200, fenetre.mWD_BTN_Ajouter.getProp(EWDPropriete.PROP_Y).getInt());
		// 200 units at two pixels per unit give a 400-pixel top margin.
		assertEquals(400, ((ViewGroup.MarginLayoutParams) fenetre.mWD_BTN_Ajouter.getVue().getLayoutParams()).topMargin);
		// Removing every row empties the views and leaves no current row (-1), and the button
		// stays visible.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(zr);
		assertEquals(0, lignes.getChildCount());
		assertEquals(-1, zr.getValeur().getInt());
		assertEquals(View.VISIBLE, fenetre.mWD_BTN_Ajouter.getVue().getVisibility());
	}
}
