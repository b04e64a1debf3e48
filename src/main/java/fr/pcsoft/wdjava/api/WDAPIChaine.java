package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Fonctions WL sur les chaînes. Les positions commencent à 1 ; un buffer donne un buffer.
 */
public class WDAPIChaine
{
	private static final String ESPACES = " \t\r\n";

	/**
	 * Le résultat a le type de la source : buffer pour un buffer, chaîne sinon.
	 */
	private static WDObjet resultat(WDObjet source, String s)
	{
		if (source.getValeur() instanceof WDBuffer)
		{
			return new WDBuffer(s.getBytes(StandardCharsets.ISO_8859_1));
		}
		return new WDChaineA(s);
	}

	/**
	 * Taille(chaîne) : nombre de caractères, ou d'octets d'un buffer.
	 */
	public static WDObjet taille(WDObjet chaine)
	{
		return new WDEntier4(chaine.getString().length());
	}

	/**
	 * Gauche(chaîne, n) : les n premiers caractères ; "" si n <= 0, toute la chaîne si n la dépasse.
	 */
	public static WDObjet gauche(WDObjet chaine, int nLongueur)
	{
		String s = chaine.getString();
		return resultat(chaine, s.substring(0, Math.max(0, Math.min(nLongueur, s.length()))));
	}

	/**
	 * Droite(chaîne, n) : les n derniers caractères ; "" si n <= 0, toute la chaîne si n la dépasse.
	 */
	public static WDObjet droite(WDObjet chaine, int nLongueur)
	{
		String s = chaine.getString();
		return resultat(chaine, s.substring(s.length() - Math.max(0, Math.min(nLongueur, s.length()))));
	}

	/**
	 * Milieu(chaîne, position) : de la position (à partir de 1) jusqu'à la fin ; "" au-delà de la fin.
	 */
	public static WDObjet milieu(WDObjet chaine, int nPosition)
	{
		String s = chaine.getString();
		int nDebut = Math.max(nPosition, 1) - 1;
		return resultat(chaine, (nDebut >= s.length()) ? "" : s.substring(nDebut));
	}

	/**
	 * Tronque(chaîne, n) : la chaîne coupée à n caractères.
	 */
	public static WDObjet tronque(WDObjet chaine, int nLongueur)
	{
		return gauche(chaine, nLongueur);
	}

	/**
	 * Position(chaîne, recherche) : position (à partir de 1) de la première occurrence, 0 si absente.
	 */
	public static WDObjet position(WDObjet chaine, WDObjet recherche)
	{
		String strRecherche = recherche.getString();
		if (strRecherche.isEmpty())
		{
			return new WDEntier4(0);
		}
		return new WDEntier4(chaine.getString().indexOf(strRecherche) + 1);
	}

	/**
	 * ChaîneOccurrence(chaîne, recherche) : nombre d'occurrences qui ne se chevauchent pas.
	 */
	public static WDObjet chaineOccurrence(WDObjet chaine, WDObjet recherche)
	{
		String s = chaine.getString();
		String strRecherche = recherche.getString();
		int nNombre = 0;
		if (!strRecherche.isEmpty())
		{
			for (int i = s.indexOf(strRecherche); i >= 0; i = s.indexOf(strRecherche, i + strRecherche.length()))
			{
				nNombre++;
			}
		}
		return new WDEntier4(nNombre);
	}

	/**
	 * ExtraitChaîne(chaîne, rang, séparateur) : la rang-ième partie (à partir de 1) ; "" hors des parties.
	 */
	public static WDObjet extraitChaine(WDObjet chaine, int nRang, WDObjet separateur)
	{
		String s = chaine.getString();
		String strSeparateur = separateur.getString();
		if (nRang < 1)
		{
			return resultat(chaine, "");
		}
		int nDebut = 0;
		for (int i = 1; i < nRang; i++)
		{
			int nPos = strSeparateur.isEmpty() ? -1 : s.indexOf(strSeparateur, nDebut);
			if (nPos < 0)
			{
				return resultat(chaine, "");
			}
			nDebut = nPos + strSeparateur.length();
		}
		int nFin = strSeparateur.isEmpty() ? -1 : s.indexOf(strSeparateur, nDebut);
		return resultat(chaine, s.substring(nDebut, (nFin < 0) ? s.length() : nFin));
	}

	/**
	 * Remplace(chaîne, recherche, remplacement) : toutes les occurrences, casse comprise.
	 */
	public static WDObjet remplace(WDObjet chaine, WDObjet recherche, WDObjet remplacement)
	{
		String s = chaine.getString();
		String strRecherche = recherche.getString();
		return resultat(chaine, strRecherche.isEmpty() ? s : s.replace(strRecherche, remplacement.getString()));
	}

	/**
	 * SansEspace(chaîne) : sans les espaces, tabulations et retours à la ligne de début et de fin.
	 */
	public static WDObjet sansEspace(WDObjet chaine)
	{
		String s = chaine.getString();
		int nDebut = 0;
		int nFin = s.length();
		while (nDebut < nFin && ESPACES.indexOf(s.charAt(nDebut)) >= 0)
		{
			nDebut++;
		}
		while (nFin > nDebut && ESPACES.indexOf(s.charAt(nFin - 1)) >= 0)
		{
			nFin--;
		}
		return resultat(chaine, s.substring(nDebut, nFin));
	}

	public static WDObjet majuscule(WDObjet chaine)
	{
		return resultat(chaine, chaine.getString().toUpperCase(Locale.ROOT));
	}

	public static WDObjet minuscule(WDObjet chaine)
	{
		return resultat(chaine, chaine.getString().toLowerCase(Locale.ROOT));
	}

	/**
	 * ChaîneConstruit(modèle, p1, p2...) : %1, %2... sont remplacés par les paramètres ;
	 * un %n sans paramètre reste tel quel.
	 */
	public static WDObjet chaineConstruit(WDObjet modele, String... tabParametres)
	{
		String s = modele.getString();
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < s.length())
		{
			char c = s.charAt(i);
			int j = i + 1;
			while (c == '%' && j < s.length() && s.charAt(j) >= '0' && s.charAt(j) <= '9')
			{
				j++;
			}
			if (j > i + 1)
			{
				int nIndice = Integer.parseInt(s.substring(i + 1, j));
				if (nIndice >= 1 && nIndice <= tabParametres.length)
				{
					sb.append(tabParametres[nIndice - 1]);
				}
				else
				{
					sb.append(s, i, j);
				}
				i = j;
			}
			else
			{
				sb.append(c);
				i++;
			}
		}
		return new WDChaineA(sb.toString());
	}

	public static WDObjet chaineConstruit(WDObjet modele, WDObjet... tabParametres)
	{
		String[] tabChaines = new String[tabParametres.length];
		for (int i = 0; i < tabParametres.length; i++)
		{
			tabChaines[i] = tabParametres[i].getString();
		}
		return chaineConstruit(modele, tabChaines);
	}

	/**
	 * CompleteRep(chemin) : le chemin terminé par un séparateur de répertoire.
	 */
	public static WDChaine completeRep(String strChemin)
	{
		if (strChemin.endsWith("/") || strChemin.endsWith("\\"))
		{
			return new WDChaineA(strChemin);
		}
		return new WDChaineA(strChemin + "/");
	}

	/**
	 * Asc(chaîne) : le code ANSI du premier caractère, 0 pour une chaîne vide.
	 */
	public static WDObjet asc(WDObjet chaine)
	{
		byte[] tabOctets = chaine.getDonneeBinaire();
		return new WDEntier4((tabOctets.length == 0) ? 0 : (tabOctets[0] & 0xFF));
	}

	/**
	 * UTF8VersAnsi(chaîne) : les octets UTF-8 de la chaîne (un caractère par octet) relus en texte.
	 */
	public static WDObjet UTF8VersAnsi(WDObjet chaine)
	{
		return new WDChaineA(new String(chaine.getDonneeBinaire(), StandardCharsets.UTF_8));
	}

	/**
	 * Val(chaîne) : le nombre de tête de la chaîne ("44\r" donne 44, "abc" donne 0).
	 */
	public static WDObjet val(WDObjet chaine)
	{
		Number n = WDChaine.lireNombre(chaine.getString());
		if (n instanceof Long)
		{
			long l = n.longValue();
			return (l == (int) l) ? new WDEntier4((int) l) : new WDEntier8(l);
		}
		return new WDReel(n.doubleValue());
	}
}
