package fr.pcsoft.wdjava.core;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Indirection {nom, type} : retrouve une variable par son nom (sans casse ni accents) parmi
 * celles déclarées par declarerVariable (les variables globales, à leur déclaration).
 */
public class WDIndirection
{
	private static final Map<String, WDObjet> s_variables = new HashMap<String, WDObjet>();

	/**
	 * Rend la variable accessible par son nom.
	 */
	public static synchronized void declarerVariable(String strNom, WDObjet variable)
	{
		s_variables.put(WDObjet.normaliserNom(strNom), variable);
	}

	/**
	 * La variable de ce nom, ou null.
	 */
	public static synchronized WDObjet get2(String strNom, int nType)
	{
		return s_variables.get(WDObjet.normaliserNom(strNom));
	}

	/**
	 * La variable de ce nom ; erreur WL si elle n'existe pas.
	 */
	public static WDObjet get(String strNom, int nType)
	{
		WDObjet variable = get2(strNom, nType);
		if (variable == null)
		{
			throw new WDException("Indirection : l'élément " + strNom + " est inconnu");
		}
		return variable;
	}
}
