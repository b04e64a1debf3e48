package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Fonctions WL communes aux collections.
 */
public class WDAPICollection
{
	/**
	 * SupprimeTout(tableau) : le tableau n'a plus d'éléments.
	 */
	public static void supprimeTout(WDObjet collection)
	{
		collection.checkType(WDTableauSimple.class).supprimerTout();
	}
}
