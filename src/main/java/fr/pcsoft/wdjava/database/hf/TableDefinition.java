package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Description d'un fichier de données : son nom et ses rubriques dans leur ordre.
 */
public class TableDefinition extends WDObjet implements DataSource
{
	private final String m_strNom;
	private final Map<String, ColumnDefinition> m_rubriques = new LinkedHashMap<String, ColumnDefinition>();
	private final ContexteSQL m_formateur = new ContexteSQL();

	public TableDefinition(String strNom)
	{
		m_strNom = strNom;
	}

	public String getName()
	{
		return m_strNom;
	}

	/**
	 * Le nom du fichier dans le code SQL, entre les délimiteurs du dialecte si demandé.
	 */
	public String getSqlName(boolean bDelimite, SqlDialect dialecte)
	{
		return ColumnDefinition.getNomSQL(m_strNom, bDelimite, dialecte);
	}

	/**
	 * Ajoute la rubrique à la fin du fichier : sa place est le nombre de rubriques qui la précèdent.
	 */
	public void addColumn(ColumnDefinition rubrique)
	{
		rubrique.setIndex(m_rubriques.size());
		m_rubriques.put(rubrique.getName(), rubrique);
	}

	public Map<String, ColumnDefinition> getColumns()
	{
		return m_rubriques;
	}

	public boolean hasPrimaryKey()
	{
		for (ColumnDefinition rubrique : m_rubriques.values())
		{
			if (rubrique.isPrimaryKey())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Ecrit les valeurs des rubriques dans le code SQL.
	 */
	public ContexteSQL getFormatter()
	{
		return m_formateur;
	}
}
