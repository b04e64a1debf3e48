package fr.pcsoft.wdjava.api;

import java.util.concurrent.CountDownLatch;

import android.app.Activity;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.ActiviteFenetre;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fonctions WL sur les fenêtres.
 */
public class WDAPIFenetre
{
	private static String ms_strTitreSuivant = "";

	public static void ouvreFille(WDFenetre fenetre)
	{
		ouvreFille(fenetre, null);
	}

	/**
	 * OuvreFille : la fenêtre s'ouvre (ses codes de déclaration et d'initialisation s'exécutent
	 * avant le retour) et son activité est lancée.
	 */
	public static void ouvreFille(WDFenetre fenetre, WDObjet[] tabParametres)
	{
		fenetre.ouvrir(tabParametres);
	}

	/**
	 * Ouvre : la fenêtre s'ouvre comme avec OuvreFille, puis l'appel attend (attente modale des
	 * boîtes de dialogue) que son activité se termine ; renvoie la valeur donnée à Ferme ("" sans
	 * valeur).
	 */
	public static WDObjet ouvre(WDFenetre fenetre)
	{
		final CountDownLatch fermeture = new CountDownLatch(1);
		WDActivityListener ecouteur = new WDActivityListener()
		{
			@Override
			public void onFinish(Activity activite)
			{
				fermeture.countDown();
			}
		};
		fenetre.ajouterEcouteurActivite(ecouteur);
		try
		{
			fenetre.ouvrir(null);
			WDAPIDialogue.attendre(fermeture);
		}
		finally
		{
			fenetre.supprimerEcouteurActivite(ecouteur);
		}
		return (fenetre.getValeurRenvoyee() != null) ? fenetre.getValeurRenvoyee() : new WDChaineA("");
	}

	public static void ferme(WDFenetre fenetre)
	{
		fenetre.fermer(null);
	}

	public static void ferme(WDFenetre fenetre, WDObjet valeurRenvoyee)
	{
		fenetre.fermer(valeurRenvoyee);
	}

	/**
	 * FenEtat(nom) : 8 pour une fenêtre fermée, 0 pour une fenêtre ouverte et active.
	 */
	public static WDObjet fenEtat(WDObjet nomFenetre)
	{
		WDFenetre fenetre = Application.getInstance().getProject().getFenetre(nomFenetre.getString());
		return new WDEntier4((fenetre != null && fenetre.isOuverte()) ? 0 : 8);
	}

	/**
	 * FenEnExécution() : le nom de la fenêtre au premier plan, "" s'il n'y en a pas.
	 */
	public static WDObjet fenEnExecution()
	{
		Activity activite = ActivityTracker.getCurrentActivity();
		if (activite instanceof WDActivite)
		{
			WDFenetre fenetre = new ActiviteFenetre((WDActivite) activite).getFenetre();
			if (fenetre.isOuverte())
			{
				return new WDChaineA(fenetre.getNom());
			}
		}
		return new WDChaineA("");
	}

	/**
	 * TitreSuivant : le titre de la prochaine boîte de dialogue ("" : son titre par défaut).
	 */
	public static void titreSuivant(String strTitre)
	{
		ms_strTitreSuivant = strTitre;
	}

	/**
	 * Le titre donné par titreSuivant, que la boîte de dialogue qui s'ouvre consomme.
	 */
	public static String prendreTitreSuivant()
	{
		String strTitre = ms_strTitreSuivant;
		ms_strTitreSuivant = "";
		return strTitre;
	}
}
