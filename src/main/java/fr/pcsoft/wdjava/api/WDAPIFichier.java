package fr.pcsoft.wdjava.api;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Fonctions WL sur les fichiers externes et les répertoires.
 */
public class WDAPIFichier
{
	private static final int F_REPERTOIRE = 2;
	private static final int F_FICHIER = 4;
	private static final int F_EXTENSION = 8;
	private static final Map<Integer, Closeable> ms_fichiersOuverts = new HashMap<Integer, Closeable>();
	private static int ms_nDernierFichier = 0;

	/**
	 * fExtraitChemin(chemin, éléments) : fRépertoire (2, avec son séparateur final), fFichier (4, le
	 * nom sans extension), fExtension (8, avec son point), combinables.
	 */
	public static WDObjet fExtraitChemin(String strChemin, int nElements)
	{
		int nSeparateur = Math.max(strChemin.lastIndexOf('/'), strChemin.lastIndexOf('\\'));
		String strRepertoire = strChemin.substring(0, nSeparateur + 1);
		String strNomComplet = strChemin.substring(nSeparateur + 1);
		int nPoint = strNomComplet.lastIndexOf('.');
		String strNom = (nPoint < 0) ? strNomComplet : strNomComplet.substring(0, nPoint);
		String strExtension = (nPoint < 0) ? "" : strNomComplet.substring(nPoint);
		StringBuilder sb = new StringBuilder();
		if ((nElements & F_REPERTOIRE) != 0)
		{
			sb.append(strRepertoire);
		}
		if ((nElements & F_FICHIER) != 0)
		{
			sb.append(strNom);
		}
		if ((nElements & F_EXTENSION) != 0)
		{
			sb.append(strExtension);
		}
		return new WDChaineA(sb.toString());
	}

	/**
	 * fRepParent(chemin) : le répertoire qui contient le chemin, sans séparateur final.
	 */
	public static WDObjet fRepParent(String strChemin)
	{
		String s = strChemin;
		while (s.length() > 1 && (s.endsWith("/") || s.endsWith("\\")))
		{
			s = s.substring(0, s.length() - 1);
		}
		int nSeparateur = Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\'));
		return new WDChaineA((nSeparateur < 0) ? "" : s.substring(0, Math.max(nSeparateur, 1)));
	}

	/**
	 * fRepEnCours() : le répertoire des fichiers de l'application.
	 */
	public static WDObjet fRepEnCours()
	{
		return new WDChaineA(DirectoryUtils.getDefaultDirectory().getPath());
	}

	/**
	 * fRepEnCours(répertoire) : le répertoire (relatif au répertoire en cours) devient le répertoire
	 * en cours, et il est renvoyé.
	 */
	public static WDObjet fRepEnCours(String strRepertoire)
	{
		File repertoire = FileUtils.getFile(strRepertoire);
		if (!repertoire.isDirectory())
		{
			erreur("Le répertoire " + strRepertoire + " n'existe pas");
			return new WDChaineA("");
		}
		DirectoryUtils.setDefaultDirectory(repertoire);
		return new WDChaineA(repertoire.getPath());
	}

	public static WDObjet fRepertoireExiste(String strRepertoire)
	{
		return new WDBooleen(FileUtils.getFile(strRepertoire).isDirectory());
	}

	/**
	 * fRepCrée(chemin) : crée le répertoire et ceux qui le contiennent.
	 */
	public static WDObjet fRepCree(String strRepertoire)
	{
		File repertoire = FileUtils.getFile(strRepertoire);
		if (repertoire.isDirectory() || repertoire.mkdirs())
		{
			return new WDBooleen(true);
		}
		return erreur("Impossible de créer le répertoire " + strRepertoire);
	}

	public static WDObjet fFichierExiste(String strFichier)
	{
		return new WDBooleen(FileUtils.getFile(strFichier).isFile());
	}

	public static WDObjet fSupprime(String strFichier, int nOptions)
	{
		if (FileUtils.getFile(strFichier).delete())
		{
			return new WDBooleen(true);
		}
		return erreur("Impossible de supprimer le fichier " + strFichier);
	}

	/**
	 * fDate(fichier) : la date de dernière modification (AAAAMMJJ), vide si le fichier manque.
	 */
	public static WDObjet fDate(String strFichier)
	{
		File fichier = FileUtils.getFile(strFichier);
		if (!fichier.exists())
		{
			erreur("Le fichier " + strFichier + " n'existe pas");
			return new WDChaineA("");
		}
		LocalDate date = Instant.ofEpochMilli(fichier.lastModified()).atZone(ZoneId.systemDefault()).toLocalDate();
		return new WDDate(date.format(DateTimeFormatter.BASIC_ISO_DATE));
	}

	/**
	 * fExtraitRessource(ressource, fichier) : copie la ressource (un fichier associé au projet) dans
	 * le fichier, qu'elle remplace.
	 */
	public static WDObjet fExtraitRessource(String strRessource, String strFichier)
	{
		try
		{
			ResourceManager.copyResource(strRessource, strFichier, true);
			return new WDBooleen(true);
		}
		catch (FileException e)
		{
			return erreur("Impossible d'extraire la ressource " + strRessource + " dans " + strFichier + " : " + e.getMessage());
		}
	}

	/**
	 * fListeFichier(répertoire + masque, procédure, options) : appelle la procédure pour chaque
	 * fichier du répertoire dont le nom suit le masque (* et ?), par ordre de nom, avec le répertoire
	 * (et son séparateur final), le nom du fichier, 0 et les options ; la procédure renvoie Faux pour
	 * arrêter. Renvoie le nombre de fichiers listés.
	 */
	public static WDObjet fListeFichier(String strChemin, WDObjet procedure, WDObjet options)
	{
		int nSeparateur = Math.max(strChemin.lastIndexOf('/'), strChemin.lastIndexOf('\\'));
		String strRepertoire = strChemin.substring(0, nSeparateur + 1);
		String strMasque = strChemin.substring(nSeparateur + 1);
		StringBuilder sbMasque = new StringBuilder();
		for (char c : strMasque.toCharArray())
		{
			sbMasque.append((c == '*') ? ".*" : ((c == '?') ? "." : Pattern.quote(String.valueOf(c))));
		}
		Pattern masque = Pattern.compile(sbMasque.toString(), Pattern.CASE_INSENSITIVE);
		File[] tabFichiers = FileUtils.getFile(strRepertoire).listFiles();
		if (tabFichiers == null)
		{
			return new WDEntier4(0);
		}
		Arrays.sort(tabFichiers);
		WDCallback callback = WDCallback.create(procedure, 4, true);
		int nNbFichiers = 0;
		for (File fichier : tabFichiers)
		{
			if (!fichier.isFile() || !masque.matcher(fichier.getName()).matches())
			{
				continue;
			}
			nNbFichiers++;
			WDObjet resultat = callback.execute(new WDChaineA(strRepertoire), new WDChaineA(fichier.getName()), new WDEntier4(0), options);
			if (resultat instanceof WDBooleen && !resultat.getBoolean())
			{
				break;
			}
		}
		return new WDEntier4(nNbFichiers);
	}

	/**
	 * fOuvre(fichier, mode) : ouvre le fichier en lecture ; son numéro, ou -1.
	 */
	public static WDObjet fOuvre(String strFichier, int nMode)
	{
		try
		{
			synchronized (ms_fichiersOuverts)
			{
				int nFichier = ++ms_nDernierFichier;
				ms_fichiersOuverts.put(nFichier, new FileInputStream(FileUtils.getFile(strFichier)));
				return new WDEntier4(nFichier);
			}
		}
		catch (IOException e)
		{
			erreur("Impossible d'ouvrir le fichier " + strFichier + " : " + e.getMessage());
			return new WDEntier4(-1);
		}
	}

	public static void fFerme(int nFichier)
	{
		Closeable fichier;
		synchronized (ms_fichiersOuverts)
		{
			fichier = ms_fichiersOuverts.remove(nFichier);
		}
		if (fichier != null)
		{
			try
			{
				fichier.close();
			}
			catch (IOException e)
			{
				erreur("Impossible de fermer le fichier : " + e.getMessage());
			}
		}
	}

	/**
	 * fSauveBuffer(fichier, buffer) : écrit le buffer dans le fichier, qu'il remplace.
	 */
	public static WDObjet fSauveBuffer(String strFichier, WDObjet buffer)
	{
		try (FileOutputStream sortie = new FileOutputStream(FileUtils.getFile(strFichier)))
		{
			sortie.write(buffer.getDonneeBinaire());
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return erreur("Impossible d'écrire le fichier " + strFichier + " : " + e.getMessage());
		}
	}

	private static WDObjet erreur(String strMessage)
	{
		WDAPIVM.setErreur(strMessage);
		return new WDBooleen(false);
	}
}
