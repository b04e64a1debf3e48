package fr.pcsoft.wdjava.api;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.persistence.PreferencesPersistence;

/**
 * Fonctions WL des paramètres persistants : ils sont gardés dans les préférences de l'application
 * (PreferencesPersistence), chacun sous son nom "section/clé" en minuscules.
 */
public class WDAPIPersist
{
	private static String getCle(String strNom)
	{
		return strNom.replace('\\', '/').trim().toLowerCase();
	}

	/**
	 * ChargeParamètre(nom, défaut) : la valeur sauvée sous ce nom, sinon la valeur par défaut.
	 */
	public static WDObjet chargeParametre(String strNom, String strValeurDefaut)
	{
		SharedPreferences preferences = PreferencesPersistence.getPreferences();
		return new WDChaineA(preferences.getString(getCle(strNom), strValeurDefaut));
	}

	/**
	 * SauveParamètre(nom, valeur).
	 */
	public static void sauveParametre(String strNom, String strValeur)
	{
		PreferencesPersistence.getPreferences().edit().putString(getCle(strNom), strValeur).commit();
	}
}
