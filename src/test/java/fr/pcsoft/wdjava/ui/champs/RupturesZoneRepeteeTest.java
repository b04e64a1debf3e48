/*
 * Builds a one-window project whose looper has a top break on LIB_Num and a roll-up button. The
 * test fills the looper with three rows, sorts it, and rolls its groups up and down, checking
 * after each step which parts of every row view are visible. etat turns the row views into a short
 * string: H when the header band shows, L when the line shows, "-" when the whole row is hidden.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * A looper's break: rows sorted and grouped under one header band, groups rolled up and down.
 */
@RunWith(RobolectricTestRunner.class)
public class RupturesZoneRepeteeTest
{
	/**
	 * Returned by the window's getProjet and by the activity, and set by the test before the
	 * window opens.
	 */
	static Projet projet;

	static class Projet extends WDProjet
	{
		final GWDFFEN_Groupes fenetre = new GWDFFEN_Groupes();

		Projet()
		{
			ajouterFenetre("FEN_Groupes", fenetre);
		}

		public String getFichierWDM() { return null; }
		public String getNomAPK() { return ""; }
		public String getPackageRacine() { return ""; }
	}

	public static class GWDFFEN_Groupes extends FenetreEssai
	{
		class GWDZR_Groupes extends WDZoneRepetee
		{
			class GWDLIB_Num extends WDLibelle
			{
				/**
				 * LIB_Num sits at y 0, level with the break, while LIB_Nom starts at y 28, below
				 * it.
				 */
				public void initialiserObjet() { setFenetre(GWDFFEN_Groupes.this); setNom("LIB_Num"); setPositionInitiale(0, 0); setTailleInitiale(20, 20); terminerInitialisation(); }
			}

			class GWDLIB_Nom extends WDLibelle
			{
				public void initialiserObjet() { setFenetre(GWDFFEN_Groupes.this); setNom("LIB_Nom"); setPositionInitiale(4, 28); setTailleInitiale(200, 20); terminerInitialisation(); }
			}

			class GWDRUPT_Haut extends WDRuptureZR
			{
				/**
				 * A top break on LIB_Num: neighbouring rows with the same number share one header.
				 */
				public void initialiserObjet() { setNom("RUPT_Haut"); setHaut(true); setAttributRupture("LIB_Num"); terminerInitialisation(); }
			}

			public GWDLIB_Num mWD_LIB_Num = new GWDLIB_Num();
			public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();
			public GWDRUPT_Haut mWD_RUPT_Haut = new GWDRUPT_Haut();

			public void initialiserObjet()
			{
				setFenetre(GWDFFEN_Groupes.this);
				setNom("ZR_Groupes");
				setPositionInitiale(0, 0);
				setTailleInitiale(320, 400);
				setParamAffichage(0, 0, 1, 320, 50);
				// Adds the button that rolls a group up or down, used through the header click
				// below.
				setBtnEnrouleDeroule(true);
				mWD_LIB_Num.initialiserObjet();
				ajouterChamp("LIB_Num", mWD_LIB_Num);
				mWD_LIB_Nom.initialiserObjet();
				ajouterChamp("LIB_Nom", mWD_LIB_Nom);
				mWD_RUPT_Haut.initialiserObjet();
				ajouterRupture(mWD_RUPT_Haut);
				creerAttributAuto();
				terminerInitialisation();
			}
		}

		public GWDZR_Groupes mWD_ZR_Groupes;

		protected void creerChamps() { mWD_ZR_Groupes = new GWDZR_Groupes(); }

		public void initialiserObjet()
		{
			setNom("FEN_Groupes");
			setTailleInitiale(320, 480);
			mWD_ZR_Groupes.initialiserObjet();
			ajouter("ZR_Groupes", mWD_ZR_Groupes);
			terminerInitialisation();
		}

		public WDProjet getProjet() { return projet; }
		public IWDEnsembleElement getEnsemble() { return projet; }

		public static class WDActiviteFenetre extends WDActivite
		{
			protected WDFenetre getFenetre() { return projet.fenetre; }
		}
	}

	/**
	 * Each row view is expected to hold the header band as child 0 and the line as child 1.
	 */
	private static String etat(ViewGroup lignes)
	{
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < lignes.getChildCount(); i++)
		{
			ViewGroup ligne = (ViewGroup) lignes.getChildAt(i);
			s.append(ligne.getVisibility() != View.VISIBLE ? "-" : (ligne.getChildAt(0).getVisibility() == View.VISIBLE ? "H" : "") + (ligne.getChildAt(1).getVisibility() == View.VISIBLE ? "L" : "")).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void lesLignesSeTrientSousLeurRuptureQuiSEnrouleEtSeDeroule()
	{
		Application.getInstance().setContext(RuntimeEnvironment.getApplication());
		projet = new Projet();
		WDAPIFenetre.ouvreFille(projet.fenetre);
		WDZoneRepetee zr = projet.fenetre.mWD_ZR_Groupes;
		// Sorting is off, so the rows stay in the order they are added: 2, 1, 2.
		WDAPIZoneRepetee.zoneRepeteeTrie(zr, new WDBooleen(false));
		String[][] donnees = { { "2", "Serre B" }, { "1", "Serre A" }, { "2", "Serre C" } };
		for (String[] d : donnees)
		{
			// The values go to the attributes in control order: LIB_Num, then LIB_Nom.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr, new WDObjet[] { new WDEntier4(Integer.parseInt(d[0])), new WDChaineA(d[1]) });
		}
		ViewGroup lignes = (ViewGroup) projet.fenetre.getCompConteneur().findViewWithTag("ZR_Groupes");
		// Unsorted, no two neighbours share a number, so every row shows its header.
		assertEquals("HL HL HL", etat(lignes));
		WDAPIZoneRepetee.zoneRepeteeTrie(zr, new WDBooleen(true));
		assertEquals("Serre A Serre B Serre C", zr.get(1).get("LIB_Nom").getString() + " " + zr.get(2).get("LIB_Nom").getString() + " " + zr.get(3).get("LIB_Nom").getString());
		// Sorted as 1, 2, 2, the third row has the same number as the second, so its header is
		// hidden.
		assertEquals("HL HL L", etat(lignes));
		// The header band holds the controls level with the break's; the others move up under it.
		assertEquals(28, ((ViewGroup) lignes.getChildAt(1)).getChildAt(0).getLayoutParams().height);
		assertEquals(0, ((ViewGroup.MarginLayoutParams) lignes.getChildAt(1).findViewWithTag("LIB_Nom").getLayoutParams()).topMargin);
		// Rolls up the group of row 3, which holds rows 2 and 3: row 2 keeps only its header, and
		// row 3, which has none, is hidden.
		WDAPIZoneRepetee.zoneRepeteeEnroule(zr, 3, projet.fenetre.mWD_ZR_Groupes.mWD_RUPT_Haut);
		assertEquals("HL H -", etat(lignes));
		((ViewGroup) lignes.getChildAt(0)).getChildAt(0).performClick();
		// The click on row 1's header above rolls up row 1's own group, hiding its line and
		// keeping its header.
		assertEquals("H H -", etat(lignes));
		// Unrolls every group, back to the sorted state.
		WDAPIZoneRepetee.zoneRepeteeDerouleTout(zr);
		assertEquals("HL HL L", etat(lignes));
	}
}
