package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Fonctions WL des boîtes de dialogue.
 */
public class WDAPIDialogue
{
	public static void info(String strMessage)
	{
		throw new UnsupportedOperationException();
	}

	public static void info(String strMessage, String[] tabParametres)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Dialogue(message, [boutons], défaut, annulation, icône) : le numéro (à partir de 1) du bouton choisi.
	 */
	public static WDObjet dialogue(String strMessage, WDSerie boutons, int nBoutonDefaut, int nBoutonAnnulation, String strIcone)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Dialogue décrit par le projet (afficherDialogue).
	 */
	public static WDObjet dialogue(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strTitre, int nOptions, int nImage, WDCallback callback, String... tabParametres)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Saisie décrite par le projet (afficherSaisie) : 0 est la saisie OK/Annuler.
	 */
	public static WDObjet saisie(int nIdentifiant, WDObjet variable, String[] tabParametres)
	{
		throw new UnsupportedOperationException();
	}

	public static WDObjet saisie(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strTitre, int nOptions, int nImage, WDObjet valeurParDefaut, String... tabParametres)
	{
		throw new UnsupportedOperationException();
	}
}
