package fr.pcsoft.wdjava.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * Fonctions WL sur les nombres.
 */
public class WDAPINum
{
	/**
	 * Le nombre porté par une valeur ; une chaîne est lue comme Val().
	 */
	private static WDObjet nombre(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		return v.isNumerique() ? v : WDAPIChaine.val(v);
	}

	/**
	 * NumériqueVersChaîne(n) : le nombre sans zéros inutiles.
	 */
	public static WDObjet numeriqueVersChaine(WDObjet valeur)
	{
		return new WDChaineA(nombre(valeur).getString());
	}

	/**
	 * NumériqueVersChaîne(n, format) : format [0][longueur][,|.décimales]d|f|x|X[S].
	 * 0 complète de zéros (d'espaces sinon) jusqu'à la longueur ; "," ou "." est le séparateur
	 * décimal ; d entier, f réel, x/X hexadécimal ; S sépare les milliers par des espaces.
	 */
	public static WDObjet numeriqueVersChaine(WDObjet valeur, String strFormat)
	{
		WDObjet n = nombre(valeur);
		int i = 0;
		boolean bZeros = strFormat.startsWith("0");
		int nLongueur = 0;
		while (i < strFormat.length() && Character.isDigit(strFormat.charAt(i)))
		{
			nLongueur = nLongueur * 10 + (strFormat.charAt(i) - '0');
			i++;
		}
		char cSeparateur = '.';
		int nDecimales = 0;
		if (i < strFormat.length() && (strFormat.charAt(i) == ',' || strFormat.charAt(i) == '.'))
		{
			cSeparateur = strFormat.charAt(i);
			i++;
			while (i < strFormat.length() && Character.isDigit(strFormat.charAt(i)))
			{
				nDecimales = nDecimales * 10 + (strFormat.charAt(i) - '0');
				i++;
			}
		}
		char cType = (i < strFormat.length()) ? strFormat.charAt(i) : 'd';
		boolean bMilliers = strFormat.indexOf('S', i) > 0;

		String strSigne = "";
		String strEntier;
		String strDecimal = "";
		if (cType == 'x' || cType == 'X')
		{
			strEntier = Long.toHexString(n.getLong());
			if (cType == 'X')
			{
				strEntier = strEntier.toUpperCase();
			}
		}
		else
		{
			BigDecimal bd = (cType == 'f') ? BigDecimal.valueOf(n.getDouble()).setScale(nDecimales, RoundingMode.HALF_UP) : BigDecimal.valueOf(n.getLong());
			if (bd.signum() < 0)
			{
				strSigne = "-";
				bd = bd.negate();
			}
			String s = bd.toPlainString();
			int nPoint = s.indexOf('.');
			strEntier = (nPoint < 0) ? s : s.substring(0, nPoint);
			if (nPoint >= 0)
			{
				strDecimal = cSeparateur + s.substring(nPoint + 1);
			}
		}
		if (bMilliers)
		{
			StringBuilder sb = new StringBuilder();
			for (int j = 0; j < strEntier.length(); j++)
			{
				if (j > 0 && (strEntier.length() - j) % 3 == 0)
				{
					sb.append(' ');
				}
				sb.append(strEntier.charAt(j));
			}
			strEntier = sb.toString();
		}
		StringBuilder sb = new StringBuilder();
		int nManque = nLongueur - (strSigne.length() + strEntier.length() + strDecimal.length());
		if (bZeros)
		{
			sb.append(strSigne);
		}
		for (int j = 0; j < nManque; j++)
		{
			sb.append(bZeros ? '0' : ' ');
		}
		if (!bZeros)
		{
			sb.append(strSigne);
		}
		sb.append(strEntier).append(strDecimal);
		return new WDChaineA(sb.toString());
	}

	/**
	 * Min(v1, v2...) : la plus petite des valeurs.
	 */
	public static WDObjet min(WDObjet[] tabValeurs)
	{
		WDObjet resultat = tabValeurs[0].getValeur();
		for (WDObjet v : tabValeurs)
		{
			if (WDObjet.comparer(v, resultat, 0) < 0)
			{
				resultat = v.getValeur();
			}
		}
		return resultat;
	}

	/**
	 * Max(v1, v2...) : la plus grande des valeurs.
	 */
	public static WDObjet max(WDObjet[] tabValeurs)
	{
		WDObjet resultat = tabValeurs[0].getValeur();
		for (WDObjet v : tabValeurs)
		{
			if (WDObjet.comparer(v, resultat, 0) > 0)
			{
				resultat = v.getValeur();
			}
		}
		return resultat;
	}
}
