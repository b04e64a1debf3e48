/*
 * Builds SQL text for a database reached over JDBC, taking every fixed piece of SQL from one
 * shared table of text that is filled once when the class loads. Column specs, column definitions,
 * CREATE TABLE statements, references and quoted identifiers are each assembled by joining pieces
 * at fixed positions with names, types and sizes. The connection, error fields and value
 * formatting come from the superclass: connect adds an isolation change after a successful
 * superclass connect, and queryLongValue stores any failure in the inherited error fields.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParserImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * SQL dialect working over a JDBC connection.
 */
public class JdbcSqlDialect extends AbstractJdbcDialect implements SqlDialect
{

	/**
	 * Pieces of SQL text picked by fixed index throughout the class, so moving an entry changes
	 * every statement that uses that index.
	 */
	private static final String[] sqlFragments;

	/**
	 * Pattern given to StringFormat.format in quoteIdentifier with two arguments: the identifier
	 * with its outer quotes removed, then the identifier as given.
	 */
	private static final String quoteFormat;

	/**
	 * Each entry goes through toCharArrayXor and then decodeChars; the local array is assigned to
	 * the final field only after all 42 entries are set.
	 */
	static
	{
		final String[] fragments = new String[42];
		quoteFormat = decodeChars(toCharArrayXor(""));
		fragments[0] = decodeChars(toCharArrayXor(""));
		fragments[1] = decodeChars(toCharArrayXor(""));
		fragments[2] = decodeChars(toCharArrayXor(""));
		fragments[3] = decodeChars(toCharArrayXor(""));
		fragments[4] = decodeChars(toCharArrayXor(""));
		fragments[5] = decodeChars(toCharArrayXor(""));
		fragments[6] = decodeChars(toCharArrayXor(""));
		fragments[7] = decodeChars(toCharArrayXor(""));
		fragments[8] = decodeChars(toCharArrayXor(""));
		fragments[9] = decodeChars(toCharArrayXor(""));
		fragments[10] = decodeChars(toCharArrayXor(""));
		fragments[11] = decodeChars(toCharArrayXor(""));
		fragments[12] = decodeChars(toCharArrayXor(""));
		fragments[13] = decodeChars(toCharArrayXor(""));
		fragments[14] = decodeChars(toCharArrayXor(""));
		fragments[15] = decodeChars(toCharArrayXor(""));
		fragments[16] = decodeChars(toCharArrayXor(""));
		fragments[17] = decodeChars(toCharArrayXor(""));
		fragments[18] = decodeChars(toCharArrayXor(""));
		fragments[19] = decodeChars(toCharArrayXor(""));
		fragments[20] = decodeChars(toCharArrayXor(""));
		fragments[21] = decodeChars(toCharArrayXor(""));
		fragments[22] = decodeChars(toCharArrayXor(""));
		fragments[23] = decodeChars(toCharArrayXor(""));
		fragments[24] = decodeChars(toCharArrayXor(""));
		fragments[25] = decodeChars(toCharArrayXor(""));
		fragments[26] = decodeChars(toCharArrayXor(""));
		fragments[27] = decodeChars(toCharArrayXor(""));
		fragments[28] = decodeChars(toCharArrayXor(""));
		fragments[29] = decodeChars(toCharArrayXor(""));
		fragments[30] = decodeChars(toCharArrayXor(""));
		fragments[31] = decodeChars(toCharArrayXor(""));
		fragments[32] = decodeChars(toCharArrayXor(""));
		fragments[33] = decodeChars(toCharArrayXor(""));
		fragments[34] = decodeChars(toCharArrayXor(""));
		fragments[35] = decodeChars(toCharArrayXor(""));
		fragments[36] = decodeChars(toCharArrayXor(""));
		fragments[37] = decodeChars(toCharArrayXor(""));
		fragments[38] = decodeChars(toCharArrayXor(""));
		fragments[39] = decodeChars(toCharArrayXor(""));
		fragments[40] = decodeChars(toCharArrayXor(""));
		fragments[41] = decodeChars(toCharArrayXor(""));
		sqlFragments = fragments;
	}

	@Override
	public String getProductName()
	{
		return sqlFragments[12];
	}

	@Override
	public String getTypeName(int iType)
	{
		// Types 54 and 55 share one piece and types 50 and 51 share another; every other type code
		// uses the superclass name.
		switch (iType)
		{
			case 54:
			case 55:
				return sqlFragments[34];
			case 50:
			case 51:
				return sqlFragments[33];
			default:
				return super.getTypeName(iType);
		}
	}

	@Override
	public int getDefaultScale()
	{
		return 0;
	}

	@Override
	public boolean supportsLimit()
	{
		return false;
	}

	@Override
	public boolean supportsBatch()
	{
		return false;
	}

	public String getPrefix()
	{
		return sqlFragments[13];
	}

	@Override
	public boolean isAutoIncrement(TableDefinition tableDef,
			ColumnDefinition colDef)
	{
		return false;
	}

	@Override
	public Object getDefaultValue()
	{
		return null;
	}

	@Override
	public String buildColumnSpecLong(String sName, String sType,
			String sAfterName, String sBeforeSize, long iSizeCol,
			long iSizeTable, String sBeforePrec, boolean bIsCorrectedLong)
	{
		// Only a zero column size leads to a spec, built from the table size cast to int; any
		// other column size yields an empty string.
		if (iSizeCol == 0)
			return buildColumnSpec(sName, sType, sAfterName, sBeforeSize, (int)iSizeTable) ;

		return "";
	}

	@Override
	public String buildColumnSpec(String sName, String sType,
			String sAfterName, String sBeforeSize, int iSize)
	{
		final StringBuffer finalBufferColumnName = new StringBuffer("");
		// A size of 0 or more gives piece 41 followed by the number, so a size of 0 gives piece 41
		// then "0"; a size of -1 or less gives piece 40 and no number.
		if (iSize > -1)
		{
			finalBufferColumnName.append(sqlFragments[41]).append(iSize);
		} else
		{
			finalBufferColumnName.append(sqlFragments[40]);
		}
		finalBufferColumnName.append(sName).append(sqlFragments[39]).append(
				sType).append(sAfterName).append(sBeforeSize);
		return finalBufferColumnName.toString();
	}

	@Override
	public boolean connect(String sDriver, String sServerName,
			String sDataBaseName, String sLogin, String sPassword)
	{
		// The isolation change is tried only when the superclass connect succeeded and a
		// connection object exists.
		boolean bReturn = super.connect(sDriver, sServerName, sDataBaseName, sLogin, sPassword);
		// Lower the transaction isolation level when the driver supports it
		if(bReturn)
		{
			try
			{
				if(connection!=null && connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))
				{
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
					
				}
			}catch (SQLException e)
			{
				// A failure here is reported, but bReturn stays true, so the caller still sees a
				// successful connect.
				WDErreurManager.reportError((Messages.formatLegacyMessage(sqlFragments[2], sDriver, sLogin)) + "\n" + Messages.formatLegacyMessage(sqlFragments[3], sLogin, String.valueOf(e.getErrorCode()), e.getMessage()));
			}
		}
		return bReturn;
	}

	@Override
	public long queryLongValue(TableDefinition table, ColumnDefinition column)
	{
		long lReturn = 0 ;
		Statement st = null;
		try
		{
			final StringBuffer buf = new StringBuffer() ;
			// The query is piece 1, the quoted column name, piece 0, then the quoted table name.
			buf.append(sqlFragments[1]).append(column.getSqlName(true, this ))
			.append(sqlFragments[0])
			.append(table.getSqlName(true, this ));
			st = connection.createStatement();
			st.executeQuery(buf.toString());
			// Only the first column of the first row is read; with no rows the result stays 0.
			if(st.getResultSet().next())
			{
				lReturn = st.getResultSet().getLong(1);
			}
		}
		catch (SQLException e) {
			// Callers tell failure by the -1 result and read the cause from the inherited
			// errorCode and errorMessage fields.
			lReturn = -1 ;
			errorCode = e.getErrorCode() ;
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			try
			{
				if(st!=null)
				{
					st.close();
				}
			} catch (SQLException e)
			{
				errorCode = e.getErrorCode() ;
				errorMessage = e.getLocalizedMessage();
				// Because this return is inside finally, a failure to close replaces even a value
				// already read with -1.
				return -1 ;
			}
		}
		return lReturn ;
	}

	@Override
	public String buildColumnDefinition(TableDefinition table, ColumnDefinition column)
	{
		final StringBuffer buf = new StringBuffer("");
		buf.append(column.getSqlName(true, this));
		buf.append(" ");
		// Several type codes share one piece; codes 2, 39 and 28 also append the column size, and
		// an unknown code appends no type, leaving just the name and a space.
		switch (column.getType())
		{
			case 3:
			case 9:
				buf.append(sqlFragments[19]);
				break;
			case 11:
			case 14:
			case 34:
				buf.append(sqlFragments[22]);
				break;
			case 17:
				buf.append(sqlFragments[23]);
				break;
			case 12:
				buf.append(sqlFragments[16]);
				break;
			case 2:
			case 39:
				buf.append(sqlFragments[18]);
				buf.append(column.getSize());
				buf.append("");
				break;
			case 4:
				buf.append(sqlFragments[17]);
				break;
			case 5:
			case 26:
				buf.append(sqlFragments[15]);
				break;
			case 6:
				buf.append(sqlFragments[14]);
				break;
			case 7:
			case 41:
				buf.append(sqlFragments[31]);
				break;
			case 24:
				buf.append(sqlFragments[21]);
				break;
			case 25:
			case 27:
			case 35:
				buf.append(sqlFragments[29]);
				break;
			case 28:
				buf.append(sqlFragments[32]);
				buf.append(column.getSize());
				buf.append("");
				break;
			case 29:
			case 40:
				buf.append(sqlFragments[20]);
				break;
			case 30:
				buf.append(sqlFragments[26]);
				break;
			case 36:
				buf.append(sqlFragments[28]);
				break;
			case 37:
				buf.append(sqlFragments[27]);
				break;
			case 38:
				buf.append(sqlFragments[30]);
				break;
			default:
				break;
		}
		// A default is written only when one is set and not disabled, formatted through
		// formatValue with 0 as its last argument.
		if (column.getDefaultValue() != null && !column.isDefaultDisabled())
		{
			buf.append(sqlFragments[24]);
			buf.append(formatValue(column, column.getDefaultValue(), 0));
		}
		// Piece 25 is added only for a column that allows no nulls and is not an identifier.
		if (!column.isNullable() && !column.isIdentifier())
		{
			buf.append(sqlFragments[25]);
		}
		return buf.toString();
	}

	/**
	 * Wraps the given text with the fragments matching the given type (11, 14 or 34);
	 * returns an empty string for any other type.
	 */
	public static String wrapByType(String sDefaultFormat, int iType)
	{
		// Being static, this reads the shared pieces without any dialect instance; types other
		// than 11, 14 and 34 give an empty string even for non-empty text.
		final StringBuffer buff = new StringBuffer();
		switch (iType) {
			case 11:
				buff.append(sqlFragments[10]).append(sDefaultFormat)
						.append(sqlFragments[8]);
				break;
			case 14:
				buff.append(sqlFragments[11]).append(sDefaultFormat)
						.append(sqlFragments[7]);
				break;
			case 34:
				buff.append(sqlFragments[6]).append(sDefaultFormat)
						.append(sqlFragments[9]);
				break;
		}
		return buff.toString();
	}

	@Override
	public String[] buildCreateTableStatements(TableDefinition table)
	{
		final ArrayList<String> arr = new ArrayList<String>();
		// The main statement starts with piece 4 and the quoted table name, and each column
		// definition after it is followed by piece 5.
		final StringBuffer sbuff = new StringBuffer(sqlFragments[4]).append(table.getSqlName(true, this ))
				.append("");

		for (final Iterator<ColumnDefinition> iter = table.getColumns().values()
				.iterator(); iter.hasNext();) {

			final ColumnDefinition col = (ColumnDefinition) iter.next();
			// Composite-key columns are left out of the main statement but still get their
			// additional statement below.
			if (!col.isCompositeKey()) {
				sbuff.append(buildColumnDefinition(table, col)).append(sqlFragments[5]);
			}

			String sTmp = buildAdditionalStatement(table, col);
			// Null or empty additional statements are dropped, so the array holds only text to
			// run.
			if(sTmp!=null && !"".equals(sTmp))
			{
				arr.add(sTmp.toString());
			}
		}
		String s = sbuff.toString().trim();
		// When the trimmed text ends with a comma, only that last character is cut, so "a, b,"
		// becomes "a, b".
		if(s.lastIndexOf(',') == s.length()-1)
		{
			s = s.substring(0,s.length()-1);
		}
		s += "";
		// The table statement goes in at index 0, ahead of the additional statements gathered for
		// each column.
		arr.add(0, s);
		arr.trimToSize();
		final String[] sRet = new String[arr.size()];
		int i = 0 ;
		for (final Iterator<String> iterator = arr.iterator(); iterator.hasNext();i++)
		{
			sRet[i] = iterator.next();
		}
		return sRet ;
	}

	@Override
	public String formatReference(String sColumnName, String sTableName)
	{
		// The table name appears twice, placed between pieces 38, 35, 37 and 36 in that order,
		// with the column name after piece 35.
		return new StringBuffer(sqlFragments[38]).append(sTableName)
				.append(sqlFragments[35]).append(sColumnName).append(
						sqlFragments[37]).append(sTableName).append(
						sqlFragments[36]).toString();
	}

	@Override
	protected Object readValue(ColumnDefinition columnDefinition, ResultSet rs,
			int iPos) throws SQLException 
	{
		// Every value is read as a timestamp at the given position, whatever the column definition
		// says.
		return rs.getTimestamp(iPos);
	}

	@Override
	public boolean executeStatement(String sql, Object[] aParametre)
	{
		return super.executeStatement(sql, aParametre);
	}

	@Override
	public String quoteIdentifier(String identifier)
	{
		final String quote = getKeyword();
		// One character is cut from each end only when the keyword is non-empty, the identifier
		// starts and ends with it and has more than one character; with keyword " and identifier
		// "abc" (five characters) the result is abc.
		final String baseKey = (quote!=null && !quote.equals("") && identifier.startsWith(quote) && identifier.endsWith(quote) && identifier.length() > 1) ? identifier
				.substring(1, identifier.length() - 1): identifier;

		return StringFormat.format( quoteFormat, new String[]{
			baseKey,
			identifier
		});
	}
	
	@Override
	public SqlParser createParser()
	{
		// Each call gives a new parser bound to this dialect.
		return new SqlParserImpl(this);
	}

	/**
	 * Decodes the given characters in place: each character is XOR-ed with a key
	 * chosen by its position modulo 5 (0 => 8, 1 => 69, 2 => 50, otherwise 99).
	 */
	private static String decodeChars(char[] chars)
	{
		final int iLength = chars.length;
		for(int i=0;iLength > i;i++)
		{
			// For index 6, 6 % 5 is 1, so the key is 69; for indices 3 and 4 no case matches and
			// the key stays 99.
			int i0 = 99;
			switch (i % 5) {
				case 0: 
					i0 = 8;
					break;
				case 1: 
					i0 = 69;
					break;
				case 2: 
					i0 = 50;
					break;
			}
			chars[i] ^= i0;
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}

	/**
	 * Converts the string to characters; a string shorter than two characters
	 * gets its first character XOR-ed with 99.
	 */
	private static char[] toCharArrayXor(String chaine)
	{
		char[] t = chaine.toCharArray();
		if (t.length < 2) {
			// decodeChars then XORs index 0 with 8, so a one-character input ends up XOR-ed with
			// 107 (99 ^ 8).
			t[0] ^= 99;
		}
		return t;
	}

}
