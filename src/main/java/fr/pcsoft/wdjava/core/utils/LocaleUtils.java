package fr.pcsoft.wdjava.core.utils;

import java.util.Locale;

/**
 * Correspondance entre les langues Java et les numeros de nation WL.
 */
public final class LocaleUtils
{
	private LocaleUtils()
	{
	}

	/**
	 * @return le numero de nation WL de la langue (anglais, 3, pour une langue sans numero)
	 */
	public static int getLanguageId(Locale locale)
	{
		switch (locale.getLanguage())
		{
		case "de":
			return 1;
		case "fr":
			return 5;
		case "es":
			return 7;
		case "nl":
			return 12;
		case "pt":
			return 14;
		default:
			return 3;
		}
	}
}
