package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;

import fr.pcsoft.wdjava.database.hf.dialect.AbstractJdbcDialect;

/**
 * Rubrique d'un fichier de données : son nom, son type HF, sa taille, sa place dans le fichier et
 * sa clé. Une clé composée ne se stocke pas : ses composantes sont d'autres rubriques du fichier.
 */
public class ColumnDefinition extends ElementHF implements DataField
{
	private String m_strNom;
	private final int m_nType;
	private String m_strNomRubrique = null;
	private String m_strNomFichier = "";
	private TableDefinition m_table = null;
	private long m_nIdentifiant = 0;
	private boolean m_bIndicateur = true;
	private int m_nTaille = 0;
	private int m_nIndice = 0;
	private int m_nTypeCle = 0;
	private boolean m_bNullSupporte = false;
	private final Map<String, Boolean> m_composantes = new LinkedHashMap<String, Boolean>();

	public ColumnDefinition(String strNom)
	{
		this(strNom, 0);
	}

	public ColumnDefinition(String strNom, int nType)
	{
		m_strNom = strNom;
		m_nType = nType;
	}

	public String getName()
	{
		return m_strNom;
	}

	/**
	 * Le nom de la rubrique dans le code SQL, entre les délimiteurs du dialecte si demandé.
	 */
	public String getSqlName(boolean bDelimite, SqlDialect dialecte)
	{
		return getNomSQL(m_strNom, bDelimite, dialecte);
	}

	static String getNomSQL(String strNom, boolean bDelimite, SqlDialect dialecte)
	{
		if (bDelimite && dialecte instanceof AbstractJdbcDialect)
		{
			return ((AbstractJdbcDialect) dialecte).quoteIdentifier(strNom);
		}
		if (bDelimite && dialecte instanceof DatabaseAccess)
		{
			return ((DatabaseAccess) dialecte).quote(strNom);
		}
		return strNom;
	}

	public int getType()
	{
		return m_nType;
	}

	public int getSize()
	{
		return m_nTaille;
	}

	public void setSize(int nTaille)
	{
		m_nTaille = nTaille;
	}

	/**
	 * La place de la rubrique dans les lignes lues du fichier.
	 */
	public int getIndex()
	{
		return m_nIndice;
	}

	void setIndex(int nIndice)
	{
		m_nIndice = nIndice;
	}

	/**
	 * Identifiant automatique (sur 8 ou sur 4 octets) : la base donne sa valeur.
	 */
	public boolean isIdentifier()
	{
		return m_nType == 24 || m_nType == 38;
	}

	/**
	 * 0 : pas de clé ; 1 : clé unique ; 2 : clé avec doublons.
	 */
	public int getKeyType()
	{
		return m_nTypeCle;
	}

	public void setKind(int nTypeCle)
	{
		m_nTypeCle = nTypeCle;
	}

	public boolean isKey()
	{
		return m_nTypeCle != 0;
	}

	/**
	 * La clé primaire est l'identifiant automatique à clé unique.
	 */
	public boolean isPrimaryKey()
	{
		return isIdentifier() && m_nTypeCle == 1;
	}

	/**
	 * Une composante de la clé composée (sens croissant ou non).
	 */
	public void setKeyFlag(String strRubrique, boolean bCroissant)
	{
		m_composantes.put(strRubrique, bCroissant);
	}

	public Map<String, Boolean> getComponents()
	{
		return m_composantes;
	}

	public boolean isCompositeKey()
	{
		return !m_composantes.isEmpty();
	}

	/**
	 * Une clé (hors clé primaire et clé composée) s'accompagne de son index.
	 */
	public boolean hasExtraStatement()
	{
		return isKey() && !isPrimaryKey() && !isCompositeKey();
	}

	public void setEmpty(boolean bNullSupporte)
	{
		m_bNullSupporte = bNullSupporte;
	}

	public boolean isNullable()
	{
		return m_bNullSupporte;
	}

	/**
	 * Sans NULL, une rubrique vaut par défaut la valeur vide de son type : 0 pour un nombre, ""
	 * sinon ; un identifiant automatique, un binaire ou un mémo n'a pas de valeur par défaut.
	 */
	public Object getDefaultValue()
	{
		if (m_bNullSupporte || isDefaultDisabled())
		{
			return null;
		}
		return estNumerique() ? (Object) 0 : "";
	}

	public boolean isDefaultDisabled()
	{
		return isIdentifier() || m_nType == 28 || m_nType == 30;
	}

	public String getNom()
	{
		return getName();
	}

	public void setNom(String strNom)
	{
		m_strNom = strNom;
	}

	/**
	 * Le nom de la rubrique dans son fichier (le nom de la colonne si elle n'a pas d'alias).
	 */
	public String getNomRubrique()
	{
		return m_strNomRubrique != null ? m_strNomRubrique : m_strNom;
	}

	public void setNomRubrique(String strNom)
	{
		m_strNomRubrique = strNom;
	}

	public String getNomFichier()
	{
		return m_strNomFichier;
	}

	public void setNomFichier(String strNom)
	{
		m_strNomFichier = strNom != null ? strNom : "";
	}

	public TableDefinition getTable()
	{
		return m_table;
	}

	public void setTable(TableDefinition table)
	{
		m_table = table;
	}

	public void setIdentifiant(long nIdentifiant)
	{
		m_nIdentifiant = nIdentifiant;
	}

	public void setIndicateur(boolean bIndicateur)
	{
		m_bIndicateur = bIndicateur;
	}

	/**
	 * La rubrique n'est pas celle d'un fichier : une expression calculée par le code SQL.
	 */
	public boolean estCalculee()
	{
		return m_strNomFichier.isEmpty();
	}

	/**
	 * Priorité de parcours : clé primaire, puis clé unique, puis clé avec doublons.
	 */
	public int getPriorite()
	{
		return isPrimaryKey() ? 3 : m_nTypeCle == 1 ? 2 : m_nTypeCle == 2 ? 1 : 0;
	}

	/**
	 * Le type HF que prend une colonne de requête qui reprend cette rubrique.
	 */
	public int getPertinence()
	{
		return m_nType;
	}

	/**
	 * Une valeur numérique s'écrit comme un nombre dans le code SQL.
	 */
	public boolean necessiteConversion()
	{
		return estNumerique() || isIdentifier();
	}

	/**
	 * Les types HF numériques (leur valeur par défaut est 0).
	 */
	private boolean estNumerique()
	{
		switch (m_nType)
		{
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
			case 41:
				return true;
			default:
				return false;
		}
	}

	public Object convertirValeur(WDObjet valeur)
	{
		if (!necessiteConversion())
		{
			return valeur.getString();
		}
		double dValeur = valeur.getDouble();
		return dValeur == Math.rint(dValeur) ? (Object) Long.valueOf((long) dValeur) : (Object) Double.valueOf(dValeur);
	}

	public String getExpression(boolean bAvecFichier)
	{
		return bAvecFichier && !m_strNomFichier.isEmpty() ? m_strNomFichier + "." + getNomRubrique() : getNomRubrique();
	}

	public String getNomComplet(boolean bDelimite, SqlDialect dialecte)
	{
		String strNom = getNomSQL(m_strNomFichier.isEmpty() ? m_strNom : getNomRubrique(), bDelimite, dialecte);
		return m_strNomFichier.isEmpty() ? strNom : getNomSQL(m_strNomFichier, bDelimite, dialecte) + "." + strNom;
	}

	public ColumnDefinition copier()
	{
		ColumnDefinition copie = new ColumnDefinition(m_strNom, m_nType);
		copie.m_nTaille = m_nTaille;
		copie.m_nTypeCle = m_nTypeCle;
		copie.m_bNullSupporte = m_bNullSupporte;
		copie.m_composantes.putAll(m_composantes);
		copie.m_strNomRubrique = m_strNomRubrique;
		copie.m_strNomFichier = m_strNomFichier;
		copie.m_nIdentifiant = m_nIdentifiant;
		copie.m_bIndicateur = m_bIndicateur;
		return copie;
	}

	/**
	 * La valeur de la rubrique dans l'enregistrement en cours de son fichier (ou de sa requête).
	 */
	@Override
	public WDObjet getValeur()
	{
		return m_table != null ? m_table.getValeurRubrique(this) : super.getValeur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (m_table != null)
		{
			getValeur().setValeur(valeur);
		}
	}
}
