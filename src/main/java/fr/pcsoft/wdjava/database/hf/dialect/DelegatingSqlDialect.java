/*
 * Adapts the JDBC base dialect to a database whose SQL text is mostly built by QueryBuilder static
 * helpers: column definitions, create-table statements, value conversion, identifier quoting, and
 * range and where clauses. All fixed text comes from one table built when the class loads. connect
 * rewrites the URL before handing it to the base class. Two methods run metadata queries on the
 * inherited connection. When those queries fail, they record errorCode and errorMessage and return
 * a fallback value instead of throwing. Error categories are derived from the driver's message
 * text, not its numeric code.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.select.QueryBuilder;

import java.sql.SQLException;
import java.sql.Statement;

public class DelegatingSqlDialect extends AbstractJdbcDialect implements SqlDialect {
    /**
     * Text fragments looked up by fixed index in every method below, so entries must keep their
     * order and count.
     */
    private static final String[] sqlTemplates;

    static {
        // Built once at class initialisation, with each entry passed through toDecodeChars and
        // then decodeChars. Inserting or removing an entry shifts every index used below.
        sqlTemplates = new String[]{
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars(""))
        };
    }

    @Override
    public int getErrorCode() {
        // Returns the raw driver code stored by the last failed call, without mapping it to a
        // category.
        return this.errorCode;
    }

    @Override
    public String getErrorMessage(int i) {
        // Codes 42 and 44 share the fixed message at index 4; every other code is resolved by the
        // base class.
        if (i != 42 && i != 44) {
            return super.getErrorMessage(i);
        }
        return sqlTemplates[4];
    }

    @Override
    public boolean supportsMultipleStatements() {
        // Callers must send one statement per call to this dialect.
        return false;
    }

    @Override
    public boolean supportsUnicode() {
        return false;
    }

    @Override
    public boolean connect(String str, String str2, String str3, String str4, String str5) {
        // There are three URL cases. An empty URL is built from the database name in str4. A URL
        // not starting with fragment 5 gets fragment 6 prepended. Any other URL passes through
        // unchanged.
        if (str.equals("")) {
            // Without a URL, the database file is named after the application
            if (str4.equals("")) {
                str4 = new StringBuffer()
                        .append(Application.getInstance().getName())
                        .append(sqlTemplates[7])
                        .toString();
            }
            // 46 is '.', so a name with no dot gets fragment 7 appended as its extension.
            if (str4.indexOf(46) == -1) {
                str4 = new StringBuffer()
                        .append(str4)
                        .append(sqlTemplates[7])
                        .toString();
            }
            // The final URL is fragment 6 followed by the file name, and the possibly rewritten
            // str4 is also what the base class receives.
            str = new StringBuffer()
                    .append(sqlTemplates[6])
                    .append(str4)
                    .toString();
        } else if (!str.toLowerCase().startsWith(sqlTemplates[5])) {
            str = new StringBuffer()
                    .append(sqlTemplates[6])
                    .append(str)
                    .toString();
        }
        return super.connect(str, str2, str3, str4, str5);
    }

    @Override
    public String buildColumnDefinition(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        // Column, table, value and clause generation are forwarded unchanged to QueryBuilder,
        // which receives no reference to this dialect.
        return QueryBuilder.buildColumnDef(tableDefinition, columnDefinition);
    }

    @Override
    public String[] buildCreateTableStatements(TableDefinition tableDefinition) {
        return QueryBuilder.buildColumns(tableDefinition);
    }

    @Override
    public Object convertValue(Object obj, int i) {
        return QueryBuilder.convertValue(obj, i);
    }

    @Override
    public boolean isAutoIncrement(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        // Builds a query from fragments 3, 2 and 1 around the quoted column and table names. It
        // then reads the auto-increment flag of the first result column from the result metadata.
        // On any SQLException, the error is recorded and false is returned.
        Statement statement = null;
        try {
            String stringBuffer = new StringBuffer()
                    .append(sqlTemplates[3])
                    .append(columnDefinition.getSqlName(true, this))
                    .append(sqlTemplates[2])
                    .append(tableDefinition.getSqlName(true, this))
                    .append(sqlTemplates[1]).toString();
            statement = connection.createStatement();
            statement.executeQuery(stringBuffer);
            // Only the metadata is inspected; no row is fetched, so an empty table still gives an
            // answer.
            return statement.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            this.errorCode = e.getErrorCode();
            this.errorMessage = e.getLocalizedMessage();
            return false;
        } finally {
            // statement stays null when createStatement itself failed, so there is nothing to
            // close.
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    // A failed close overwrites the stored error but does not change the value
                    // already being returned.
                    this.errorCode = e.getErrorCode();
                    this.errorMessage = e.getLocalizedMessage();
                }
            }
        }
    }

    @Override
    public long queryLongValue(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        // Returns the first column of the first row as a long, 0 when the query returns no row,
        // and -1 when it fails. A SQL NULL also reads as 0 through getLong.
        long j;
        Statement statement = null;
        try {
            StringBuffer stringBuffer = new StringBuffer()
                    .append(sqlTemplates[8])
                    .append(columnDefinition.getSqlName(true, this))
                    .append(sqlTemplates[9])
                    .append(tableDefinition.getSqlName(true, this));
            statement = connection.createStatement();
            statement.executeQuery(stringBuffer.toString());
            j = statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0;
        } catch (SQLException e) {
            this.errorCode = e.getErrorCode();
            this.errorMessage = e.getLocalizedMessage();
            j = -1;
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    this.errorCode = e.getErrorCode();
                    this.errorMessage = e.getLocalizedMessage();
                    // Returning from finally replaces j, so a failed close yields -1 even after a
                    // successful query.
                    return -1;
                }
            }
        }
        return j;
    }

    @Override
    public String formatLimitClause(String columnName, String str, String str2, String str3, long j, long j2, String groupBy, boolean distinct) {
        return QueryBuilder.buildRangeClause(columnName, str, str2, str3, j, j2, groupBy, distinct);
    }

    // Derives the error category from the driver's message text
    @Override
    protected int mapSqlException(SQLException sQLException) {
        // The prefix test at index 11 runs first. A message matching both fragments maps to 70018;
        // a match on fragment 10 alone maps to 1; anything else maps to 99.
        String lowerCase = sQLException.getMessage().toLowerCase();
        if (lowerCase.startsWith(sqlTemplates[11])) {
            return 70018;
        }
        if (lowerCase.indexOf(sqlTemplates[10]) >= 0) {
            return 1;
        }
        return 99;
    }

    @Override
    public String getKeyword() {
        return sqlTemplates[0];
    }

    // Decodes an obfuscated string literal
    private static String decodeChars(char[] charArray) {
        // XORs each character in place with a key picked by its position modulo 5 (keys 90, 75,
        // 85, 36, 86). For example, index 7 gives 7 % 5 = 2, so key 85. The result is interned, so
        // equal fragments share one instance.
        int length = charArray.length;
        for (int i = 0; length > i; ++i) {
            char c = charArray[i];
            int n = i % 5;
            charArray[i] = (char) (c ^ ((n != 0) ? ((n != 1) ? ((n != 2) ? ((n != 3) ? 86 : 36) : 85) : 75) : 90));
        }
        return new String(charArray).intern();
    }

    private static char[] toDecodeChars(String str) {
        // Turns the string into the mutable array that decodeChars rewrites. A one-character input
        // also has its first element XORed with 86 before that.
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            char[] array = charArray;
            int n = 0;
            array[n] ^= 86;
        }
        return charArray;
    }

    @Override
    public String quoteIdentifier(String str) {
        // Quoting is delegated to QueryBuilder.withPrefix, which receives only the name.
        return QueryBuilder.withPrefix(str);
    }

    @Override
    public boolean supportsLocking() {
        // Reports that this dialect supports record locking.
        return true;
    }

    @Override
    public String formatIndexClause(String str, String str2, String str3, String str4, int i) {
        return QueryBuilder.buildWhereClause(str, str2, str3, str4, i);
    }
}
