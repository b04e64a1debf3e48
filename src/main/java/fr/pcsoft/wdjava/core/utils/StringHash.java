package fr.pcsoft.wdjava.core.utils;

/**
 * Tailles des chaînes en mémoire.
 */
public class StringHash
{
	/**
	 * La mémoire qu'occupe une chaîne : l'objet et son tableau (environ 40 octets) et 2 octets par
	 * caractère ; 0 pour null.
	 */
	public static int getMemorySize(String str)
	{
		return str == null ? 0 : 40 + 2 * str.length();
	}
}
