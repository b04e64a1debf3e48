package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.ElementRubrique;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.select.SQLiteAccess;

/**
 * Description d'un fichier de données (ou d'une requête) : son nom et ses rubriques dans leur ordre,
 * et son parcours. Un fichier se lit par son fichier HF (WDFichierHF) ; une requête exécutée se lit
 * dans les lignes que son accès à la base (getDriver()) a rendues.
 */
public class TableDefinition extends WDObjet implements DataSource
{
	private final String m_strNom;
	protected final Map<String, ColumnDefinition> rubriques = new LinkedHashMap<String, ColumnDefinition>();
	private final ContexteSQL m_formateur = new ContexteSQL();
	protected ColumnDefinition rubriqueParDefaut = null;
	protected int idRequete = -1;
	protected boolean succesForce = false;
	protected String options = "";
	protected String nomConnexion = "";
	private String m_strNomPhysique = null;
	private SQLiteAccess m_driver = null;
	private RowFetcher m_lignes = null;
	private int m_nPosition = -1;
	private boolean m_bTrouve = false;
	private boolean m_bEnDehors = true;
	private ColumnDefinition m_rubRecherche = null;
	private String m_strValeurRecherche = null;

	public TableDefinition(String strNom)
	{
		m_strNom = strNom;
	}

	public String getName()
	{
		return m_strNom;
	}

	public String getNom()
	{
		return getName();
	}

	/**
	 * Le nom du fichier dans le code SQL, entre les délimiteurs du dialecte si demandé.
	 */
	public String getSqlName(boolean bDelimite, SqlDialect dialecte)
	{
		return ColumnDefinition.getNomSQL(m_strNomPhysique != null ? m_strNomPhysique : m_strNom, bDelimite, dialecte);
	}

	public String getNomSQL(boolean alias, ContexteSQL context)
	{
		return getSqlName(false, null);
	}

	public WDChaine getNomPhysique()
	{
		return new WDChaine(getSqlName(false, null));
	}

	public void setNomPhysique(String s)
	{
		m_strNomPhysique = s;
	}

	public String getNomFichier()
	{
		return getNom();
	}

	public String getNomFichierPrincipal()
	{
		return getSqlName(true, null);
	}

	/**
	 * Ajoute la rubrique à la fin du fichier : sa place est le nombre de rubriques qui la précèdent.
	 */
	public void addColumn(ColumnDefinition rubrique)
	{
		rubrique.setIndex(rubriques.size());
		rubrique.setTable(this);
		rubriques.put(rubrique.getName(), rubrique);
	}

	public void ajouterChamp(ColumnDefinition rubrique)
	{
		addColumn(rubrique);
	}

	public Map<String, ColumnDefinition> getColumns()
	{
		return rubriques;
	}

	public Map<String, ColumnDefinition> getRubriques()
	{
		return rubriques;
	}

	/**
	 * La rubrique de ce nom, sans tenir compte de la casse ni des accents ; null si elle n'existe pas.
	 */
	public ElementHF rechercherRubrique(String strNom)
	{
		if (strNom == null)
		{
			return null;
		}
		String strCle = StringFormat.sansAccent(strNom.trim().toLowerCase());
		for (ColumnDefinition rubrique : rubriques.values())
		{
			if (StringFormat.sansAccent(rubrique.getName().toLowerCase()).equals(strCle))
			{
				return rubrique;
			}
		}
		return null;
	}

	public ElementHF getRubrique(String strNom)
	{
		return rechercherRubrique(strNom);
	}

	public DataField getField(String strNom)
	{
		return (ColumnDefinition) rechercherRubrique(strNom);
	}

	public ElementRubrique getRubriqueSansCasseNiAccent(String strNom)
	{
		ElementHF rubrique = rechercherRubrique(strNom);
		if (rubrique == null)
		{
			WDErreurManager.declencherErreur("La rubrique " + strNom + " n'existe pas dans " + getNom());
		}
		return rubrique;
	}

	public WDObjet chercherSousElement(String strNom)
	{
		return rechercherRubrique(strNom);
	}

	public Object[] getChamps(ColumnDefinition rubNotInc)
	{
		return rubriques.values().toArray();
	}

	/**
	 * La rubrique de parcours par défaut : la clé de plus grande priorité, sinon la première rubrique.
	 */
	public ColumnDefinition getChampParDefaut()
	{
		if (rubriqueParDefaut == null)
		{
			for (ColumnDefinition rubrique : rubriques.values())
			{
				if (rubriqueParDefaut == null || rubrique.getPriorite() > rubriqueParDefaut.getPriorite())
				{
					rubriqueParDefaut = rubrique;
				}
			}
		}
		return rubriqueParDefaut;
	}

	public boolean hasPrimaryKey()
	{
		for (ColumnDefinition rubrique : rubriques.values())
		{
			if (rubrique.isPrimaryKey())
			{
				return true;
			}
		}
		return false;
	}

	public WDBooleen getNullSupporte()
	{
		for (ColumnDefinition rubrique : rubriques.values())
		{
			if (rubrique.isNullable())
			{
				return new WDBooleen(true);
			}
		}
		return new WDBooleen(false);
	}

	/**
	 * Ecrit les valeurs des rubriques dans le code SQL.
	 */
	public ContexteSQL getFormatter()
	{
		return m_formateur;
	}

	public ContexteSQL getContexteSQL()
	{
		return getFormatter();
	}

	/**
	 * Les noms des rubriques données, séparés par des virgules (préfixés du nom du fichier si demandé).
	 */
	public String formaterParametres(Object[] listRubs, boolean inclureNom)
	{
		StringBuilder sb = new StringBuilder();
		for (Object rubrique : listRubs)
		{
			if (sb.length() > 0)
			{
				sb.append(", ");
			}
			sb.append(((ColumnDefinition) rubrique).getExpression(inclureNom));
		}
		return sb.toString();
	}

	/**
	 * Le code SQL qui lit les enregistrements dans l'ordre de la rubrique.
	 */
	public String genererCodeFiltre(ColumnDefinition rub, boolean pivot)
	{
		return "SELECT " + formaterParametres(getChamps(rub), false) + " FROM " + getSqlName(false, null) + " ORDER BY " + rub.getExpression(false);
	}

	public boolean isRequete()
	{
		return false;
	}

	public WDObjet getConnexion()
	{
		return new WDChaine(nomConnexion);
	}

	public void setNomConnexion(String strNom)
	{
		nomConnexion = strNom != null ? strNom : "";
	}

	public void setNomConnexionParDefaut(String strNom)
	{
		setNomConnexion(strNom);
	}

	public void setOptions(String strOptions)
	{
		options = strOptions;
	}

	/**
	 * Accès natif : les données sont dans la base de l'application (aucune connexion nommée).
	 */
	public boolean estAccesNatif()
	{
		return StringFormat.estVide(nomConnexion);
	}

	public WDHF_Connexion trouverConnexion(String strNom, boolean bParDefaut, boolean bErreur)
	{
		return WDHF_Contexte.getInstance().trouverConnexion(StringFormat.estVide(strNom) ? nomConnexion : strNom, bParDefaut, bErreur);
	}

	/**
	 * L'exécution par la connexion a échoué : son erreur est déclenchée.
	 */
	public void signalerErreurExecution(WDHF_Connexion connexion, String strNom)
	{
		WDHF_Manager.traiterErreur(connexion.getExecuteur());
	}

	public boolean forcerSucces(String codeRequete, int nAction)
	{
		return succesForce = true;
	}

	/**
	 * L'accès à la base qui exécute le code SQL de ce fichier ou de cette requête.
	 */
	public SQLiteAccess getDriver()
	{
		if (m_driver == null)
		{
			m_driver = new SQLiteAccess(WDFichierHF.getBase());
		}
		return m_driver;
	}

	public Object getHandle()
	{
		return this;
	}

	/**
	 * Après une exécution par la connexion : les rubriques sont les colonnes de son résultat.
	 */
	public void synchroniserRubriques()
	{
		m_driver = trouverConnexion("", true, false).getExecuteur();
		m_lignes = null;
		try
		{
			for (DbEntry colonne : m_driver.getColonnes(idRequete))
			{
				if (rechercherRubrique(colonne.getNom()) == null)
				{
					ajouterChamp(new ColumnDefinition(colonne.getNom(), colonne.getType()));
				}
			}
		}
		catch (fr.pcsoft.wdjava.jni.WDJNIException e)
		{
			WDHF_Manager.traiterException(e, m_driver);
		}
	}

	public boolean terminer()
	{
		if (m_driver != null)
		{
			m_driver.fermerRequete();
		}
		m_lignes = null;
		m_nPosition = -1;
		m_bEnDehors = true;
		return true;
	}

	public void reinitialiser(boolean cache)
	{
		terminer();
		m_bTrouve = false;
		m_rubRecherche = null;
		rubriqueParDefaut = null;
		succesForce = false;
	}

	public boolean validerEtReinitialiser()
	{
		reinitialiser(true);
		return true;
	}

	public void release()
	{
		terminer();
		rubriques.clear();
		m_driver = null;
	}

	protected TableDefinition creerCopie(String nomLogique)
	{
		return new TableDefinition(nomLogique);
	}

	public WDObjet dupliquer(boolean recurse)
	{
		TableDefinition copie = creerCopie(getNom());
		for (ColumnDefinition rubrique : rubriques.values())
		{
			copie.ajouterChamp(rubrique.copier());
		}
		copie.m_strNomPhysique = m_strNomPhysique;
		return copie;
	}

	public void setTrouve(boolean bTrouve)
	{
		m_bTrouve = bTrouve;
	}

	public void setEnDehors(boolean bEnDehors)
	{
		m_bEnDehors = bEnDehors;
	}

	public boolean isFound()
	{
		return m_bTrouve;
	}

	// Les lignes du résultat de la requête, lues à la première demande ; null pour un fichier.
	private RowFetcher getLignes()
	{
		if (m_lignes == null && m_driver != null && m_driver.hasRequete())
		{
			m_lignes = new RowFetcher();
			m_driver.fetchRows(this, m_lignes);
		}
		return m_lignes;
	}

	private WDFichierHF getFichierHF()
	{
		return getLignes() == null ? WDFichierHF.getFichier(getNom()) : null;
	}

	/**
	 * La valeur de la rubrique dans l'enregistrement (ou la ligne) en cours.
	 */
	WDObjet getValeurRubrique(ColumnDefinition rubrique)
	{
		RowFetcher lignes = getLignes();
		if (lignes == null)
		{
			WDFichierHF fichier = WDFichierHF.getFichier(getNom());
			return fichier != null ? fichier.getRubriqueSansCasseNiAccent(rubrique.getNomRubrique()).getValeur() : new WDChaineA("");
		}
		Object valeur = m_nPosition >= 0 && m_nPosition < lignes.getRowCount() ? lignes.getRow(m_nPosition)[rubrique.getIndex()] : null;
		if (valeur instanceof WDObjet)
		{
			return (WDObjet) valeur;
		}
		if (valeur instanceof Float || valeur instanceof Double)
		{
			return new WDReel(((Number) valeur).doubleValue());
		}
		if (valeur instanceof Number)
		{
			return new WDEntier8(((Number) valeur).longValue());
		}
		return new WDChaineA(valeur != null ? valeur.toString() : "");
	}

	private int getNbLignes()
	{
		RowFetcher lignes = getLignes();
		return lignes != null ? lignes.getRowCount() : 0;
	}

	private boolean positionner(int nPosition)
	{
		m_bEnDehors = nPosition < 0 || nPosition >= getNbLignes();
		m_nPosition = m_bEnDehors ? -1 : nPosition;
		return !m_bEnDehors;
	}

	/**
	 * Lit le premier enregistrement dans l'ordre de la rubrique (dans l'ordre des lignes pour une requête).
	 */
	public boolean lirePremier(ColumnDefinition rubrique, boolean bDescendant)
	{
		m_rubRecherche = null;
		WDFichierHF fichier = getFichierHF();
		if (fichier != null)
		{
			m_bTrouve = fichier.litPremier(rubrique.getNomRubrique(), bDescendant);
			m_bEnDehors = fichier.isEnDehors();
			return m_bTrouve;
		}
		return m_bTrouve = positionner(bDescendant ? getNbLignes() - 1 : 0);
	}

	/**
	 * Lit l'enregistrement suivant, parmi ceux de la recherche en cours s'il y en a une.
	 */
	public boolean lireSuivant(ColumnDefinition rubrique, boolean bDescendant)
	{
		WDFichierHF fichier = getFichierHF();
		if (fichier != null)
		{
			m_bTrouve = m_rubRecherche != null ? fichier.litSuivant() : fichier.litSuivant(rubrique.getNomRubrique(), bDescendant, 1);
			m_bEnDehors = fichier.isEnDehors();
			return m_bTrouve;
		}
		int nPas = bDescendant ? -1 : 1;
		int nPosition = m_nPosition + nPas;
		while (m_rubRecherche != null && nPosition >= 0 && nPosition < getNbLignes() && !egaleRecherche(nPosition))
		{
			nPosition += nPas;
		}
		return m_bTrouve = positionner(nPosition);
	}

	private boolean egaleRecherche(int nPosition)
	{
		Object valeur = getLignes().getRow(nPosition)[m_rubRecherche.getIndex()];
		return valeur != null && String.valueOf(valeur instanceof WDObjet ? ((WDObjet) valeur).getString() : valeur).equals(m_strValeurRecherche);
	}

	/**
	 * Recherche le premier enregistrement dont la rubrique vaut la valeur donnée.
	 */
	public boolean seek(ColumnDefinition rubrique, WDObjet valeur, boolean bGeneriqueIgnore, boolean bPremier, long nOptions)
	{
		m_rubRecherche = rubrique;
		m_strValeurRecherche = valeur.getString();
		WDFichierHF fichier = getFichierHF();
		if (fichier != null)
		{
			m_bTrouve = fichier.litRecherchePremier(rubrique.getNomRubrique(), valeur);
			m_bEnDehors = fichier.isEnDehors();
			return true;
		}
		int nPosition = 0;
		while (nPosition < getNbLignes() && !egaleRecherche(nPosition))
		{
			nPosition++;
		}
		m_bTrouve = positionner(nPosition);
		return true;
	}

	public void annulerRecherche()
	{
		m_rubRecherche = null;
		WDFichierHF fichier = getFichierHF();
		if (fichier != null)
		{
			fichier.annuleRecherche();
		}
	}

	/**
	 * Mémorise la position en cours (numéro d'enregistrement ou rang de ligne) auprès du gestionnaire.
	 */
	public int savePosition(ColumnDefinition rubrique, int nMode)
	{
		WDFichierHF fichier = getFichierHF();
		return WDHF_Manager.savePosition(this, fichier != null ? fichier.getNumEnr() : m_nPosition);
	}

	void restaurerPosition(long nPosition)
	{
		m_rubRecherche = null;
		WDFichierHF fichier = getFichierHF();
		if (fichier != null)
		{
			fichier.annuleRecherche();
			if (nPosition >= 0)
			{
				fichier.lit(nPosition);
			}
			return;
		}
		positionner((int) nPosition);
	}
}
