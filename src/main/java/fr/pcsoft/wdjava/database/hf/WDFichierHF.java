package fr.pcsoft.wdjava.database.hf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Fichier de données HF : une table SQLite de la base de l'analyse du projet (NomAnalyse.db dans le
 * répertoire des fichiers de l'application), avec son enregistrement en cours, sa position et sa
 * recherche en cours. La description des fichiers de l'analyse est sa ressource brute du même nom :
 * un CREATE TABLE IF NOT EXISTS par fichier, dont l'identifiant auto est l'INTEGER PRIMARY KEY.
 */
public class WDFichierHF extends WDObjet
{
	private static final Pattern CREATION = Pattern.compile("(?is)create\\s+table\\s+if\\s+not\\s+exists\\s+(\\w+)");
	private static final Map<String, WDFichierHF> ms_fichiers = new TreeMap<String, WDFichierHF>(String.CASE_INSENSITIVE_ORDER);
	private static String ms_strAnalyse = null;
	private static SQLiteDatabase ms_base = null;
	private static String ms_strDerniereErreur = "";

	private final String m_strNom;
	private final String m_strCreation;
	private final List<String> m_rubriques = new ArrayList<String>();
	private String m_strIdAuto = null;
	private final Map<String, WDObjet> m_enregistrement = new TreeMap<String, WDObjet>(String.CASE_INSENSITIVE_ORDER);
	private long m_nIdEnCours = -1;
	private boolean m_bEnDehors = true;
	private boolean m_bTrouve = false;
	private String m_strRubriqueRecherche = null;
	private WDObjet m_valeurRecherche = null;

	private WDFichierHF(String strNom, String strCreation)
	{
		m_strNom = strNom;
		m_strCreation = strCreation;
	}

	/**
	 * Le fichier de l'analyse de ce nom (sans casse ni accents), ou null s'il n'y est pas décrit.
	 */
	public static synchronized WDFichierHF getFichier(String strNom)
	{
		String strCle = normaliserNom(strNom);
		WDFichierHF fichier = ms_fichiers.get(strCle);
		if (fichier == null)
		{
			String strAnalyse = lireAnalyse();
			Matcher m = CREATION.matcher(strAnalyse);
			while (fichier == null && m.find())
			{
				if (normaliserNom(m.group(1)).equals(strCle))
				{
					int nFin = strAnalyse.indexOf(';', m.end());
					fichier = new WDFichierHF(m.group(1), strAnalyse.substring(m.start(), nFin < 0 ? strAnalyse.length() : nFin));
					ms_fichiers.put(strCle, fichier);
				}
			}
		}
		return fichier;
	}

	private static String lireAnalyse()
	{
		if (ms_strAnalyse == null)
		{
			Application application = Application.getInstance();
			Resources ressources = application.getResources();
			int nId = ressources.getIdentifier(application.getProject().getNomAnalyse(), "raw", application.getPackageName());
			try (InputStream in = ressources.openRawResource(nId))
			{
				ms_strAnalyse = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return ms_strAnalyse;
	}

	/**
	 * La base de l'analyse dans le répertoire des fichiers de l'application : rouverte si ce
	 * répertoire a changé.
	 */
	static synchronized SQLiteDatabase getBase()
	{
		File fichierBase = new File(Application.getInstance().getFilesDirectory(), Application.getInstance().getProject().getNomAnalyse() + ".db");
		if (ms_base == null || !ms_base.getPath().equals(fichierBase.getPath()))
		{
			if (ms_base != null)
			{
				ms_base.close();
			}
			ms_base = SQLiteDatabase.openOrCreateDatabase(fichierBase, null);
		}
		return ms_base;
	}

	public static String getDerniereErreur()
	{
		return ms_strDerniereErreur;
	}

	private static boolean erreur(SQLException e)
	{
		ms_strDerniereErreur = e.getMessage();
		return false;
	}

	/**
	 * HCréationSiInexistant : crée la table décrite par l'analyse si elle n'existe pas.
	 */
	public synchronized boolean creationSiInexistant()
	{
		try
		{
			getBase().execSQL(m_strCreation);
			lireDescription();
			return true;
		}
		catch (SQLException e)
		{
			return erreur(e);
		}
	}

	private void lireDescription()
	{
		if (!m_rubriques.isEmpty())
		{
			return;
		}
		try (Cursor c = getBase().rawQuery("PRAGMA table_info(" + m_strNom + ")", null))
		{
			while (c.moveToNext())
			{
				String strRubrique = c.getString(c.getColumnIndexOrThrow("name"));
				m_rubriques.add(strRubrique);
				if (c.getInt(c.getColumnIndexOrThrow("pk")) == 1 && "INTEGER".equalsIgnoreCase(c.getString(c.getColumnIndexOrThrow("type"))))
				{
					m_strIdAuto = strRubrique;
				}
			}
		}
		razEnregistrement();
	}

	private void razEnregistrement()
	{
		m_enregistrement.clear();
		for (String strRubrique : m_rubriques)
		{
			m_enregistrement.put(strRubrique, strRubrique.equals(m_strIdAuto) ? new WDEntier8() : new WDChaineA(""));
		}
	}

	/**
	 * Le nom de la rubrique telle qu'elle est dans la table, ou null.
	 */
	private String getNomRubrique(String strNom)
	{
		lireDescription();
		String strCle = normaliserNom(strNom);
		for (String strRubrique : m_rubriques)
		{
			if (normaliserNom(strRubrique).equals(strCle))
			{
				return strRubrique;
			}
		}
		return null;
	}

	/**
	 * Les noms des rubriques du fichier, dans l'ordre de la table.
	 */
	public List<String> getNomsRubriques()
	{
		lireDescription();
		return m_rubriques;
	}

	/**
	 * Vrai si le fichier a une rubrique de ce nom (sans casse ni accents).
	 */
	public boolean isRubrique(String strNom)
	{
		return getNomRubrique(strNom) != null;
	}

	/**
	 * La rubrique de ce nom (sans casse ni accents) : sa valeur est celle de l'enregistrement en cours.
	 */
	public WDObjet getRubriqueSansCasseNiAccent(String strNom)
	{
		String strRubrique = getNomRubrique(strNom);
		if (strRubrique == null)
		{
			ms_strDerniereErreur = "La rubrique " + strNom + " n'existe pas dans le fichier " + m_strNom;
			return new WDChaineA("");
		}
		return new Rubrique(strRubrique);
	}

	/**
	 * Lit le premier enregistrement qui suit l'identifiant donné (dans l'ordre des identifiants),
	 * parmi ceux de la recherche en cours s'il y en a une.
	 */
	private synchronized boolean lireApres(long nId)
	{
		lireDescription();
		String strSQL = "SELECT rowid, * FROM " + m_strNom + " WHERE rowid > ?";
		String[] tabParametres;
		if (m_strRubriqueRecherche != null)
		{
			strSQL += " AND " + m_strRubriqueRecherche + " = ?";
			tabParametres = new String[] {Long.toString(nId), m_valeurRecherche.getString()};
		}
		else
		{
			tabParametres = new String[] {Long.toString(nId)};
		}
		strSQL += " ORDER BY rowid LIMIT 1";
		return lire(strSQL, tabParametres);
	}

	/**
	 * Lit le premier enregistrement que la requête donne (rowid puis les rubriques), qui devient
	 * l'enregistrement en cours ; aucun : le fichier est en dehors.
	 */
	private synchronized boolean lire(String strSQL, String[] tabParametres)
	{
		lireDescription();
		try (Cursor c = getBase().rawQuery(strSQL, tabParametres))
		{
			m_bEnDehors = !c.moveToFirst();
			if (m_bEnDehors)
			{
				m_nIdEnCours = -1;
				razEnregistrement();
			}
			else
			{
				m_nIdEnCours = c.getLong(0);
				for (int i = 1; i < c.getColumnCount(); i++)
				{
					String strRubrique = getNomRubrique(c.getColumnName(i));
					m_enregistrement.put(strRubrique, c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? new WDEntier8(c.getLong(i)) : new WDChaineA(c.isNull(i) ? "" : c.getString(i)));
				}
			}
			return !m_bEnDehors;
		}
		catch (SQLException e)
		{
			m_bEnDehors = true;
			m_nIdEnCours = -1;
			return erreur(e);
		}
	}

	/**
	 * HLitPremier : le premier enregistrement dans l'ordre des identifiants ; annule la recherche.
	 */
	public boolean litPremier()
	{
		m_strRubriqueRecherche = null;
		m_bTrouve = lireApres(Long.MIN_VALUE);
		return m_bTrouve;
	}

	/**
	 * HLitSuivant : l'enregistrement suivant, dans la recherche en cours s'il y en a une.
	 */
	public boolean litSuivant()
	{
		m_bTrouve = lireApres(m_nIdEnCours);
		return m_bTrouve;
	}

	/**
	 * HLitRecherchePremier : le premier enregistrement dont la rubrique vaut la valeur donnée.
	 */
	public boolean litRecherchePremier(String strRubrique, WDObjet valeur)
	{
		m_strRubriqueRecherche = getNomRubrique(strRubrique);
		if (m_strRubriqueRecherche == null)
		{
			ms_strDerniereErreur = "La rubrique " + strRubrique + " n'existe pas dans le fichier " + m_strNom;
			m_bEnDehors = true;
			m_bTrouve = false;
			return false;
		}
		m_valeurRecherche = valeur.getValeur().getClone();
		m_bTrouve = lireApres(Long.MIN_VALUE);
		return m_bTrouve;
	}

	/**
	 * HAnnuleRecherche : la lecture suivante reprend tous les enregistrements.
	 */
	public void annuleRecherche()
	{
		m_strRubriqueRecherche = null;
		m_valeurRecherche = null;
	}

	/**
	 * HLit : lit l'enregistrement de ce numéro.
	 */
	public boolean lit(long nNumEnr)
	{
		m_bTrouve = lire("SELECT rowid, * FROM " + m_strNom + " WHERE rowid = ?", new String[] {Long.toString(nNumEnr)});
		return m_bTrouve;
	}

	/**
	 * HNumEnr : le numéro de l'enregistrement en cours, -1 en dehors du fichier.
	 */
	public long getNumEnr()
	{
		return m_bEnDehors ? -1 : m_nIdEnCours;
	}

	/**
	 * HNbEnr : le nombre d'enregistrements du fichier.
	 */
	public synchronized int nbEnr()
	{
		lireDescription();
		try (Cursor c = getBase().rawQuery("SELECT COUNT(*) FROM " + m_strNom, null))
		{
			return c.moveToFirst() ? c.getInt(0) : 0;
		}
		catch (SQLException e)
		{
			erreur(e);
			return 0;
		}
	}

	/**
	 * Le premier enregistrement dans l'ordre de la rubrique (décroissant si demandé ; à valeurs
	 * égales, dans l'ordre des numéros) ; annule la recherche.
	 */
	public boolean litPremier(String strRubrique, boolean bDescendant)
	{
		m_strRubriqueRecherche = null;
		String strCle = getNomRubrique(strRubrique);
		if (strCle == null)
		{
			ms_strDerniereErreur = "La rubrique " + strRubrique + " n'existe pas dans le fichier " + m_strNom;
			m_bEnDehors = true;
		}
		m_bTrouve = strCle != null && lire("SELECT rowid, * FROM " + m_strNom + " ORDER BY " + getOrdre(strCle, bDescendant) + " LIMIT 1", null);
		return m_bTrouve;
	}

	/**
	 * L'enregistrement situé nNb enregistrements après l'enregistrement en cours, dans l'ordre de la
	 * rubrique (décroissant si demandé).
	 */
	public boolean litSuivant(String strRubrique, boolean bDescendant, int nNb)
	{
		String strCle = getNomRubrique(strRubrique);
		if (strCle == null || m_bEnDehors || nNb < 1)
		{
			m_bTrouve = false;
			return false;
		}
		String strValeur = m_enregistrement.get(strCle).getString();
		String strSens = bDescendant ? " < ?" : " > ?";
		m_bTrouve = lire("SELECT rowid, * FROM " + m_strNom + " WHERE " + strCle + strSens + " OR (" + strCle + " = ? AND rowid" + strSens + ") ORDER BY " + getOrdre(strCle, bDescendant) + " LIMIT 1 OFFSET ?",
				new String[] {strValeur, strValeur, Long.toString(m_nIdEnCours), Integer.toString(nNb - 1)});
		return m_bTrouve;
	}

	/**
	 * Le nombre d'enregistrements qui précèdent l'enregistrement en cours dans l'ordre de la rubrique
	 * (décroissant si demandé) ; -1 en dehors du fichier.
	 */
	public synchronized int getRang(String strRubrique, boolean bDescendant)
	{
		String strCle = getNomRubrique(strRubrique);
		if (strCle == null || m_bEnDehors)
		{
			return -1;
		}
		String strValeur = m_enregistrement.get(strCle).getString();
		String strSens = bDescendant ? " > ?" : " < ?";
		try (Cursor c = getBase().rawQuery("SELECT COUNT(*) FROM " + m_strNom + " WHERE " + strCle + strSens + " OR (" + strCle + " = ? AND rowid" + strSens + ")",
				new String[] {strValeur, strValeur, Long.toString(m_nIdEnCours)}))
		{
			return c.moveToFirst() ? c.getInt(0) : -1;
		}
		catch (SQLException e)
		{
			erreur(e);
			return -1;
		}
	}

	private static String getOrdre(String strRubrique, boolean bDescendant)
	{
		return bDescendant ? strRubrique + " DESC, rowid DESC" : strRubrique + ", rowid";
	}

	public boolean isEnDehors()
	{
		return m_bEnDehors;
	}

	public boolean isTrouve()
	{
		return m_bTrouve;
	}

	private ContentValues getValeursEnregistrement()
	{
		ContentValues valeurs = new ContentValues();
		for (String strRubrique : m_rubriques)
		{
			if (!strRubrique.equals(m_strIdAuto))
			{
				valeurs.put(strRubrique, m_enregistrement.get(strRubrique).getString());
			}
		}
		return valeurs;
	}

	/**
	 * HAjoute : ajoute l'enregistrement en cours, qui reçoit son identifiant auto et devient
	 * l'enregistrement en cours.
	 */
	public synchronized boolean ajoute()
	{
		lireDescription();
		try
		{
			m_nIdEnCours = getBase().insertOrThrow(m_strNom, null, getValeursEnregistrement());
			if (m_strIdAuto != null)
			{
				m_enregistrement.put(m_strIdAuto, new WDEntier8(m_nIdEnCours));
			}
			m_bEnDehors = false;
			return true;
		}
		catch (SQLException e)
		{
			return erreur(e);
		}
	}

	/**
	 * HModifie : écrit l'enregistrement en cours à sa place.
	 */
	public synchronized boolean modifie()
	{
		if (m_bEnDehors)
		{
			ms_strDerniereErreur = "Aucun enregistrement en cours dans le fichier " + m_strNom;
			return false;
		}
		try
		{
			return getBase().update(m_strNom, getValeursEnregistrement(), "rowid = ?", new String[] {Long.toString(m_nIdEnCours)}) == 1;
		}
		catch (SQLException e)
		{
			return erreur(e);
		}
	}

	/**
	 * HSupprime : supprime l'enregistrement en cours.
	 */
	public synchronized boolean supprime()
	{
		if (m_bEnDehors)
		{
			ms_strDerniereErreur = "Aucun enregistrement en cours dans le fichier " + m_strNom;
			return false;
		}
		try
		{
			return getBase().delete(m_strNom, "rowid = ?", new String[] {Long.toString(m_nIdEnCours)}) == 1;
		}
		catch (SQLException e)
		{
			return erreur(e);
		}
	}

	@Override
	public String getString()
	{
		return m_strNom;
	}

	/**
	 * Une rubrique du fichier : lue et écrite dans l'enregistrement en cours.
	 */
	private class Rubrique extends WDObjet
	{
		private final String m_strRubrique;

		Rubrique(String strRubrique)
		{
			m_strRubrique = strRubrique;
		}

		@Override
		public WDObjet getValeur()
		{
			return m_enregistrement.get(m_strRubrique);
		}

		@Override
		public String getString()
		{
			return getValeur().getString();
		}

		@Override
		public long getLong()
		{
			return getValeur().getLong();
		}

		@Override
		public double getDouble()
		{
			return getValeur().getDouble();
		}

		@Override
		public boolean getBoolean()
		{
			return getValeur().getBoolean();
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			getValeur().setValeur(valeur);
		}
	}
}
