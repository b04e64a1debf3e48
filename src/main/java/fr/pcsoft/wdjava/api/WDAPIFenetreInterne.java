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
		throw new UnsupportedOperationException();
	}

	public static void changeFenetreSource(WDChampFenetreInterne champ, WDFenetreInterne fenetreInterne, WDObjet[] tabParametres)
	{
		throw new UnsupportedOperationException();
	}
}
