package fr.pcsoft.wdjava.ini;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fichier INI en UTF-8 : des sections "[nom]" de lignes "clé=valeur" ; les sections et les clés
 * sont trouvées sans tenir compte de la casse.
 */
public class IniFile
{
	private static final char BOM = '\uFEFF';

	/**
	 * La valeur de la clé dans la section, ou la valeur par défaut si le fichier, la section ou la
	 * clé manque.
	 */
	public static String read(String strSection, String strCle, String strDefaut, String strChemin)
	{
		List<String> lignes = lire(strChemin);
		int nDebut = chercherSection(lignes, strSection);
		if (nDebut >= 0)
		{
			int nLigne = chercherCle(lignes, nDebut, strCle);
			if (nLigne >= 0)
			{
				String strLigne = lignes.get(nLigne);
				return strLigne.substring(strLigne.indexOf('=') + 1);
			}
		}
		return strDefaut;
	}

	/**
	 * Ecrit la valeur de la clé dans la section (créées si elles manquent). Une valeur Null supprime
	 * la clé, une clé Null supprime la section. Renvoie false si ce qui est à supprimer n'existe pas
	 * ou si le fichier ne peut pas être écrit.
	 */
	public static boolean write(String strSection, WDObjet cle, WDObjet valeur, String strChemin)
	{
		List<String> lignes = lire(strChemin);
		int nDebut = chercherSection(lignes, strSection);
		if (cle.isValeurNull())
		{
			if (nDebut < 0)
			{
				return false;
			}
			lignes.subList(nDebut - 1, finSection(lignes, nDebut)).clear();
		}
		else
		{
			int nLigne = (nDebut >= 0) ? chercherCle(lignes, nDebut, cle.getString()) : -1;
			if (valeur.isValeurNull())
			{
				if (nLigne < 0)
				{
					return false;
				}
				lignes.remove(nLigne);
			}
			else if (nLigne >= 0)
			{
				lignes.set(nLigne, cle.getString() + "=" + valeur.getString());
			}
			else
			{
				if (nDebut < 0)
				{
					lignes.add("[" + strSection + "]");
					nDebut = lignes.size();
				}
				lignes.add(finSection(lignes, nDebut), cle.getString() + "=" + valeur.getString());
			}
		}
		try
		{
			File fichier = new File(strChemin);
			if (fichier.getParentFile() != null)
			{
				fichier.getParentFile().mkdirs();
			}
			Files.write(fichier.toPath(), (String.join("\r\n", lignes) + "\r\n").getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	private static List<String> lire(String strChemin)
	{
		File fichier = new File(strChemin);
		if (!fichier.isFile())
		{
			return new ArrayList<String>();
		}
		try
		{
			String strTexte = new String(Files.readAllBytes(fichier.toPath()), StandardCharsets.UTF_8);
			if (!strTexte.isEmpty() && strTexte.charAt(0) == BOM)
			{
				strTexte = strTexte.substring(1);
			}
			return new ArrayList<String>(Arrays.asList(strTexte.split("\r?\n")));
		}
		catch (IOException e)
		{
			return new ArrayList<String>();
		}
	}

	/**
	 * L'indice de la première ligne de la section, ou -1.
	 */
	private static int chercherSection(List<String> lignes, String strSection)
	{
		for (int i = 0; i < lignes.size(); i++)
		{
			String strLigne = lignes.get(i).trim();
			if (strLigne.startsWith("[") && strLigne.endsWith("]") && strLigne.substring(1, strLigne.length() - 1).trim().equalsIgnoreCase(strSection.trim()))
			{
				return i + 1;
			}
		}
		return -1;
	}

	/**
	 * L'indice de la ligne qui suit la section qui commence à nDebut.
	 */
	private static int finSection(List<String> lignes, int nDebut)
	{
		int i = nDebut;
		while (i < lignes.size() && !lignes.get(i).trim().startsWith("["))
		{
			i++;
		}
		return i;
	}

	private static int chercherCle(List<String> lignes, int nDebut, String strCle)
	{
		int nFin = finSection(lignes, nDebut);
		for (int i = nDebut; i < nFin; i++)
		{
			String strLigne = lignes.get(i);
			int nEgal = strLigne.indexOf('=');
			if (nEgal > 0 && !strLigne.trim().startsWith(";") && strLigne.substring(0, nEgal).trim().equalsIgnoreCase(strCle.trim()))
			{
				return i;
			}
		}
		return -1;
	}
}
