/*
 * Base for database engines: subclasses implement opening, SQL execution, row reading,
 * transactions and identifier quoting, while this class holds the database name and the last error
 * code and message. getColumnType maps HF type numbers to SQL column types. commitChanges clears
 * the stored error after an operation succeeds, and dispose drops the name along with the error.
 */
package fr.pcsoft.wdjava.database.hf;

/**
 * Accès à une base de données : ouverture, exécution du code SQL, lecture des lignes et
 * transactions. Chaque moteur en écrit les opérations ; la dernière erreur reste ici.
 */
public abstract class DatabaseAccess implements SqlDialect
{
	/**
	 * Starts null, and dispose sets it back to null.
	 */
	protected String databaseName = null;
	/**
	 * Reset to 0, together with errorMessage, by commitChanges; getErrorCode is abstract, so
	 * subclasses decide what they report.
	 */
	protected int errorCode = 0;
	protected String errorMessage = null;

	public abstract boolean open(String strNom, String strUtilisateur, String strMotDePasse, String strCle, String strDSN);

	public abstract boolean isOpen();

	public abstract boolean isConnected();

	public abstract boolean release();

	public abstract void close();

	public abstract boolean executeQuery(String strSQL, boolean bAvecCurseur);

	public abstract boolean executeAll(String[] tabSQL);

	public abstract boolean executeUpdate(String strSQL, Object[] tabParametres);

	public abstract boolean executeWithArgs(String strSQL, int nIndice, Object[] tabParametres);

	public abstract boolean executeWithFlag(String strSQL, int nIndice);

	public abstract int fetchRows(TableDefinition fichier, RowFetcher lignes);

	public abstract Object[] readRow(Object[] tabRubriques, int nNbRubriques, int nLigne);

	public abstract Integer readInt(int nColonne, boolean bFermer);

	public abstract long getNextId(TableDefinition fichier, ColumnDefinition rubrique);

	public abstract Object getLastInsertId();

	public abstract boolean beginTransaction();

	public abstract boolean commitTransaction();

	public abstract boolean rollbackTransaction();

	public abstract boolean supportsTransactions();

	public abstract boolean supportsBatch();

	public abstract boolean supportsFeature(TableDefinition fichier, ColumnDefinition rubrique);

	public abstract int getErrorCode();

	public abstract String normalize(String strNom, String strRubrique);

	public abstract String quote(String strNom);

	public abstract String getSuffix();

	public abstract String[] getColumnNames(TableDefinition fichier);

	public abstract String buildQuery(String strRubrique, String strOperateur, String strValeur, String strOrdre, int nSens);

	public abstract String buildDsn(String strFichier, String strPremier, String strDerniereRubrique, String strDernier, long nNombre, long nLimite, String strOrdre, boolean bNormaliser);

	public abstract String getSqlFragment(TableDefinition fichier, ColumnDefinition rubrique);

	public abstract Object formatValue(Object valeur, int nType);

	public abstract String getEngineName();

	public abstract String getDatabaseType();

	/**
	 * Le type SQL d'une rubrique de ce type HF.
	 */
	public String getColumnType(int nType)
	{
		// The numeric HF types, including the automatic identifiers 24 and 38, map to INTEGER; 6,
		// 7 and 41 map to REAL; 28 and 30 map to BLOB. Any other number, such as 12, falls through
		// to TEXT.
		switch (nType)
		{
			case 3:
			case 4:
			case 5:
			case 9:
			case 24:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
			case 38:
				return "INTEGER";
			case 6:
			case 7:
			case 41:
				return "REAL";
			case 28:
			case 30:
				return "BLOB";
			default:
				return "TEXT";
		}
	}

	/**
	 * Une opération vient de réussir : la dernière erreur est effacée.
	 */
	protected void commitChanges()
	{
		// Both fields are cleared together, so a code of 0 never sits beside an older message.
		errorCode = 0;
		errorMessage = null;
	}

	/**
	 * L'accès ne sert plus : il oublie sa base et sa dernière erreur.
	 */
	public void dispose()
	{
		databaseName = null;
		// Uses commitChanges so the error fields are cleared exactly as after a successful
		// operation.
		commitChanges();
	}
}
