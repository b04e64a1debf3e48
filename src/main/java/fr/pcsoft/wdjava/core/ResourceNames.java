package fr.pcsoft.wdjava.core;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.utils.StringFormat;

/**
 * Conversions du framework : nombres lus en tête de texte (règle WL), indices WL (base 1) et Java (base 0),
 * octets des chaînes ANSI, dates WL ("AAAAMMJJHHMMSSmmm"), noms de fichiers et de ressources.
 */
public final class ResourceNames
{
	private static final Charset ANSI = Charset.forName("ISO-8859-1");
	private static final Pattern DEBUT_ENTIER = Pattern.compile("^\\s*[+-]?\\d+");
	private static final Pattern DEBUT_REEL = Pattern.compile("^\\s*[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");
	private static final String FORMAT_DATEHEURE = "yyyyMMddHHmmssSSS";

	private ResourceNames()
	{
	}

	// ---------------------------------------------------------------- Nombres

	/**
	 * Le nombre entier en tête du texte (0 s'il n'y en a pas).
	 */
	public static long parseLong(String str)
	{
		Matcher m = DEBUT_ENTIER.matcher(str == null ? "" : str);
		return m.find() ? Long.parseLong(m.group().trim().replace("+", "")) : 0;
	}

	public static int toInt(String str)
	{
		return (int) parseLong(str);
	}

	public static int parseInt(String str)
	{
		return toInt(str);
	}

	public static int stringToInt(String str)
	{
		return toInt(str);
	}

	public static int parseInteger(String str)
	{
		return toInt(str);
	}

	public static int parseOccurs(String str)
	{
		return toInt(str);
	}

	/**
	 * Le nombre réel en tête du texte (0 s'il n'y en a pas).
	 */
	public static double toDouble(String str)
	{
		Matcher m = DEBUT_REEL.matcher(str == null ? "" : str);
		return m.find() ? Double.parseDouble(m.group().trim()) : 0;
	}

	public static double toFloat(String str)
	{
		return toDouble(str);
	}

	/**
	 * Code d'une référence de caractère : "x41" en hexadécimal, "65" en décimal.
	 */
	public static int parseCharCode(String str)
	{
		return str.startsWith("x") || str.startsWith("X") ? Integer.parseInt(str.substring(1), 16) : Integer.parseInt(str);
	}

	public static String formatDigits(int nValeur, int nChiffres)
	{
		StringBuilder sb = new StringBuilder(String.valueOf(Math.abs(nValeur)));
		while (sb.length() < nChiffres)
		{
			sb.insert(0, '0');
		}
		return nValeur < 0 ? "-" + sb : sb.toString();
	}

	// ---------------------------------------------------------------- Indices

	/**
	 * Indice WL (à partir de 1) vers indice Java (à partir de 0).
	 */
	public static int toIndex(int nIndiceWL)
	{
		return nIndiceWL - 1;
	}

	public static int toDisplayIndex(int nIndice)
	{
		return nIndice + 1;
	}

	/**
	 * Indice Java de l'élément nommé par son indice WL ("3" : le troisième), -1 si le nom n'en est pas un.
	 */
	public static int parseIndex(String strNom)
	{
		return strNom != null && strNom.trim().matches("\\d+") ? toIndex(Integer.parseInt(strNom.trim())) : -1;
	}

	// ---------------------------------------------------------------- Octets et textes

	/**
	 * Octets d'une chaîne ANSI (un octet par caractère).
	 */
	public static byte[] stringToBytes(String str)
	{
		return str.getBytes(ANSI);
	}

	public static String bytesToString(byte[] tabOctets)
	{
		return new String(tabOctets, ANSI);
	}

	public static byte[] fromText(String str)
	{
		return stringToBytes(str);
	}

	public static String toText(byte[] tabOctets)
	{
		return bytesToString(tabOctets);
	}

	public static byte[] toBytes(String str, String strCharset)
	{
		return str.getBytes(Charset.forName(strCharset));
	}

	/**
	 * Texte des octets dans le jeu de caractères donné, sans la marque d'ordre des octets (BOM) de tête.
	 */
	public static String decodeText(byte[] tabOctets, String strCharset)
	{
		String str = new String(tabOctets, Charset.forName(strCharset));
		return str.startsWith("\uFEFF") ? str.substring(1) : str;
	}

	// ---------------------------------------------------------------- Dates

	public static Calendar getCalendar()
	{
		return Calendar.getInstance();
	}

	public static Calendar newCalendar()
	{
		return getCalendar();
	}

	/**
	 * DateHeure WL ("AAAAMMJJHHMMSSmmm") de l'instant, vu dans le fuseau donné.
	 */
	public static String convertDate(Date date, TimeZone fuseau)
	{
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATEHEURE, Locale.ROOT);
		format.setTimeZone(fuseau);
		return format.format(date);
	}

	public static String fromDate(Date date)
	{
		return convertDate(date, TimeZone.getDefault());
	}

	/**
	 * La valeur (DateHeure, Date ou texte) en DateHeure ; sans bAvecHeure, à minuit.
	 * Une valeur qui n'est pas une date déclenche une erreur WL si bErreur, sinon donne null.
	 */
	public static WDDateHeure toDateHeure(WDObjet valeur, boolean bAvecHeure, boolean bErreur)
	{
		WDDateHeure dateHeure = new WDDateHeure();
		try
		{
			dateHeure.setValeur(valeur);
		}
		catch (WDException e)
		{
			if (bErreur)
			{
				throw e;
			}
			WDException.reset();
			return null;
		}
		return bAvecHeure ? dateHeure : new WDDateHeure(dateHeure.getString().substring(0, 8));
	}

	public static Date getDate(WDObjet valeur, boolean bAvecHeure, boolean bErreur)
	{
		WDDateHeure dateHeure = toDateHeure(valeur, bAvecHeure, bErreur);
		return dateHeure != null ? new Date(dateHeure.getTimeInMillis()) : null;
	}

	/**
	 * La date en texte iCalendar : "AAAAMMJJ", ou "AAAAMMJJTHHMMSS" avec bAvecHeure ; "" si ce n'est pas une date.
	 */
	public static String toDateString(WDObjet valeur, boolean bAvecHeure, boolean bErreur)
	{
		WDDateHeure dateHeure = toDateHeure(valeur, bAvecHeure, bErreur);
		if (dateHeure == null)
		{
			return "";
		}
		String str = dateHeure.getString();
		return bAvecHeure ? str.substring(0, 8) + "T" + str.substring(8, 14) : str.substring(0, 8);
	}

	public static WDDuree toDuree(WDObjet valeur)
	{
		WDDuree duree = new WDDuree();
		duree.setValeur(valeur);
		return duree;
	}

	// ---------------------------------------------------------------- Valeurs et noms

	/**
	 * Valeur WL d'un contenu sérialisé (texte JSON, XML...) : une chaîne qui le porte.
	 */
	public static WDObjet createValue(String strContenu, String strTypeContenu)
	{
		return new WDChaineA(strContenu);
	}

	/**
	 * Nom du type WL de code donné (son numéro s'il n'a pas de valeur créable).
	 */
	public static String getTypeName(int nTypeWL)
	{
		try
		{
			return WDObjet.creerValeur(nTypeWL).getNomType();
		}
		catch (WDException e)
		{
			return String.valueOf(nTypeWL);
		}
	}

	/**
	 * Nom d'un code d'opération sans libellé : son numéro.
	 */
	public static String getName(int nCode)
	{
		return String.valueOf(nCode);
	}

	/**
	 * Nom de la procédure WL : préfixe de la collection suivi du nom sans accents.
	 */
	public static String buildName(String strNom, String strPrefixe)
	{
		return strPrefixe + StringFormat.sansAccent(strNom);
	}

	/**
	 * Nom de fichier d'un chemin (sans répertoire) ; avec strExtension, celle-ci remplace l'extension.
	 */
	public static String getFileName(String strChemin, String strExtension)
	{
		String strNom = strChemin.substring(Math.max(strChemin.lastIndexOf('/'), strChemin.lastIndexOf('\\')) + 1);
		if (strExtension == null)
		{
			return strNom;
		}
		int nPoint = strNom.lastIndexOf('.');
		return (nPoint >= 0 ? strNom.substring(0, nPoint) : strNom) + strExtension;
	}

	/**
	 * Nom interne d'un élément (une requête) : son nom de ressource.
	 */
	public static String formaterNom(String strNom, String strType)
	{
		return resolve(strNom, strType);
	}

	/**
	 * Nom de ressource Android d'un fichier : sans répertoire ni extension, en minuscules sans accents,
	 * les autres caractères que a-z, 0-9 et _ devenant _ ; avec strType, sous la forme "type/nom".
	 */
	public static String resolve(String strNomFichier, String strType)
	{
		String strNom = getFileName(strNomFichier, "");
		strNom = StringFormat.normalizeCase(strNom).replaceAll("[^a-z0-9_]", "_");
		return strType != null ? strType + "/" + strNom : strNom;
	}

	// ---------------------------------------------------------------- Dates en SQL

	/**
	 * Date WL ("AAAAMMJJ") en date SQL ("AAAA-MM-JJ") ; un autre texte est rendu tel quel.
	 */
	public static String fromStringForType11(String str)
	{
		return str.matches("\\d{8}.*") ? str.substring(0, 4) + "-" + str.substring(4, 6) + "-" + str.substring(6, 8) : str;
	}

	/**
	 * Heure WL ("HHMMSS[mmm]") en heure SQL ("HH:MM:SS") ; un autre texte est rendu tel quel.
	 */
	public static String fromStringForType14(String str)
	{
		return str.matches("\\d{6}.*") ? str.substring(0, 2) + ":" + str.substring(2, 4) + ":" + str.substring(4, 6) : str;
	}

	/**
	 * DateHeure WL ("AAAAMMJJHHMMSS[mmm]") en date et heure SQL ("AAAA-MM-JJ HH:MM:SS[.mmm]") ;
	 * un autre texte est rendu tel quel.
	 */
	public static String fromStringForType34(String str)
	{
		if (!str.matches("\\d{14}.*"))
		{
			return str;
		}
		String strSQL = fromStringForType11(str) + " " + fromStringForType14(str.substring(8));
		return str.matches("\\d{17}.*") ? strSQL + "." + str.substring(14, 17) : strSQL;
	}
}
