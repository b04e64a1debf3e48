package fr.pcsoft.wdjava.fileops;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Archive ouverte (format zip) : ses entrées sont ajoutées depuis des fichiers ou des répertoires,
 * extraites, renommées, supprimées, comptées et mesurées.
 * Une entrée est désignée par son indice (à partir de 1) ou, pour un indice inférieur à 1, par son nom.
 */
public class FileHandle
{
	/**
	 * Indice qui désigne toutes les entrées de l'archive.
	 */
	private static final int TOUTES = -5182;

	private final File m_fichier;
	private int m_nNiveau = Deflater.DEFAULT_COMPRESSION;
	private ZipFile m_zip = null;
	private boolean m_bLibere = false;

	/**
	 * Une entrée de l'archive à écrire : reprise de l'archive (m_entree) ou lue dans un fichier (m_source).
	 */
	private static final class Element
	{
		String m_strNom;
		ZipEntry m_entree;
		File m_source;

		Element(String strNom, ZipEntry entree, File source)
		{
			m_strNom = strNom;
			m_entree = entree;
			m_source = source;
		}
	}

	public FileHandle(String strChemin)
	{
		m_fichier = new File(strChemin);
	}

	public File getFile()
	{
		return m_fichier;
	}

	public String getPath()
	{
		return m_fichier.getPath();
	}

	/**
	 * Niveau de compression des entrées écrites : 0 (aucune) à 9 (maximale).
	 */
	public void setLevel(int nNiveau)
	{
		m_nNiveau = nNiveau;
	}

	/**
	 * Crée l'archive, vide (elle remplace le fichier).
	 */
	public void create() throws IOException
	{
		close();
		new ZipOutputStream(new FileOutputStream(m_fichier)).close();
	}

	/**
	 * Vrai si le fichier est une archive lisible.
	 */
	public boolean isValid()
	{
		try
		{
			return getZip() != null;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Ferme la lecture de l'archive (elle se rouvre au besoin).
	 */
	public void close()
	{
		StreamUtils.closeQuietly(m_zip);
		m_zip = null;
	}

	/**
	 * L'archive n'est plus ouverte : le descripteur n'est plus valide.
	 */
	public void release()
	{
		close();
		m_bLibere = true;
	}

	public int getEntryCount()
	{
		try
		{
			return getEntrees().size();
		}
		catch (IOException e)
		{
			return 0;
		}
	}

	/**
	 * Commentaire de l'archive.
	 */
	public String getDescription()
	{
		try
		{
			String strCommentaire = getZip().getComment();
			return strCommentaire != null ? strCommentaire : "";
		}
		catch (IOException e)
		{
			return "";
		}
	}

	/**
	 * Nom (chemin dans l'archive) de l'entrée d'indice donné ; avec nOption 1, le nom sans ses répertoires.
	 */
	public String read(int nIndice, int nOption) throws IOException
	{
		List<ZipEntry> entrees = getEntrees();
		if (nIndice < 1 || nIndice > entrees.size())
		{
			return "";
		}
		String strNom = entrees.get(nIndice - 1).getName();
		return (nOption & 1) != 0 ? getNomCourt(strNom) : strNom;
	}

	/**
	 * Commentaire de l'entrée ("" si elle n'existe pas).
	 */
	public String readField(int nIndice, String strNom) throws IOException
	{
		ZipEntry entree = trouver(getEntrees(), nIndice, strNom);
		return entree != null && entree.getComment() != null ? entree.getComment() : "";
	}

	/**
	 * Taille de l'entrée (compressée si bCompresse), de toutes les entrées pour l'indice TOUTES ; -1 si
	 * l'entrée n'existe pas.
	 */
	public long queryLong(int nIndice, String strNom, boolean bCompresse) throws IOException
	{
		List<ZipEntry> entrees = getEntrees();
		List<ZipEntry> selection = entrees;
		if (nIndice != TOUTES)
		{
			ZipEntry entree = trouver(entrees, nIndice, strNom);
			if (entree == null)
			{
				return -1;
			}
			selection = new ArrayList<ZipEntry>();
			selection.add(entree);
		}
		long nTaille = 0;
		for (ZipEntry entree : selection)
		{
			nTaille += Math.max(0, bCompresse ? entree.getCompressedSize() : entree.getSize());
		}
		return nTaille;
	}

	/**
	 * Indice de la première entrée après l'indice nDepart dont le nom suit strNom (* et ?, sans casse) :
	 * tout son chemin si bAvecChemin, sinon son nom sans ses répertoires ; -1 si aucune.
	 */
	public int findEntry(String strNom, boolean bAvecChemin, int nDepart) throws IOException
	{
		Pattern masque = Pattern.compile(StringFormat.wildcardToRegex(strNom.replace('\\', '/'), true), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		List<ZipEntry> entrees = getEntrees();
		for (int i = Math.max(nDepart, 0); i < entrees.size(); i++)
		{
			String strEntree = entrees.get(i).getName();
			if (masque.matcher(bAvecChemin ? strEntree : getNomCourt(strEntree)).matches())
			{
				return i + 1;
			}
		}
		return -1;
	}

	/**
	 * Extrait l'entrée (toutes pour l'indice TOUTES) dans le répertoire strDestination, avec son chemin
	 * dans l'archive si bAvecChemin. Renvoie 0, ou 1 si l'entrée n'existe pas.
	 */
	public int addEntry(int nIndice, String strNom, boolean bAvecChemin, String strDestination) throws IOException
	{
		ZipFile zip = getZip();
		List<ZipEntry> selection = getEntrees();
		if (nIndice != TOUTES)
		{
			ZipEntry entree = trouver(selection, nIndice, strNom);
			if (entree == null)
			{
				return 1;
			}
			selection = new ArrayList<ZipEntry>();
			selection.add(entree);
		}
		File repertoire = new File(FileUtils.resolvePath(strDestination));
		for (ZipEntry entree : selection)
		{
			File cible = new File(repertoire, bAvecChemin ? entree.getName() : getNomCourt(entree.getName()));
			String strCible = cible.getCanonicalPath();
			String strBase = repertoire.getCanonicalPath();
			if (!strCible.equals(strBase) && !strCible.startsWith(strBase.endsWith(File.separator) ? strBase : strBase + File.separator))
			{
				throw new IOException(entree.getName());
			}
			if (entree.isDirectory())
			{
				if (bAvecChemin)
				{
					cible.mkdirs();
				}
				continue;
			}
			cible.getParentFile().mkdirs();
			InputStream flux = zip.getInputStream(entree);
			try
			{
				StreamUtils.copyToFile(flux, cible);
			}
			finally
			{
				flux.close();
			}
			cible.setLastModified(entree.getTime());
		}
		return 0;
	}

	/**
	 * Ajoute les fichiers, et ceux des répertoires (sous-répertoires compris) dont le nom suit strFiltre
	 * (* et ?, "" pour tous). Nom d'une entrée : le chemin du fichier si bAvecChemin, sinon son nom
	 * (relatif au répertoire donné pour un fichier d'un répertoire). Une entrée de même nom est
	 * remplacée ; bRemplaceTout retire d'abord toutes les entrées. Renvoie 0, ou 1 si un chemin
	 * n'existe pas.
	 */
	public int addEntries(String[] tabChemins, boolean bAvecChemin, String strFiltre, boolean bRemplaceTout) throws IOException
	{
		Pattern filtre = Pattern.compile(StringFormat.wildcardToRegex(strFiltre.length() > 0 ? strFiltre : "*", true), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		List<Element> ajouts = new ArrayList<Element>();
		for (String strChemin : tabChemins)
		{
			File source = new File(FileUtils.resolvePath(strChemin));
			if (!source.exists())
			{
				return 1;
			}
			if (source.isDirectory())
			{
				ArrayList<String> fichiers = new ArrayList<String>();
				FileUtils.listFiles(source, fichiers, true);
				for (String strFichier : fichiers)
				{
					File fichier = new File(strFichier);
					if (filtre.matcher(fichier.getName()).matches())
					{
						String strRelatif = strFichier.substring(source.getPath().length() + 1);
						ajouts.add(new Element(bAvecChemin ? getNomAvecChemin(fichier) : strRelatif.replace('\\', '/'), null, fichier));
					}
				}
			}
			else
			{
				ajouts.add(new Element(bAvecChemin ? getNomAvecChemin(source) : source.getName(), null, source));
			}
		}
		List<Element> elements = new ArrayList<Element>();
		if (!bRemplaceTout)
		{
			for (ZipEntry entree : getEntrees())
			{
				boolean bRemplacee = false;
				for (Element ajout : ajouts)
				{
					bRemplacee |= ajout.m_strNom.equalsIgnoreCase(entree.getName());
				}
				if (!bRemplacee)
				{
					elements.add(new Element(entree.getName(), entree, null));
				}
			}
		}
		elements.addAll(ajouts);
		ecrire(elements, null, null);
		return 0;
	}

	/**
	 * Supprime l'entrée si bSupprime, sinon la renomme en strNom. Renvoie 0, ou 1 si elle n'existe pas.
	 */
	public int updateEntry(int nIndice, String strNom, boolean bSupprime) throws IOException
	{
		List<ZipEntry> entrees = getEntrees();
		ZipEntry cible = trouver(entrees, nIndice, strNom);
		if (cible == null)
		{
			return 1;
		}
		List<Element> elements = new ArrayList<Element>();
		for (ZipEntry entree : entrees)
		{
			if (entree != cible)
			{
				elements.add(new Element(entree.getName(), entree, null));
			}
			else if (!bSupprime)
			{
				elements.add(new Element(strNom.replace('\\', '/'), entree, null));
			}
		}
		ecrire(elements, null, null);
		return 0;
	}

	/**
	 * Donne le commentaire strCommentaire à l'entrée. Renvoie 0, ou 1 si elle n'existe pas.
	 */
	public int writeValue(int nIndice, String strNom, String strCommentaire) throws IOException
	{
		List<ZipEntry> entrees = getEntrees();
		ZipEntry cible = trouver(entrees, nIndice, strNom);
		if (cible == null)
		{
			return 1;
		}
		List<Element> elements = new ArrayList<Element>();
		for (ZipEntry entree : entrees)
		{
			elements.add(new Element(entree.getName(), entree, null));
		}
		ecrire(elements, cible, strCommentaire);
		return 0;
	}

	private ZipFile getZip() throws IOException
	{
		if (m_bLibere)
		{
			throw new IOException(m_fichier.getPath());
		}
		if (m_zip == null)
		{
			m_zip = new ZipFile(m_fichier);
		}
		return m_zip;
	}

	private List<ZipEntry> getEntrees() throws IOException
	{
		List<ZipEntry> entrees = new ArrayList<ZipEntry>();
		for (Enumeration<? extends ZipEntry> e = getZip().entries(); e.hasMoreElements();)
		{
			entrees.add(e.nextElement());
		}
		return entrees;
	}

	private static ZipEntry trouver(List<ZipEntry> entrees, int nIndice, String strNom)
	{
		if (nIndice >= 1)
		{
			return nIndice <= entrees.size() ? entrees.get(nIndice - 1) : null;
		}
		for (ZipEntry entree : entrees)
		{
			if (entree.getName().equalsIgnoreCase(strNom.replace('\\', '/')))
			{
				return entree;
			}
		}
		return null;
	}

	private static String getNomCourt(String strNom)
	{
		String strSansFin = strNom.endsWith("/") ? strNom.substring(0, strNom.length() - 1) : strNom;
		return strSansFin.substring(strSansFin.lastIndexOf('/') + 1);
	}

	private static String getNomAvecChemin(File fichier)
	{
		String strChemin = fichier.getPath().replace('\\', '/');
		return strChemin.startsWith("/") ? strChemin.substring(1) : strChemin;
	}

	/**
	 * Réécrit l'archive avec ces éléments, dans cet ordre, au niveau de compression choisi ; l'entrée
	 * entreeCommentee prend le commentaire strCommentaire.
	 */
	private void ecrire(List<Element> elements, ZipEntry entreeCommentee, String strCommentaire) throws IOException
	{
		ZipFile zip = getZip();
		File temporaire = new File(m_fichier.getPath() + ".tmp");
		ZipOutputStream sortie = new ZipOutputStream(new FileOutputStream(temporaire));
		try
		{
			sortie.setLevel(m_nNiveau);
			sortie.setComment(zip.getComment());
			byte[] buffer = new byte[8192];
			for (Element element : elements)
			{
				ZipEntry entree = new ZipEntry(element.m_strNom);
				if (element.m_entree != null)
				{
					entree.setTime(element.m_entree.getTime());
					entree.setComment(element.m_entree == entreeCommentee ? strCommentaire : element.m_entree.getComment());
				}
				else
				{
					entree.setTime(element.m_source.lastModified());
				}
				sortie.putNextEntry(entree);
				InputStream flux = element.m_entree != null ? zip.getInputStream(element.m_entree) : new FileInputStream(element.m_source);
				try
				{
					int nLu;
					while ((nLu = flux.read(buffer)) > 0)
					{
						sortie.write(buffer, 0, nLu);
					}
				}
				finally
				{
					flux.close();
				}
				sortie.closeEntry();
			}
		}
		finally
		{
			sortie.close();
			close();
		}
		if (!m_fichier.delete())
		{
			temporaire.delete();
			throw new IOException(m_fichier.getPath());
		}
		if (!temporaire.renameTo(m_fichier))
		{
			throw new IOException(m_fichier.getPath());
		}
	}
}
