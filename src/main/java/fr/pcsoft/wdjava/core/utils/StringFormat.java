package fr.pcsoft.wdjava.core.utils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opérations sur les chaînes du framework.
 * Options de comparaison et de conversion (combinables) : 4 ignore la casse, 16 ignore les accents,
 * 64 ignore les espaces de début et de fin.
 */
public final class StringFormat
{
	private static final int IGNORER_CASSE = 4;
	private static final int IGNORER_ACCENTS = 16;
	private static final int IGNORER_ESPACES = 64;

	private static final Pattern MARQUES_ACCENTS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
	private static final String CARACTERES_REGEX = "\\.[]{}()<>*+-=!?^$|";

	private StringFormat()
	{
	}

	public static boolean isEmpty(String str)
	{
		return str == null || str.length() == 0;
	}

	public static boolean estVide(String str)
	{
		return isEmpty(str);
	}

	public static boolean isNullOrEmpty(String str)
	{
		return isEmpty(str);
	}

	public static boolean isBlank(String str)
	{
		return str == null || str.trim().length() == 0;
	}

	/**
	 * Blanc au sens XML/SVG : espace, tabulation, retour chariot, saut de ligne (-1, fin de texte, n'en est pas un).
	 */
	public static boolean isWhitespace(int c)
	{
		return c == ' ' || c == '\t' || c == '\r' || c == '\n';
	}

	/**
	 * Retire les accents (é -> e, Ç -> C...).
	 */
	public static String sansAccent(String str)
	{
		return MARQUES_ACCENTS.matcher(Normalizer.normalize(str, Normalizer.Form.NFD)).replaceAll("");
	}

	public static String normalize(String str)
	{
		return sansAccent(str);
	}

	public static String toPlatformString(String str)
	{
		return sansAccent(str);
	}

	/**
	 * Forme de comparaison d'un nom : minuscules, sans accents.
	 */
	public static String normalizeCase(String str)
	{
		return convert(str, IGNORER_CASSE | IGNORER_ACCENTS, 0);
	}

	/**
	 * Nom de paramètre vCalendar 1.0 (insensible à la casse) : sans espaces autour, en majuscules.
	 */
	public static String normalizeName(String str)
	{
		return str.trim().toUpperCase();
	}

	/**
	 * Valeur de paramètre vCalendar 1.0 : sans espaces autour.
	 */
	public static String normalizeValue(String str)
	{
		return str.trim();
	}

	/**
	 * Convertit la chaîne à partir de la position nDebut selon les options (casse, accents, espaces).
	 */
	public static String convert(String str, int nOptions, int nDebut)
	{
		String res = str.substring(Math.min(Math.max(nDebut, 0), str.length()));
		if ((nOptions & IGNORER_ESPACES) != 0)
		{
			res = res.trim();
		}
		if ((nOptions & IGNORER_ACCENTS) != 0)
		{
			res = sansAccent(res);
		}
		if ((nOptions & IGNORER_CASSE) != 0)
		{
			res = res.toLowerCase();
		}
		return res;
	}

	/**
	 * Compare deux chaînes selon les options : négatif, 0 ou positif.
	 */
	public static int compare(String str1, String str2, int nOptions)
	{
		return convert(str1, nOptions, 0).compareTo(convert(str2, nOptions, 0));
	}

	public static int comparer(String str1, String str2, int nOptions)
	{
		return compare(str1, str2, nOptions);
	}

	/**
	 * Remplace les marqueurs %1, %2... par les paramètres ; un marqueur sans paramètre reste tel quel.
	 */
	public static String format(String strFormat, String[] tabParam)
	{
		final StringBuilder sb = new StringBuilder(strFormat.length());
		final int nLongueur = strFormat.length();
		int i = 0;
		while (i < nLongueur)
		{
			char c = strFormat.charAt(i);
			int j = i + 1;
			while (c == '%' && j < nLongueur && Character.isDigit(strFormat.charAt(j)))
			{
				j++;
			}
			if (j > i + 1)
			{
				int nParam = Integer.parseInt(strFormat.substring(i + 1, j));
				if (nParam >= 1 && nParam <= tabParam.length)
				{
					sb.append(tabParam[nParam - 1]);
					i = j;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	public static String formater(String strFormat, String[] tabParam)
	{
		return format(strFormat, tabParam);
	}

	/**
	 * Remplace toutes les occurrences (option 4 : sans tenir compte de la casse).
	 */
	public static String replace(String str, String strAncien, String strNouveau, int nOptions)
	{
		if (isEmpty(str) || isEmpty(strAncien))
		{
			return str;
		}
		int nFlags = (nOptions & IGNORER_CASSE) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
		return Pattern.compile(Pattern.quote(strAncien), nFlags).matcher(str).replaceAll(Matcher.quoteReplacement(strNouveau));
	}

	public static String replace(String str, String strAncien, String strNouveau)
	{
		return replace(str, strAncien, strNouveau, 0);
	}

	public static String remplacer(String str, String strAncien, String strNouveau)
	{
		return replace(str, strAncien, strNouveau, 0);
	}

	public static String replacePrefix(String str, String strPrefixe, String strNouveau)
	{
		return str.startsWith(strPrefixe) ? strNouveau + str.substring(strPrefixe.length()) : str;
	}

	/**
	 * Échappe les caractères spéciaux d'une expression régulière ; avec bJokers, * et ? restent des jokers.
	 */
	public static String echapper(String str, boolean bJokers)
	{
		final StringBuilder sb = new StringBuilder(str.length() + 8);
		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			if (bJokers && c == '*')
			{
				sb.append(".*");
			}
			else if (bJokers && c == '?')
			{
				sb.append('.');
			}
			else
			{
				if (CARACTERES_REGEX.indexOf(c) >= 0)
				{
					sb.append('\\');
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Expression régulière d'un nom à jokers (* : des caractères, ? : un caractère), ancrée si bAncree.
	 */
	public static String wildcardToRegex(String str, boolean bAncree)
	{
		String res = echapper(str, true);
		return bAncree ? "^" + res + "$" : res;
	}

	/**
	 * Découpe une liste séparée par des virgules ; les éléments sont débarrassés de leurs espaces.
	 */
	public static String[] split(String str)
	{
		if (str == null)
		{
			return new String[0];
		}
		String[] tab = str.split(",", -1);
		for (int i = 0; i < tab.length; i++)
		{
			tab[i] = tab[i].trim();
		}
		return tab;
	}

	public static String[] decouperLignes(String str)
	{
		return str.split("\r\n|\r|\n", -1);
	}

	/**
	 * Découpe une liste d'éléments un par ligne, sans les lignes vides.
	 */
	public static String[] splitList(String str)
	{
		final ArrayList<String> liste = new ArrayList<String>();
		for (String ligne : decouperLignes(str))
		{
			if (!isBlank(ligne))
			{
				liste.add(ligne.trim());
			}
		}
		return liste.toArray(new String[liste.size()]);
	}

	public static String join(String[] tab, String strSeparateur)
	{
		return String.join(strSeparateur, tab);
	}

	/**
	 * Encode en base 64 (octets ASCII).
	 */
	public static byte[] encode(byte[] tabOctets)
	{
		return Base64.getEncoder().encode(tabOctets);
	}

	/**
	 * Décode du base 64 ; les sauts de ligne et autres caractères hors alphabet sont ignorés.
	 */
	public static byte[] decode(byte[] tabOctets)
	{
		return Base64.getMimeDecoder().decode(tabOctets);
	}
}
