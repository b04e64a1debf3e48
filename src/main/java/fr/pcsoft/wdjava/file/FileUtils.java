package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import fr.pcsoft.wdjava.core.ExecutionContext;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.utils.StreamUtils;

/**
 * Chemins et fichiers : un chemin relatif part du répertoire par défaut de l'application.
 * Parties d'un chemin (combinables) : 1 disque, 2 répertoire (avec son séparateur final), 4 nom, 8 extension (avec son point).
 */
public final class FileUtils
{
	private static final int PARTIE_DISQUE = 1;
	private static final int PARTIE_REPERTOIRE = 2;
	private static final int PARTIE_NOM = 4;
	private static final int PARTIE_EXTENSION = 8;

	private static final Pattern DISQUE = Pattern.compile("^[A-Za-z]:.*", Pattern.DOTALL);
	private static final Pattern SCHEMA_URL = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]+:.*", Pattern.DOTALL);

	private FileUtils()
	{
	}

	/**
	 * Chemin absolu et sans "." ni ".." ; un chemin relatif (ou vide) part du répertoire par défaut.
	 */
	public static String resolvePath(String strChemin)
	{
		File fichier = new File(strChemin);
		if (!fichier.isAbsolute())
		{
			fichier = new File(DirectoryUtils.getDefaultDirectory(), strChemin);
		}
		return new File(fichier.toURI().normalize()).getPath();
	}

	public static String getAbsolutePath(String strChemin)
	{
		return resolvePath(strChemin);
	}

	public static File getFile(String strChemin)
	{
		return new File(resolvePath(strChemin));
	}

	/**
	 * Adresse content:// du fichier, qu'une autre application peut lire : le fournisseur de fichiers
	 * déclaré dans le manifeste (autorité : le paquet suivi de ".fichiers").
	 */
	public static Uri getSharedUri(String strChemin)
	{
		Context contexte = Application.getInstance().getContext();
		return FileProvider.getUriForFile(contexte, contexte.getPackageName() + ".fichiers", getFile(strChemin));
	}

	public static File toFile(String strChemin)
	{
		return getFile(strChemin);
	}

	public static String toPath(File repertoire)
	{
		return repertoire.getPath();
	}

	/**
	 * Séparateurs '/' et pas de séparateur final (sauf pour la racine).
	 */
	public static String normalizePath(String strChemin)
	{
		String res = strChemin.replace('\\', '/');
		return res.length() > 1 && res.endsWith("/") ? res.substring(0, res.length() - 1) : res;
	}

	public static String addTrailingSeparator(String strChemin)
	{
		return strChemin.endsWith("/") || strChemin.endsWith("\\") ? strChemin : strChemin + File.separator;
	}

	public static String appendSeparator(String strChemin)
	{
		return addTrailingSeparator(strChemin);
	}

	/**
	 * Les parties demandées du chemin (1 disque, 2 répertoire, 4 nom, 8 extension), dans l'ordre du chemin.
	 */
	public static String extractPathPart(String strChemin, int nParties)
	{
		final int nFinDisque = DISQUE.matcher(strChemin).matches() ? 2 : 0;
		final int nSeparateur = Math.max(Math.max(strChemin.lastIndexOf('/'), strChemin.lastIndexOf('\\')), nFinDisque - 1);
		final String strFichier = strChemin.substring(nSeparateur + 1);
		final int nPoint = strFichier.lastIndexOf('.');
		final StringBuilder sb = new StringBuilder();
		if ((nParties & PARTIE_DISQUE) != 0)
		{
			sb.append(strChemin, 0, nFinDisque);
		}
		if ((nParties & PARTIE_REPERTOIRE) != 0)
		{
			sb.append(strChemin, nFinDisque, nSeparateur + 1);
		}
		if ((nParties & PARTIE_NOM) != 0)
		{
			sb.append(nPoint >= 0 ? strFichier.substring(0, nPoint) : strFichier);
		}
		if ((nParties & PARTIE_EXTENSION) != 0 && nPoint >= 0)
		{
			sb.append(strFichier.substring(nPoint));
		}
		return sb.toString();
	}

	public static String getBaseName(String strChemin, int nParties)
	{
		return extractPathPart(strChemin, nParties);
	}

	public static String getPathPart(String strChemin, int nParties)
	{
		return extractPathPart(strChemin, nParties);
	}

	/**
	 * URL d'une adresse (relative à urlBase si elle est donnée) ou d'un chemin de fichier.
	 */
	public static URL resolveUrl(String strAdresse, URL urlBase) throws MalformedURLException
	{
		if (SCHEMA_URL.matcher(strAdresse).matches())
		{
			return new URL(urlBase, strAdresse);
		}
		return urlBase != null ? new URL(urlBase, strAdresse) : getFile(strAdresse).toURI().toURL();
	}

	/**
	 * Contenu d'un fichier ; si contexteEncodage est donné, il reçoit l'encodage annoncé par un BOM (ou reste vide).
	 */
	public static byte[] readBytes(String strChemin, ExecutionContext<TextEncoding> contexteEncodage) throws FileException
	{
		final File fichier = getFile(strChemin);
		final byte[] contenu = new byte[(int) fichier.length()];
		InputStream flux = null;
		try
		{
			flux = new FileInputStream(fichier);
			int nLu = 0;
			while (nLu < contenu.length)
			{
				int n = flux.read(contenu, nLu, contenu.length - nLu);
				if (n < 0)
				{
					break;
				}
				nLu += n;
			}
		}
		catch (IOException e)
		{
			throw new FileException(e.getMessage());
		}
		finally
		{
			StreamUtils.closeQuietly(flux);
		}
		if (contexteEncodage != null)
		{
			contexteEncodage.setValue(detectEncoding(contenu));
		}
		return contenu;
	}

	public static byte[] readFile(String strChemin, ExecutionContext<TextEncoding> contexteEncodage) throws FileException
	{
		return readBytes(strChemin, contexteEncodage);
	}

	/**
	 * Encodage annoncé par le BOM en tête des données, null sans BOM.
	 */
	public static EncodingInfo detectEncoding(byte[] tabOctets)
	{
		return tabOctets != null ? EncodingInfo.fromBom(tabOctets, tabOctets.length) : null;
	}

	/**
	 * Fichier temporaire vide, dans repertoire ou à défaut dans le répertoire temporaire de l'application.
	 */
	public static File createTempFile(String strPrefixe, String strSuffixe, File repertoire) throws IOException
	{
		final File dossier = repertoire != null ? repertoire : Application.getInstance().getTempDirectory();
		String strDebut = strPrefixe;
		while (strDebut.length() < 3)
		{
			strDebut += "_";
		}
		return File.createTempFile(strDebut, strSuffixe, dossier);
	}

	/**
	 * Crée le fichier et ses répertoires ; un fichier existant est gardé, ou vidé si bEcraser.
	 */
	public static File createFile(String strChemin, boolean bEcraser) throws IOException
	{
		final File fichier = getFile(strChemin);
		final File parent = fichier.getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs())
		{
			throw new IOException(parent.getPath());
		}
		if (bEcraser && fichier.exists() && !fichier.delete())
		{
			throw new IOException(fichier.getPath());
		}
		if (!fichier.exists() && !fichier.createNewFile())
		{
			throw new IOException(fichier.getPath());
		}
		return fichier;
	}

	/**
	 * Ajoute à liste le chemin des fichiers de repertoire, et ceux de ses sous-répertoires si bRecursif.
	 */
	public static void listFiles(File repertoire, ArrayList<String> liste, boolean bRecursif)
	{
		final File[] tabFichiers = repertoire.listFiles();
		if (tabFichiers == null)
		{
			return;
		}
		for (File fichier : tabFichiers)
		{
			if (fichier.isDirectory())
			{
				if (bRecursif)
				{
					listFiles(fichier, liste, true);
				}
			}
			else
			{
				liste.add(fichier.getPath());
			}
		}
	}
}
