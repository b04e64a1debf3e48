package fr.pcsoft.wdjava.json;

import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Texte JSON d'une valeur WL.
 */
public class JsonUtils
{
	/**
	 * Le texte JSON porté par une valeur : un buffer est lu en UTF-8, une chaîne telle quelle.
	 */
	public static String getJsonText(WDObjet valeur)
	{
		if (valeur.getValeur().isMemoBinaire())
		{
			return new String(valeur.getDonneeBinaire(), StandardCharsets.UTF_8);
		}
		return valeur.getString();
	}

	/**
	 * Le texte produit par le sérialiseur, rendu tel quel (compact, clés dans l'ordre d'écriture).
	 */
	public static String formatJson(String strJson)
	{
		return strJson;
	}
}
