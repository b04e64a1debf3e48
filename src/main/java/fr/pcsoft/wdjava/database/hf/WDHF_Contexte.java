package fr.pcsoft.wdjava.database.hf;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.requete.RequeteHF;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * Contexte HF de l'application : ses fichiers, ses requêtes et ses connexions.
 */
public class WDHF_Contexte
{
	private static final WDHF_Contexte ms_instance = new WDHF_Contexte();

	private final Map<String, TableDefinition> m_fichiers = new LinkedHashMap<String, TableDefinition>();
	private final Map<String, RequeteHF> m_requetes = new LinkedHashMap<String, RequeteHF>();
	private WDHF_Connexion m_connexionParDefaut = null;

	public static WDHF_Contexte getInstance()
	{
		return ms_instance;
	}

	/**
	 * Le répertoire des fichiers de données : celui des fichiers de l'application.
	 */
	public File getDirectory()
	{
		return Application.getInstance().getFilesDirectory();
	}

	private static String getCle(String strNom)
	{
		return StringFormat.sansAccent(strNom.trim().toLowerCase());
	}

	public synchronized void addTable(TableDefinition fichier)
	{
		m_fichiers.put(getCle(fichier.getNom()), fichier);
	}

	/**
	 * Le fichier de ce nom (sans casse ni accents) : un fichier ajouté, sinon celui de l'analyse,
	 * décrit par ses rubriques ; null (et une erreur si demandé) s'il n'existe pas.
	 */
	public synchronized TableDefinition trouverFichier(String strNom, boolean bErreur)
	{
		TableDefinition fichier = strNom != null ? m_fichiers.get(getCle(strNom)) : null;
		WDFichierHF fichierHF = fichier == null && strNom != null ? WDFichierHF.getFichier(strNom.trim()) : null;
		if (fichierHF != null)
		{
			fichierHF.creationSiInexistant();
			fichier = new TableDefinition(fichierHF.getString());
			for (String strRubrique : fichierHF.getNomsRubriques())
			{
				ColumnDefinition rubrique = new ColumnDefinition(strRubrique);
				rubrique.setNomFichier(fichier.getNom());
				fichier.addColumn(rubrique);
			}
			addTable(fichier);
		}
		if (fichier == null && bErreur)
		{
			WDErreurManager.declencherErreur("Le fichier " + strNom + " n'existe pas");
		}
		return fichier;
	}

	public TableDefinition getFichier(String strNom)
	{
		return trouverFichier(strNom, true);
	}

	public TableDefinition findTable(String strNom, boolean bErreur)
	{
		return trouverFichier(strNom, bErreur);
	}

	public TableDefinition getTable(String strNom)
	{
		return trouverFichier(strNom, false);
	}

	public TableDefinition rechercherFichier(String strNom)
	{
		return trouverFichier(strNom, false);
	}

	/**
	 * Le fichier dont c'est le nom physique (le nom de la table dans la base).
	 */
	public synchronized TableDefinition getFichierPhysique(String strNom)
	{
		for (TableDefinition fichier : m_fichiers.values())
		{
			if (fichier.getSqlName(false, null).equalsIgnoreCase(strNom))
			{
				return fichier;
			}
		}
		return trouverFichier(strNom, false);
	}

	public TableDefinition rechercherFichierSecondaire(String strNom)
	{
		return getFichierPhysique(strNom);
	}

	/**
	 * La requête de ce nom : celle déjà créée, sinon celle que le projet décrit ; null sinon.
	 */
	public synchronized RequeteHF getRequete(String strNom)
	{
		RequeteHF requete = m_requetes.get(getCle(strNom));
		if (requete == null)
		{
			WDDescRequeteWDR description = WDAppelContexte.getContexte().getProjet().getRequeteWDR(strNom);
			if (description != null)
			{
				requete = new RequeteHF(description);
				m_requetes.put(getCle(strNom), requete);
			}
		}
		return requete;
	}

	public RequeteHF getQuery(String strNom)
	{
		return getRequete(strNom);
	}

	/**
	 * La connexion de ce nom : seule existe celle de la base de l'application, qui sert sans nom
	 * (ou par défaut si demandé).
	 */
	public synchronized WDHF_Connexion trouverConnexion(String strNom, boolean bParDefaut, boolean bErreur)
	{
		WDHF_Connexion connexion = null;
		if (bParDefaut || StringFormat.estVide(strNom))
		{
			if (m_connexionParDefaut == null)
			{
				m_connexionParDefaut = new WDHF_Connexion();
			}
			connexion = m_connexionParDefaut;
		}
		if (connexion == null && bErreur)
		{
			WDErreurManager.declencherErreur("La connexion " + strNom + " n'existe pas");
		}
		return connexion;
	}
}
