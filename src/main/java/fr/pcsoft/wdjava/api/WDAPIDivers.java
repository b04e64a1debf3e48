package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Fonctions WL diverses sur l'interface.
 */
public class WDAPIDivers
{
	private static AlertDialog ms_fenetreAttente = null;

	/**
	 * ChampExiste("FENETRE.CHAMP") : vrai si la fenêtre (ou la fenêtre interne) a ce champ.
	 */
	public static WDObjet champExiste(String strNomChamp)
	{
		try
		{
			WDAPIVM.getChamp(strNomChamp);
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			return new WDBooleen(false);
		}
	}

	/**
	 * DonneFocus(champ) : la vue du champ prend le focus.
	 */
	public static void donneFocus(WDObjet champ)
	{
		View vue = ((WDChamp) champ).getVue();
		if (vue != null)
		{
			vue.requestFocus();
		}
	}

	/**
	 * FenAttenteDébut(message) : une fenêtre d'attente (animation et message) sur la fenêtre en
	 * cours, jusqu'à FenAttenteFin.
	 */
	public static void fenAttenteDebut(String strMessage)
	{
		fenAttenteFin();
		Activity activite = ActivityTracker.getCurrentActivity();
		if (activite == null)
		{
			return;
		}
		LinearLayout contenu = new LinearLayout(activite);
		contenu.addView(new ProgressBar(activite));
		TextView message = new TextView(activite);
		message.setText(strMessage);
		contenu.addView(message);
		ms_fenetreAttente = new AlertDialog.Builder(activite).setView(contenu).setCancelable(false).show();
	}

	public static void fenAttenteFin()
	{
		if (ms_fenetreAttente != null)
		{
			ms_fenetreAttente.dismiss();
			ms_fenetreAttente = null;
		}
	}
}
