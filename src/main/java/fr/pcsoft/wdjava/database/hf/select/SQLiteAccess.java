/*
 * Implements DatabaseAccess on an Android SQLiteDatabase: it opens either the application's own
 * database or a database file found from a path, runs SQL through rawQuery, execSQL or compiled
 * statements, and turns cursor rows into Object arrays using numeric column type codes. One cursor
 * field is shared by all methods: executeQuery and executerSQL store a result in it, and
 * fetchRows, readRow, readInt and getColonnes read from it. fetchRows and readRow close the cursor
 * before they return. SQLite failures are mostly recorded in errorCode and errorMessage and
 * signalled by the return value, and successful executions are followed by commitChanges.
 */
package fr.pcsoft.wdjava.database.hf.select;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.StringHash;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DatabaseAccess;
import fr.pcsoft.wdjava.database.hf.RowFetcher;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import fr.pcsoft.wdjava.database.hf.DbEntry;
import fr.pcsoft.wdjava.database.hf.HFSqlUtils;
import fr.pcsoft.wdjava.database.hf.requete.RequeteHF;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteAccess
	extends DatabaseAccess
{
	/**
	 * Null until open or the SQLiteDatabase constructor sets it; release, close and dispose set it
	 * back to null.
	 */
	private SQLiteDatabase database = null;
	/**
	 * The pending result set; the reading methods close it and reset it to null, so each result is
	 * read once.
	 */
	private Cursor cursor = null;
	/**
	 * Set only by executeStatement on its executeInsert path, and returned by getLastInsertId; it
	 * stays 0 until the first insert.
	 */
	private long lastInsertId = 0;
	
	/**
	 * Closes the cursor before the connection and returns whether the connection now reports
	 * itself closed.
	 */
	@Override
	public boolean release()
	{
		if(cursor != null)
		{
			cursor.close();
			cursor = null;
		}
		boolean isOpen = isOpen();
		DebugLog.assertTrue(isOpen, strings[24]);
		if( isOpen )
		{
			// Fermeture (équivalente à un STOP)
			database.close();
		}
		// The connection is checked again after close, so the reference is dropped only once
		// SQLite reports it closed.
		boolean isClosed = !database.isOpen();
		if( isClosed )
		{
			database = null;
		}
		return isClosed;
	}
	
	/**
	 * Unlike release, this accepts null fields and reports a SQLiteException to the error manager
	 * instead of returning a status.
	 */
	@Override
	public void close()
	{
		try
		{
			if(cursor != null)
			{
				cursor.close();
				cursor = null;
			}
			if(database != null)
			{
				database.close();
				database = null;
			}
		}
		catch(SQLiteException e)
		{
			WDErreurManager.reportError(
					Messages.formatLegacyMessage(strings[18]) + "\n" + Messages.formatLegacyMessage(strings[12], "", String.valueOf(0), e.getMessage()));
		}
	}
	

	/**
	 * Sets database (null on failure) and databaseName, and returns whether a connection object
	 * now exists.
	 */
	@Override
	public boolean open(String pszName, String pszUser, String pszPassword, String pszKey, String pszDSN)
	{
		try
		{
			DebugLog.assertNull(database, strings[9]);
			// Only the connection is closed here; a pending cursor is left alone.
			if (database != null)
			{
				// Si le fichier est déjà ouvert, on le ferme.
				database.close();
			}
			
			// Si pas de nom alors nom par défaut dérivé du nom de l'APK
			if( pszKey.equals("") )
			{
				// With no key, the key becomes the APK-based file name followed by the suffix in
				// strings[11].
				pszKey = ResourceNames.getFileName(Application.getInstance().getProject().getNomAPK(), null) + strings[11];
			}
			// An empty name, or a name equal to the key ignoring case, selects the application
			// database branch; for example, name "" and key "" use the APK-derived key.
			if( pszKey.equalsIgnoreCase(pszName) || pszName.equals("") )
			{// - on a sélectionné l'utilisation de la base de donnée de l'application.
				String sName = ResourceNames.getFileName(pszKey, null);
				Application application = Application.getInstance();

				// Si le fichier existe dans le répertoire de l'application, on utilise ce nom
				if (new File(application.getFilesDirectory(), sName).exists())
				{
					// When a file with the key's short file name already exists in the files
					// directory, that short name replaces the key, and openOrCreateDatabase
					// receives the short name.
					pszKey = sName;
				}
				database = application.getContext().openOrCreateDatabase(pszKey, Context.MODE_PRIVATE, null);
			}
			else
			{
				// The marker held in strings[8] is replaced by the HF context directory before the
				// path is resolved.
				pszName = StringFormat.replace(pszName, strings[8], FileUtils.toPath(WDHF_Contexte.getInstance().getDirectory()));
				//- recupération du fichier et création s'il n'existe pas
				File tabFileDB = FileUtils.getFile(pszName);
				// Only a name that does not exist as given and does not start with the separator
				// is treated as relative; for example, "data/b.db" becomes the files directory
				// plus "/data/b.db".
				if (!tabFileDB.exists() && pszName.length() > 0 && pszName.charAt(0) != File.separatorChar)
				{ // Donc chemin relatif
					tabFileDB = new File(FileUtils.appendSeparator(Application.getInstance().getFilesDirectory().getPath()) + pszName);
				}
				if (!tabFileDB.exists())
				{
					// Failure to create the file is logged and reported, but openDatabase still
					// runs below with CREATE_IF_NECESSARY.
					boolean bCreate = false;
					try
					{
						tabFileDB.getParentFile().mkdirs();
						bCreate = tabFileDB.createNewFile();
					}
					catch (Exception e)
					{
						DebugLog.logException(strings[10], e);
					}

					if (!bCreate)
					{
						WDErreurManager.reportError(Messages.formatLegacyMessage(strings[7], tabFileDB.getPath()));
					}
				}

				// - ouverture de la base
				database = SQLiteDatabase.openDatabase(tabFileDB.getPath(), null,
						SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
			}
			// The key is stored as the database name in both branches, including when a path was
			// opened.
			this.databaseName = pszKey;
		}
		catch (SQLiteException e)
		{
			// The error message carries the key and the SQLite text; database keeps whatever value
			// it held before, so the return value follows from it.
			WDErreurManager.reportError(Messages.formatLegacyMessage(strings[13], "", pszKey) + "\n" + Messages.formatLegacyMessage(strings[12], pszKey, "", e
					.getMessage()));
		}
		return database != null;
	}
	
	/**
	 * Returns false when the base is closed or SQLite fails, and true after commitChanges when
	 * execution succeeded.
	 */
	@Override
	public boolean executeQuery(String sql, boolean bCursorWanted)
	{
		// Ouverture de la table
		boolean bOpen = isOpen();
		DebugLog.assertTrue(bOpen, strings[6]);
		if( !bOpen )
			return false;
		Cursor cl = null;
		try
		{
			// rawQuery is used when rows are wanted or when the upper-cased, trimmed text starts
			// with the prefix in strings[5]; any other statement goes to execSQL, which returns no
			// rows.
			if(bCursorWanted || sql.trim().toUpperCase().startsWith(strings[5]))
			{
				cl = database.rawQuery(sql, null);
				cursor = cl;
			}
			else
			{
				database.execSQL(sql);
			}
			
		}
		catch(SQLiteException e)
		{
			errorCode = toErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			return false;
		}
		finally
		{
			//lecture demandé ??
			if(!bCursorWanted && cl != null)
			{
				cursor = null;
				try
				{
					cl.close();
				}
				catch(SQLiteException e)
				{
					errorCode = toErrorCode(e);
					errorMessage = e.getLocalizedMessage();
					return false;
				}
			}
		}
		commitChanges();
		return true;
	}

	/**
	 * SQLite parameter indexes start at 1, so i runs from 1 to the array length and reads element
	 * i - 1; elements that are not WDObjet are not bound by this loop.
	 */
	private void bindParameters(SQLiteStatement p_sqlStatement, Object[] p_tabParams)
		throws SQLiteException
	{
		for(int i = 1, size = p_tabParams.length; i <= size; i++)
		{
			// Paramètre de type WDObjet ?
			if(p_tabParams[i - 1] instanceof WDObjet)
			{
				// Oui => recherche de la chaîne binaire correspondante
				byte[] buffer = null;
				boolean bBufferRead = false;
				// A binary memo is bound with its own binary data; any other object's string is
				// passed to FileUtils.readBytes, and the bytes it returns are bound.
				if( ((WDObjet)p_tabParams[i - 1]).isMemoBinaire() )
				{
					buffer = ((WDObjet)p_tabParams[i - 1]).getDonneeBinaire();
					bBufferRead = true;
				}
				else
				{
					String sValue = ((WDObjet)p_tabParams[i - 1]).getString();
					try
					{
						buffer = FileUtils.readBytes(sValue, null);
						bBufferRead = true;
					}
					catch( FileException e )
					{
						// Trace
						DebugLog.logException(strings[0], e);
					}
				}
				
				// Lecture impossible : liaison de la donnée binaire du paramètre
				if( !bBufferRead ) 
					 p_sqlStatement.bindBlob(i, ((WDObjet)p_tabParams[i - 1]).getDonneeBinaire());
				// Liaison de la chaîne
				else if( buffer != null && buffer.length > 0 )
					p_sqlStatement.bindBlob(i, buffer);
				else
					p_sqlStatement.bindNull(i);
					
			}
		}
	}
	
	/**
	 * With bCursorWanted the statement is run with execute() and keeps no rows; without it,
	 * executeInsert runs and its row id, -1 when no row was inserted, is stored in lastInsertId.
	 */
	public boolean executeStatement(String sql, Object[] tabParams, int nbMax, boolean bCursorWanted)
	{
		boolean bOpen = isOpen();
		DebugLog.assertTrue(bOpen, strings[6]);
		if( !bOpen )
			return false;
		//Ouverture de la table
		SQLiteStatement sqlStatement = null;
		try
		{
			// Préparation de la requête
			sqlStatement = database.compileStatement(sql);
			// binding des arguments (si besoin)
			if(tabParams != null && tabParams.length > 0)
			{
				bindParameters(sqlStatement, tabParams);
			}
			// Exécution de la requête
			if( bCursorWanted ) 
				sqlStatement.execute();
			else
				lastInsertId = sqlStatement.executeInsert();
		}
		catch( SQLiteException e )
		{
			errorCode = toErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			// Échec
			return false;
		}
		finally
		{
			// The compiled statement is closed on every path, including after a bind or execution
			// failure.
			if( sqlStatement != null )
				sqlStatement.close();
		}
		// Mise à jour de la base
		commitChanges();
		// Succès
		return true;		
	}
	
	/**
	 * Returns one more than the single long that the built query yields (41 gives 42), or -1 when
	 * the base is closed or the query fails.
	 */
	@Override
	public long getNextId(TableDefinition p_tableDef, ColumnDefinition p_columnDef)
	{
		boolean bOpen = isOpen();
		DebugLog.assertTrue(bOpen, strings[6]);
		if( !bOpen )
			return -1;
		SQLiteStatement sqlStatement = null;
		try
		{
			// Lecture de la plus grande valeur de la colonne, puis incrément
			StringBuffer sql = new StringBuffer().append(strings[17]).append(p_columnDef.getSqlName(true, this)).append(strings[16])
					.append(p_tableDef.getSqlName(true, this));
			sqlStatement = database.compileStatement(sql.toString());
			// simpleQueryForLong throws SQLiteDoneException, a SQLiteException, when there is no
			// row, so that case also returns -1.
			return sqlStatement.simpleQueryForLong() + 1;
		}
		catch( SQLiteException e )
		{
			errorCode = toErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			// Échec
			return -1;
		}
		finally
		{
			if( sqlStatement != null )
				sqlStatement.close();
		}
	}
	
	/**
	 * Reads every remaining cursor row into the fetcher and returns the number of rows read: 0
	 * with no base or cursor, -1 on SQLite failure.
	 */
	@Override
	public int fetchRows(TableDefinition p_tableDef, RowFetcher p_tableRows)
	{
		boolean bOpen = isOpen();
		DebugLog.assertTrue(bOpen, strings[21]);
		if( !bOpen )
			return 0;
		boolean bNoCursor = cursor == null || cursor.isClosed();
		DebugLog.assertFalse(bNoCursor, strings[22]);
		if( bNoCursor )
			return 0;

		int lenRows = 0; // Taille mémoire cumulée des lignes lues
		int nbRowsBuffer = 0; // Nombre de lignes retournées
		try
		{
			// Parcours de l'ensemble du résultat
			while( cursor.moveToNext() )
			{
				// Each row array has one slot per table column, composite-key columns included,
				// although those columns have no column in the cursor.
				Object[] row = new Object[p_tableDef.getColumns().size()];
				int iMemoryMeter = 0;
				// Every composite-key column met so far shifts later cursor indexes down by one;
				// after one such column, a column with index 2 is read from cursor index 1.
				int indexToSkip = 0;
				for(ColumnDefinition column : p_tableDef.getColumns().values())
				{
					// Si la colonne courante ne doit pas être traitée
					if(column.isCompositeKey())
					{
						indexToSkip++;
					}
					else
					{
						// Récupération des données
						int indexRow = column.getIndex();
						int indexCursor = indexRow - indexToSkip;
						// The type code chooses the cursor accessor; every fixed-size value adds
						// 16 to the row's memory meter.
						switch (column.getType())
						{
						case 3:
						case 4:
						case 9:
						case 36:
						case 37:
							row[indexRow] = cursor.getShort(indexCursor);
							iMemoryMeter += 16;
							break;

						case 5:
						case 26:
						case 38:
							row[indexRow] = cursor.getInt(indexCursor);
							iMemoryMeter += 16;
							break;

						case 6:
							row[indexRow] = cursor.getFloat(indexCursor);
							iMemoryMeter += 16;
							break;

						case 7:
						case 41:
						case 100:
							row[indexRow] = cursor.getDouble(indexCursor);
							iMemoryMeter += 16;
							break;

						case 24:
						case 25:
						case 27:
							row[indexRow] = cursor.getLong(indexCursor);
							iMemoryMeter += 16;
							break;

						case 28:
						case 30:
						{
							// Aucune conversion nécessaire
							WDChaine chaine = new WDChaine(cursor.getBlob(indexCursor));
							row[indexRow] = chaine;
							iMemoryMeter += chaine.getSize();
						}
							break;

						case 99:
							// Aucune lecture
							break;

						default:
						{
							String string = cursor.getString(indexCursor);
							row[indexRow] = string;
							iMemoryMeter += StringHash.getMemorySize(string);
						}
						}
						// Si colonne NULL
						if( cursor.isNull(indexCursor) )
						{
							row[indexRow] = null;
							iMemoryMeter = 0;
						}
					}
				}
				lenRows += iMemoryMeter;
				// Traitement de la ligne courante
				p_tableRows.addRow(row, nbRowsBuffer++);
			}
			// The buffer size is the memory budget divided by the average row size, clamped to
			// 10..500; for example, 100 rows totalling 409600 average 4096, and a budget of 1 MB
			// gives 256.
			if( lenRows != 0 && nbRowsBuffer != 0 )
			{
				// Nombre de lignes par tampon selon la taille moyenne d'une ligne
				int size = (int)Math.min(
						500.0f,
						Math.max(10.0f, 
								(RowFetcher.memorySizeMb*1024.0f*1024.0f)/(lenRows/nbRowsBuffer)
								)
						);
				p_tableRows.setRowsPerBuffer(size);
			}
		}
		catch( IllegalStateException e )
		{
			// Curseur devenu inutilisable : signalement de l'erreur
			WDErreurManager.reportError(Messages.formatLegacyMessage(strings[20], p_tableDef.getName()));
		}
		catch( SQLiteException e )
		{
			errorCode = toErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			// Erreur
			return -1;
		}
		finally
		{
			// Fermeture du curseur (Android)
			if(cursor != null)
			{
				cursor.close();
				cursor = null;
			}
		}
		
		// Retour
		return nbRowsBuffer;
	}
	
	
	/**
	 * Moves forward iLigne rows (for example, 3 reads the third row) and returns its values, or
	 * null when the result has fewer rows, the base is closed or SQLite fails.
	 */
	@Override
	public Object[] readRow(Object[] tabColumns, int nbColumn, int iLigne)
	{
		//Ouverture de la table
		boolean bOpen = isOpen();
		DebugLog.assertTrue(bOpen, strings[15]);
		if( !bOpen )
			return null;
		boolean bNoCursor = cursor == null || cursor.isClosed();
		DebugLog.assertFalse(bNoCursor, strings[14]);
		if( bNoCursor )
			return null;
		Object[] result = null;
		try
		{
			// on parcourt le résultat jusqu'à atteindre la ligne voulu par l'appli
			boolean ok = true;
			int index = 0;
			while(ok && index < iLigne)
			{
				ok = cursor.moveToNext();
				index++;
			}
			// Sinon source de donnée vide
			if(ok && index >= iLigne)
			{
				result = new Object[nbColumn];
				int indexToSkip = 0;
				// Composite-key columns shift cursor indexes in the same way as in fetchRows, and
				// their result slots stay null.
				for(int i = 0; i < tabColumns.length; i++)
				{
					//On ne traite pas les colonnes spéciales
					ColumnDefinition columnDef = (ColumnDefinition)tabColumns[i];
					if(columnDef.isCompositeKey())
					{
						indexToSkip++;
					}
					else
					{
						int indexColumnResult = columnDef.getIndex();
						int indexCursor = indexColumnResult-indexToSkip;
						// Lecture de la valeur du champ
						result[indexColumnResult] = readColumn(indexCursor, columnDef.getType());
					}
				}
			}
		}
		catch(SQLiteException e)
		{
			errorCode = toErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			//Erreur
			return null;
		}
		finally
		{
			// Fermeture du curseur (Android)
			if(cursor != null)
			{
				cursor.close();
				cursor = null;
			}
		}
		// The cursor is closed by the finally block above, so one call consumes the whole result
		// even though only one row is returned.
		commitChanges();
		return result;
	}

	/**
	 * Maps a type code to a cursor accessor; NULL is checked first, and codes 99 and 100 always
	 * give null here.
	 */
	private final Object readColumn(int indexCursor, int type)
		throws SQLiteException
	{
		if( cursor.isNull(indexCursor) )
				return null;
		switch (type)
		{
		case 3:
		case 4:
		case 9:
		case 36:
		case 37:
			return cursor.getShort(indexCursor);

		case 5:
		case 26:
		case 38:
			return cursor.getInt(indexCursor);

		case 6:
			return cursor.getFloat(indexCursor);

		case 7:
		case 41:
			return cursor.getDouble(indexCursor);

		case 24:
		case 25:
		case 27:
			return cursor.getLong(indexCursor);

		case 28:
		case 30:
			return new WDChaine(cursor.getBlob(indexCursor));

		case 99:
		case 100:
			return null;

		default:
			return cursor.getString(indexCursor);
		}
	}

	/**
	 * Stops at the first statement that fails; statements already run stay executed.
	 */
	@Override
	public boolean executeAll(String[] lesQueries)
	{
		// execution des requêtes les unes après les autres
		for(int index = 0, lenList = lesQueries.length; index < lenList; index++)
		{
			if(!executeQuery(lesQueries[index], false))
				return false;
		}
		return true;
	}
	
	/**
	 * p_iCol is 1-based; each call moves one row forward, and the cursor is closed only when
	 * p_bClose is set, so repeated calls can read successive rows.
	 */
	@Override
	public Integer readInt(int p_iCol, boolean p_bClose)
	{
		int colIndex = p_iCol-1;
		//Ouverture de la table
		boolean bOpen = isOpen();
		DebugLog.assertTrue(bOpen, strings[15]);
		if( !bOpen )
			return 0;
		boolean bNoCursor = cursor == null || cursor.isClosed();
		DebugLog.assertFalse(bNoCursor, strings[14]);
		if( bNoCursor )
			return 0;
		try
		{
			//passage à la ligne suivante
			cursor.moveToNext();
			// on recupere l'ID
			Integer idValue = new Integer(cursor.getInt(colIndex));
			return idValue;
		}
		catch(SQLiteException e)
		{
			errorCode = toErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			//Erreur
			return null;
		}
		finally
		{
			// Fermeture du curseur (Android)
			if(p_bClose && cursor != null)
			{
				cursor.close();
				cursor = null;
			}
		}
	}
	
	/**
	 * A message starting with the text in strings[23], compared in lower case, maps to 70018;
	 * every other failure maps to 99.
	 */
	private final int toErrorCode(SQLiteException e)
	{
		if( e.getMessage().toLowerCase().startsWith(strings[23]) )
			return 70018;
		return 99;
	}
	
	/**
	 * An IllegalStateException from SQLite is logged and gives false instead of being thrown.
	 */
	@Override
	public boolean beginTransaction()
	{
		try
		{
			database.beginTransaction();
		}
		catch( IllegalStateException e )
		{
			DebugLog.logException(strings[1], e);
			return false;
		}
		return true;
	}
	
	/**
	 * Marking the transaction successful before endTransaction is what commits it; a
	 * SQLiteException reaches the caller.
	 */
	@Override
	public boolean commitTransaction()
	{
		// Si aucune transaction n'est en cours, on a rien à faire...
		try
		{
			if( !database.inTransaction() )
				return false;
			try
			{
				database.setTransactionSuccessful();
				database.endTransaction();
				return true;
			}
			catch( IllegalStateException e )
			{
				DebugLog.logException(strings[1], e);
				return false;
			}
		}
		catch( SQLiteException e )
		{
			throw e;
		}		
	}
	
	/**
	 * endTransaction without setTransactionSuccessful rolls the transaction back; it returns false
	 * when no transaction is open.
	 */
	@Override
	public boolean rollbackTransaction()
	{
		// Si aucune transaction n'est en cours,  on a rien à faire...
		try
		{
			if( !database.inTransaction() )
				return false;
			try
			{
				database.endTransaction();
				return true;
			}
			catch( IllegalStateException e )
			{
				DebugLog.logException(strings[1], e);
				return false;
			}
		}
		catch( SQLiteException e )
		{
			throw e;
		}
	}
	
	@Override
	public Object getLastInsertId()
	{
		return new Long(lastInsertId);
	}
	
	@Override
	public boolean supportsTransactions()
	{
		return true;
	}

	@Override
	public boolean supportsBatch()
	{
		return true;
	}

	@Override
	public int getErrorCode()
	{
		return errorCode;
	}

	/**
	 * Names are returned unchanged; quoting and the query fragments below are built by
	 * QueryBuilder.
	 */
	@Override
	public String normalize( String p_sName, String p_sColumn )
	{
		return p_sName;
	}
	
	@Override
	public String quote( String p_sSQL )
	{
		return QueryBuilder.withPrefix(p_sSQL);
	}
	
	@Override
	public boolean supportsFeature(TableDefinition p_tableDef, ColumnDefinition p_columnDef)
	{
		return true;
	}

	@Override
	public String getSuffix() 
	{
		return "";
	}
	
	@Override
	public String[] getColumnNames( TableDefinition p_tableDef )
	{
		return QueryBuilder.buildColumns( p_tableDef );
	}

	@Override
	public String buildQuery(String pszColumnName, String pszOperator, String pszValue, String pszOrder, int nDirection)
	{
		return QueryBuilder.buildWhereClause( pszColumnName, pszOperator, pszValue, pszOrder, nDirection );

	}
	@Override
	public String buildDsn(String pszTable, String pszFirst, String pszLastField, String pszLast, long nCount, long nLimit, String pszOrderBy, boolean bNormalize)
	{
		return QueryBuilder.buildRangeClause( pszTable, pszFirst, pszLastField, pszLast, nCount, nLimit, pszOrderBy, bNormalize );
	}
	
	@Override
	public String getSqlFragment( TableDefinition p_tableDef, ColumnDefinition p_columnDef )
	{
		return QueryBuilder.buildColumnDef( p_tableDef, p_columnDef);		
	}
	
	/**
	 * Types 97, 42 and 44 use this engine's own names; every other type uses the base class
	 * mapping.
	 */
	@Override
	public String getColumnType(int Type)
	{
		switch(Type)
		{
		case 97:
			return strings[3];
		case 42:
		case 44:
			return strings[4];
		}
		return super.getColumnType( Type );
	}
	@Override
	public Object formatValue(Object p_value, int p_typeColonne)
	{
		return QueryBuilder.convertValue( p_value, p_typeColonne );
	}
	
	/**
	 * False when no connection object exists; otherwise SQLite's own state decides.
	 */
	@Override
	public boolean isOpen()
	{
		try
		{
			return database != null && database.isOpen();
		}
		catch( SQLiteException e )
		{
			throw e;
		}		
	}
	
	@Override
	public boolean isConnected()
	{
		return isOpen();
	}

	/**
	 * The flag and argument variants run through execute() and keep no rows; executeUpdate takes
	 * the insert path that sets lastInsertId.
	 */
	@Override
	public boolean executeWithArgs(String query, int index, Object[] p_tabParams)
	{
		return executeStatement( query, p_tabParams, index,true);
	}
	@Override
	public boolean executeWithFlag(String query, int index)
	{
		return executeStatement( query, null, index,true);
	}
	@Override
	public boolean executeUpdate(String query, Object[] p_tabParams)
	{
		return executeStatement( query, p_tabParams, 0, false);
	}
	
	@Override
	public String getEngineName()
	{
		return strings[19];
	}
	
	@Override
	public String getDatabaseType()
	{
		return strings[2];
	}
	
	/**
	 * The connection is released only if still connected, and both fields are cleared in every
	 * case.
	 */
	@Override
	public void dispose()
	{
		super.dispose();
		if( isConnected() )
			release();
		cursor = null;
		database = null;
	}
	public SQLiteAccess()
	{
	}

	/**
	 * Un accès à une base déjà ouverte (celle des fichiers de l'application).
	 */
	public SQLiteAccess(SQLiteDatabase base)
	{
		database = base;
	}

	/**
	 * Prépare l'exécution d'une requête : son résultat précédent est oublié. -1 si la base est fermée.
	 */
	public int ouvrirRequete(String strNom) throws WDJNIException
	{
		fermerRequete();
		return isOpen() ? 0 : -1;
	}

	/**
	 * Exécute le code SQL et garde son résultat : le curseur est rempli tout de suite, ce qui exécute
	 * aussi le code qui ne rend pas de lignes.
	 */
	public boolean executerCode(Object requete, long nIdConnexion, int nMode, String strSQL) throws WDJNIException
	{
		return executerSQL(strSQL, new String[0]);
	}

	/**
	 * The rows are always kept, whatever bAvecCurseur holds.
	 */
	public boolean executerSQL(String strSQL, boolean bAvecCurseur)
	{
		return executerSQL(strSQL, new String[0]);
	}

	/**
	 * Exécute le code de la requête : chacun de ses paramètres ({Nom}) y devient un paramètre SQL qui
	 * reçoit la valeur de même rang.
	 */
	public boolean executerRequete(Object requete, long nIdConnexion, int nMode, WDObjet[] valeurs) throws WDJNIException
	{
		String strCode = ((RequeteHF) requete).getCodeSQLOriginal();
		String[] tabNoms = HFSqlUtils.extractDeclarations(strCode);
		List<String> noms = tabNoms != null ? Arrays.asList(tabNoms) : new ArrayList<String>();
		List<String> arguments = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		Matcher m = Pattern.compile("\\{([^}]*)\\}").matcher(strCode);
		while (m.find())
		{
			// Names are trimmed before lookup; an unknown name, a missing value or a null
			// declaration list binds an empty string.
			int nRang = noms.indexOf(m.group(1).trim());
			m.appendReplacement(sql, "?");
			arguments.add(valeurs != null && nRang >= 0 && nRang < valeurs.length && valeurs[nRang] != null ? valeurs[nRang].getString() : "");
		}
		m.appendTail(sql);
		return executerSQL(sql.toString(), arguments.toArray(new String[arguments.size()]));
	}

	/**
	 * The previous result is dropped before the new one is stored, and rawQuery binds every
	 * argument as a string.
	 */
	private boolean executerSQL(String strSQL, String[] tabArguments)
	{
		fermerRequete();
		if (!isOpen())
			return false;
		try
		{
			cursor = database.rawQuery(strSQL, tabArguments);
			// Errors in the SQL are raised during getCount, inside the try, so they are recorded;
			// on failure no cursor is kept.
			cursor.getCount();
		}
		catch (SQLiteException e)
		{
			errorCode = toErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			fermerRequete();
			return false;
		}
		commitChanges();
		return true;
	}

	/**
	 * True only while a result is stored and still open.
	 */
	public boolean hasRequete()
	{
		return cursor != null && !cursor.isClosed();
	}

	public void fermerRequete()
	{
		if (cursor != null)
		{
			cursor.close();
			cursor = null;
		}
	}

	/**
	 * Les colonnes du résultat de la requête, typées d'après la première ligne.
	 */
	public DbEntry[] getColonnes(int nIdRequete) throws WDJNIException
	{
		if (!hasRequete())
		{
			throw new WDJNIException(errorMessage);
		}
		// Types come from the first row only: INTEGER gives 25, FLOAT 7, BLOB 28; strings, NULLs
		// or an empty result give 0.
		boolean bLigne = cursor.moveToFirst();
		DbEntry[] colonnes = new DbEntry[cursor.getColumnCount()];
		for (int i = 0; i < colonnes.length; i++)
		{
			int nType = 0;
			if (bLigne)
			{
				switch (cursor.getType(i))
				{
				case Cursor.FIELD_TYPE_INTEGER:
					nType = 25;
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					nType = 7;
					break;
				case Cursor.FIELD_TYPE_BLOB:
					nType = 28;
					break;
				}
			}
			colonnes[i] = new DbEntry(cursor.getColumnName(i), "", "", nType, i);
		}
		// Rewinding to position -1 lets the next moveToNext read the first row again.
		cursor.moveToPosition(-1);
		return colonnes;
	}

    /**
     * Built once at class load; entries serve as messages, SQL fragments and names, and are
     * referred to only by index.
     */
    private static final String[] strings = {
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars("")),
      toXorChars(decodeChars(""))};

    /**
     * XORs each char with one of five values chosen by its index modulo 5, then interns the
     * result.
     */
    private static String toXorChars(char[] chars) {
      int i = 0;
      for (int len = chars.length; len > i; ++i) {
        int mod = i % 5;
        chars[i] = (char)(chars[i] ^ (mod == 0 ? 83 : mod == 1 ? 117 : mod == 2 ? 48 : mod == 3 ? 7 : 87));
      }

      return String.valueOf(chars).intern();
    }

    /**
     * A single-char input gets one extra XOR before toXorChars; longer input passes unchanged.
     */
    private static char[] decodeChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length == 1) chars[0] = (char)(chars[0] ^ 0x57);

      return chars;
    }
}
