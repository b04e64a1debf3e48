package fr.pcsoft.wdjava.database.hf.dialect;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.ContexteSQL;
import fr.pcsoft.wdjava.database.hf.ExtraStatements;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParserImpl;
import fr.pcsoft.wdjava.database.hf.select.QueryBuilder;

/**
 * Dialecte SQL d'une base jointe par JDBC : la connexion, la dernière erreur du pilote et
 * l'écriture du code SQL que chaque base écrit à sa façon.
 */
public abstract class AbstractJdbcDialect implements SqlDialect
{
	private static final ContexteSQL ms_formateur = new ContexteSQL();

	protected Connection connection = null;
	protected int errorCode = 0;
	protected String errorMessage = null;

	public abstract String buildColumnDefinition(TableDefinition fichier, ColumnDefinition rubrique);

	public abstract String[] buildCreateTableStatements(TableDefinition fichier);

	public abstract boolean isAutoIncrement(TableDefinition fichier, ColumnDefinition rubrique);

	public abstract long queryLongValue(TableDefinition fichier, ColumnDefinition rubrique);

	public abstract String quoteIdentifier(String strNom);

	/**
	 * Ouvre la connexion à l'URL JDBC donnée.
	 */
	public boolean connect(String strURL, String strServeur, String strBase, String strUtilisateur, String strMotDePasse)
	{
		try
		{
			connection = DriverManager.getConnection(strURL, strUtilisateur, strMotDePasse);
			return true;
		}
		catch (SQLException e)
		{
			erreur(e);
			return false;
		}
	}

	private void erreur(SQLException e)
	{
		errorCode = mapSqlException(e);
		errorMessage = e.getLocalizedMessage();
	}

	/**
	 * Le code d'erreur retenu pour une erreur du pilote : le sien.
	 */
	protected int mapSqlException(SQLException e)
	{
		return e.getErrorCode();
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	/**
	 * Le message de la dernière erreur du pilote.
	 */
	public String getErrorMessage(int nCode)
	{
		return errorMessage != null ? errorMessage : "";
	}

	/**
	 * Exécute l'ordre SQL avec ses paramètres (un par ?, dans l'ordre).
	 */
	public boolean executeStatement(String strSQL, Object[] tabParametres)
	{
		try (PreparedStatement ordre = connection.prepareStatement(strSQL))
		{
			for (int i = 0; tabParametres != null && i < tabParametres.length; i++)
			{
				ordre.setObject(i + 1, tabParametres[i]);
			}
			ordre.execute();
			return true;
		}
		catch (SQLException e)
		{
			erreur(e);
			return false;
		}
	}

	/**
	 * Exécute la requête en ne lisant au plus que nLignes lignes (toutes si nLignes <= 0) : vrai si
	 * la base l'accepte.
	 */
	public boolean checkWithLength(String strSQL, int nLignes)
	{
		try (Statement ordre = connection.createStatement())
		{
			if (nLignes > 0)
			{
				ordre.setMaxRows(nLignes);
			}
			ordre.executeQuery(strSQL).close();
			return true;
		}
		catch (SQLException e)
		{
			erreur(e);
			return false;
		}
	}

	/**
	 * La valeur de la colonne dans la ligne en cours du résultat.
	 */
	protected Object readValue(ColumnDefinition rubrique, ResultSet resultat, int nColonne) throws SQLException
	{
		return resultat.getObject(nColonne);
	}

	public String formatValue(ColumnDefinition rubrique, Object valeur, int nOptions)
	{
		return ms_formateur.formatValue(rubrique, valeur, nOptions);
	}

	/**
	 * La valeur telle que le pilote la reçoit : sans conversion.
	 */
	public Object convertValue(Object valeur, int nType)
	{
		return valeur;
	}

	public Object getDefaultValue()
	{
		return null;
	}

	public int getDefaultScale()
	{
		return 0;
	}

	/**
	 * Le délimiteur des identifiants de la base.
	 */
	public String getKeyword()
	{
		try
		{
			return connection.getMetaData().getIdentifierQuoteString().trim();
		}
		catch (SQLException e)
		{
			erreur(e);
			return "";
		}
	}

	public String getProductName()
	{
		try
		{
			return connection.getMetaData().getDatabaseProductName();
		}
		catch (SQLException e)
		{
			erreur(e);
			return "";
		}
	}

	/**
	 * Le type SQL d'une rubrique de ce type HF.
	 */
	public String getTypeName(int nType)
	{
		switch (nType)
		{
			case 3:
			case 4:
			case 9:
			case 36:
			case 37:
				return "SMALLINT";
			case 5:
			case 26:
			case 38:
				return "INTEGER";
			case 24:
			case 25:
			case 27:
				return "BIGINT";
			case 6:
				return "REAL";
			case 7:
			case 41:
				return "DOUBLE PRECISION";
			case 11:
				return "DATE";
			case 14:
				return "TIME";
			case 34:
				return "TIMESTAMP";
			case 28:
			case 30:
				return "BLOB";
			default:
				return "VARCHAR";
		}
	}

	/**
	 * Les noms des rubriques du fichier, séparés par des virgules.
	 */
	public String buildColumnList(TableDefinition fichier)
	{
		StringBuilder liste = new StringBuilder();
		for (String strNom : fichier.getColumns().keySet())
		{
			liste.append(liste.length() > 0 ? ", " : "").append(quoteIdentifier(strNom));
		}
		return liste.toString();
	}

	/**
	 * Une colonne : son nom, son type, sa taille entre parenthèses (si elle en a une), puis le texte
	 * qui suit le nom et celui qui précède la taille.
	 */
	public String buildColumnSpec(String strNom, String strType, String strApresNom, String strAvantTaille, int nTaille)
	{
		return strNom + " " + strType + (nTaille > -1 ? "(" + nTaille + ")" : "") + strApresNom + strAvantTaille;
	}

	/**
	 * Une colonne de grande taille : la taille de la colonne, ou à défaut celle du fichier.
	 */
	public String buildColumnSpecLong(String strNom, String strType, String strApresNom, String strAvantTaille, long nTailleColonne,
		long nTailleFichier, String strAvantPrecision, boolean bLongCorrige)
	{
		return buildColumnSpec(strNom, strType, strApresNom, strAvantTaille, (int) (nTailleColonne != 0 ? nTailleColonne : nTailleFichier));
	}

	public String buildAdditionalStatement(TableDefinition fichier, ColumnDefinition rubrique)
	{
		return ExtraStatements.build(fichier, rubrique);
	}

	/**
	 * La rubrique d'un autre fichier : Fichier.Rubrique.
	 */
	public String formatReference(String strRubrique, String strFichier)
	{
		return quoteIdentifier(strFichier) + "." + quoteIdentifier(strRubrique);
	}

	public String formatIndexClause(String strFichier, String strRubrique, String strOperateur, String strValeur, int nMax)
	{
		return QueryBuilder.buildWhereClause(strFichier, strRubrique, strOperateur, strValeur, nMax);
	}

	public String formatLimitClause(String strRubriques, String strFichier, String strCondition, String strOrdre, long nNombre, long nDebut,
		String strGroupe, boolean bDistinct)
	{
		return QueryBuilder.buildRangeClause(strRubriques, strFichier, strCondition, strOrdre, nNombre, nDebut, strGroupe, bDistinct);
	}

	public SqlParser createParser()
	{
		return new SqlParserImpl(this);
	}

	public boolean supportsBatch()
	{
		try
		{
			return connection.getMetaData().supportsBatchUpdates();
		}
		catch (SQLException e)
		{
			erreur(e);
			return false;
		}
	}

	public boolean supportsLimit()
	{
		return true;
	}

	public boolean supportsLocking()
	{
		return false;
	}

	public boolean supportsMultipleStatements()
	{
		return true;
	}

	public boolean supportsUnicode()
	{
		return true;
	}
}
