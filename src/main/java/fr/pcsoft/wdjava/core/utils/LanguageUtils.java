package fr.pcsoft.wdjava.core.utils;

import java.util.Locale;

/**
 * Langues : numéro de nation WL, identifiant de langue principal (LANGID Windows : 7 allemand, 9 anglais,
 * 10 espagnol, 12 français, 19 néerlandais, 22 portugais), langue Java et jeu de caractères ANSI.
 */
public final class LanguageUtils
{
	// nation WL, identifiant de langue, code ISO
	private static final Object[][] LANGUES = {
		{ 1, 7, "de" },
		{ 3, 9, "en" },
		{ 5, 12, "fr" },
		{ 7, 10, "es" },
		{ 12, 19, "nl" },
		{ 14, 22, "pt" },
	};
	private static final int ANGLAIS = 1;

	private LanguageUtils()
	{
	}

	private static Object[] chercher(int nColonne, int nValeur)
	{
		for (Object[] langue : LANGUES)
		{
			if ((Integer) langue[nColonne] == nValeur)
			{
				return langue;
			}
		}
		return null;
	}

	/**
	 * Identifiant de langue de la nation WL (anglais pour une nation inconnue).
	 */
	public static int getLanguageId(int nNation)
	{
		Object[] langue = chercher(0, nNation);
		return (Integer) (langue != null ? langue : LANGUES[ANGLAIS])[1];
	}

	/**
	 * Langue Java de l'identifiant de langue (sous-langue 0 : la langue sans pays) ; anglais s'il est inconnu.
	 */
	public static Locale getLocale(int nLangue, int nSousLangue)
	{
		Object[] langue = chercher(1, nLangue);
		return new Locale((String) (langue != null ? langue : LANGUES[ANGLAIS])[2]);
	}

	public static String getLanguageName(int nLangue, int nSousLangue)
	{
		return getLocale(nLangue, nSousLangue).getDisplayLanguage();
	}

	/**
	 * Jeu de caractères ANSI de la langue : Europe de l'Ouest pour les langues connues et la langue neutre (0),
	 * UTF-8 pour les autres.
	 */
	public static String getCharset(int nLangue)
	{
		return nLangue == 0 || chercher(1, nLangue) != null ? "windows-1252" : "UTF-8";
	}
}
