package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Fonctions WL sur les tableaux.
 */
public class WDAPITableau
{
	/**
	 * TableauAjoute(tableau, valeur) : ajoute une copie de la valeur à la fin.
	 */
	public static void tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		tableau.checkType(WDTableauSimple.class).ajouter(valeur);
	}

	/**
	 * TableauSupprimeTout(tableau) : le tableau n'a plus d'éléments.
	 */
	public static void tableauSupprimeTout(WDObjet tableau)
	{
		tableau.checkType(WDTableauSimple.class).supprimerTout();
	}

	/**
	 * TableauTrie(tableau, ttMembre (4), "+membre;-membre") : tri stable sur les membres nommés.
	 */
	public static void tableauTrie(WDObjet tableau, int nOption, WDObjet criteres)
	{
		tableau.checkType(WDTableauSimple.class).trier(criteres.getString());
	}
}
