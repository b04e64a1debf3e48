package fr.pcsoft.wdjava.core.utils;

/**
 * Lecture des nombres écrits en texte.
 */
public final class NumberUtils
{
	private NumberUtils()
	{
	}

	/**
	 * La valeur des chiffres hexadécimaux qui commencent la chaîne (0 s'il n'y en a pas).
	 */
	public static long parseHex(String str)
	{
		long lValeur = 0;
		for (int i = 0; i < str.length(); i++)
		{
			int nChiffre = Character.digit(str.charAt(i), 16);
			if (nChiffre < 0)
			{
				break;
			}
			lValeur = (lValeur << 4) | nChiffre;
		}
		return lValeur;
	}
}
