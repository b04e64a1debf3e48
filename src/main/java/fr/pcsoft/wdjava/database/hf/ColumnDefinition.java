package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.database.hf.dialect.AbstractJdbcDialect;

/**
 * Rubrique d'un fichier de données : son nom, son type HF, sa taille, sa place dans le fichier et
 * sa clé. Une clé composée ne se stocke pas : ses composantes sont d'autres rubriques du fichier.
 */
public class ColumnDefinition extends ElementHF implements DataField
{
	private final String m_strNom;
	private final int m_nType;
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
				return 0;
			default:
				return "";
		}
	}

	public boolean isDefaultDisabled()
	{
		return isIdentifier() || m_nType == 28 || m_nType == 30;
	}
}
