package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Creation de valeurs WL initialisees.
 */
public final class AllocationUtils
{
	private AllocationUtils()
	{
	}

	/**
	 * @return une variable du type WL donne, initialisee avec la valeur fournie
	 */
	public static WDObjet create(int nTypeWL, String strValeur)
	{
		WDObjet valeur = WDObjet.creerValeur(nTypeWL);
		valeur.setValeur(strValeur);
		return valeur;
	}
}
