package fr.pcsoft.wdjava.api;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * Fonctions WL sur les dates (AAAAMMJJ), les heures (HHMMSSCC) et les durées.
 */
public class WDAPIDate
{
	private static final String MASQUE_DATE_DEFAUT = "JJ/MM/AAAA";

	public static WDObjet dateSys()
	{
		return new WDDate();
	}

	public static WDObjet dateDuJour()
	{
		return new WDDate();
	}

	public static WDObjet heureSys()
	{
		return new WDHeure();
	}

	/**
	 * ChaîneVersDate(chaîne, masque) : la date AAAAMMJJ lue selon le masque (AAAA, MM, JJ) ;
	 * une date vide si la chaîne ne suit pas le masque.
	 */
	public static WDObjet chaineVersDate(String strDate, String strMasque)
	{
		String strAnnee = "";
		String strMois = "";
		String strJour = "";
		int i = 0;
		while (i < strMasque.length())
		{
			char c = Character.toUpperCase(strMasque.charAt(i));
			int j = i;
			while (j < strMasque.length() && Character.toUpperCase(strMasque.charAt(j)) == c)
			{
				j++;
			}
			String strPartie = (j <= strDate.length()) ? strDate.substring(i, j) : "";
			if (c == 'A')
			{
				strAnnee = strPartie;
			}
			else if (c == 'M')
			{
				strMois = strPartie;
			}
			else if (c == 'J')
			{
				strJour = strPartie;
			}
			i = j;
		}
		String strResultat = strAnnee + strMois + strJour;
		if (lireDate(strResultat) == null)
		{
			return new WDDate("");
		}
		return new WDDate(strResultat);
	}

	/**
	 * DateVersChaîne(date) : la date au format JJ/MM/AAAA.
	 */
	public static WDObjet dateVersChaine(WDObjet date)
	{
		return dateVersChaine(date, MASQUE_DATE_DEFAUT);
	}

	/**
	 * DateVersChaîne(date, masque) : J/JJ jour, JJJ/JJJJ nom du jour abrégé/complet, M/MM mois,
	 * MMM/MMMM nom du mois, AA/AAAA année (J et A sans casse) ; "" pour une date vide ou invalide.
	 */
	public static WDObjet dateVersChaine(WDObjet date, String strMasque)
	{
		WDDate d = new WDDate("");
		d.setValeur(date);
		LocalDate dt = lireDate(d.getString());
		if (dt == null)
		{
			return new WDChaineA("");
		}
		Locale locale = WDAPIVM.getLocale();
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < strMasque.length())
		{
			char c = strMasque.charAt(i);
			char cMaj = Character.toUpperCase(c);
			int j = i;
			while (j < strMasque.length() && strMasque.charAt(j) == c)
			{
				j++;
			}
			int n = j - i;
			if (cMaj == 'J')
			{
				if (n >= 3)
				{
					String strNom = majusculeInitiale(dt.getDayOfWeek().getDisplayName(TextStyle.FULL, locale), locale);
					sb.append((n == 3) ? strNom.substring(0, Math.min(3, strNom.length())) : strNom);
				}
				else
				{
					sb.append((n == 2) ? String.format("%02d", dt.getDayOfMonth()) : Integer.toString(dt.getDayOfMonth()));
				}
			}
			else if (c == 'M')
			{
				if (n >= 3)
				{
					String strNom = majusculeInitiale(dt.getMonth().getDisplayName(TextStyle.FULL, locale), locale);
					sb.append((n == 3) ? strNom.substring(0, Math.min(3, strNom.length())) : strNom);
				}
				else
				{
					sb.append((n == 2) ? String.format("%02d", dt.getMonthValue()) : Integer.toString(dt.getMonthValue()));
				}
			}
			else if (cMaj == 'A')
			{
				String strAnnee = String.format("%04d", dt.getYear());
				sb.append((n >= 4) ? strAnnee : strAnnee.substring(2));
			}
			else
			{
				sb.append(strMasque, i, j);
			}
			i = j;
		}
		return new WDChaineA(sb.toString());
	}

	/**
	 * HeureVersChaîne(heure, masque) : HH, MM, SS, CC (centièmes) ; "" pour une heure vide.
	 */
	public static WDObjet heureVersChaine(WDObjet heure, String strMasque)
	{
		WDObjet v = heure.getValeur();
		if (!(v instanceof WDHeure) && v.getString().trim().isEmpty())
		{
			return new WDChaineA("");
		}
		WDHeure h = new WDHeure("");
		h.setValeur(v);
		String s = h.getString();
		String[][] tabParties = { { "HH", s.substring(0, 2) }, { "MM", s.substring(2, 4) }, { "SS", s.substring(4, 6) }, { "CC", s.substring(6, 8) } };
		StringBuilder sb = new StringBuilder();
		int i = 0;
		boucle:
		while (i < strMasque.length())
		{
			for (String[] partie : tabParties)
			{
				if (strMasque.startsWith(partie[0], i))
				{
					sb.append(partie[1]);
					i += 2;
					continue boucle;
				}
			}
			sb.append(strMasque.charAt(i));
			i++;
		}
		return new WDChaineA(sb.toString());
	}

	/**
	 * HeureDifférence(heure1, heure2) : heure2 - heure1 en centièmes de seconde (négatif si heure2
	 * est avant heure1).
	 */
	public static WDObjet heureDifference(WDObjet heure1, WDObjet heure2)
	{
		WDHeure h1 = new WDHeure("");
		h1.setValeur(heure1);
		WDHeure h2 = new WDHeure("");
		h2.setValeur(heure2);
		return new WDEntier4((int) (h2.opMoins(h1).getLong() / 10));
	}

	/**
	 * DuréeVersChaîne(durée, masque) : J jours (sans zéros), HH heures, MM minutes, SS secondes,
	 * CC centièmes ; les autres caractères (minuscules comprises) sont recopiés.
	 */
	public static WDObjet dureeVersChaine(WDObjet duree, WDObjet masque)
	{
		WDDuree d = new WDDuree();
		d.setValeur(duree);
		String strMasque = masque.getString();
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < strMasque.length())
		{
			char c = strMasque.charAt(i);
			int j = i;
			while (j < strMasque.length() && strMasque.charAt(j) == c)
			{
				j++;
			}
			switch (c)
			{
				case 'J':
					sb.append(String.format("%0" + (j - i) + "d", d.getDays()));
					break;
				case 'H':
					sb.append(String.format("%0" + (j - i) + "d", d.getHours()));
					break;
				case 'M':
					sb.append(String.format("%0" + (j - i) + "d", d.getMinutes()));
					break;
				case 'S':
					sb.append(String.format("%0" + (j - i) + "d", d.getSeconds()));
					break;
				case 'C':
					sb.append(String.format("%0" + (j - i) + "d", d.getMilliseconds() / 10));
					break;
				default:
					sb.append(strMasque, i, j);
			}
			i = j;
		}
		return new WDChaineA(sb.toString());
	}

	/**
	 * La date d'un texte AAAAMMJJ, null s'il n'en est pas une.
	 */
	private static LocalDate lireDate(String s)
	{
		if (!s.matches("\\d{8}"))
		{
			return null;
		}
		try
		{
			return LocalDate.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)), Integer.parseInt(s.substring(6, 8)));
		}
		catch (DateTimeException e)
		{
			return null;
		}
	}

	private static String majusculeInitiale(String s, Locale locale)
	{
		return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(locale) + s.substring(1);
	}
}
