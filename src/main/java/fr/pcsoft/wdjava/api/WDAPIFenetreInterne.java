package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Fonctions WL sur les fenêtres internes.
 */
public class WDAPIFenetreInterne
{
	public static void changeFenetreSource(WDChampFenetreInterne champ, WDFenetreInterne fenetreInterne)
	{
		changeFenetreSource(champ, fenetreInterne, new WDObjet[0]);
	}

	/**
	 * ChangeFenêtreSource(champ, fenêtre interne, paramètres) : le champ affiche cette fenêtre
	 * interne, initialisée avec ces paramètres.
	 */
	public static void changeFenetreSource(WDChampFenetreInterne champ, WDFenetreInterne fenetreInterne, WDObjet[] tabParametres)
	{
		champ.changerFenetreSource(fenetreInterne, tabParametres);
	}
}
