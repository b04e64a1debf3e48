/*
 * Generates its own SQL text for a JDBC database. It builds CREATE TABLE statements with column
 * types, defaults and key clauses, ranged select and index clauses, and prefixed identifiers. It
 * also runs metadata queries on the inherited connection. buildCreateTableStatements calls
 * buildColumnDefinition for each physical column, which in turn calls the inherited formatValue
 * for default values. Failures store the driver's errorCode and errorMessage, and getErrorCode
 * later maps that stored code to a generic category. All fixed text comes from a positional
 * fragment table built at class load.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.sql.SQLException;
import java.sql.Statement;

public class ExtendedSqlDialect extends AbstractJdbcDialect implements SqlDialect {
    /**
     * 39 fragments addressed by index 0 to 38; methods below depend on these exact positions.
     */
    private static final String[] sqlTemplates;

    static {
        // Built once at class load; reordering entries silently changes the SQL of every method.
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
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars(""))
        };
    }

    @Override
    public boolean checkWithLength(String str, int i) {
        // A positive length is appended after fragment 33 before the base check. For example, i =
        // 10 gives str + fragment 33 + "10". Zero or a negative value leaves str unchanged.
        if (i > 0) {
            str += sqlTemplates[33] + i;
        }
        return super.checkWithLength(str, i);
    }

    // Maps driver error codes to generic error categories
    @Override
    public int getErrorCode() {
        // Only three driver codes have categories: 1054 maps to 3, 1062 to 1 and 1146 to 70018.
        // Any other stored value, including 0, maps to 99.
        switch (this.errorCode) {
            case 1054:
                return 3;
            case 1062:
                return 1;
            case 1146:
                return 70018;
            default:
                return 99;
        }
    }

    @Override
    public String formatLimitClause(String str, String str2, String str3, String str4, long j, long j2, String str5, boolean z) {
        // Lays out fragment 32, str, fragment 24, then str2, str3 and str4 joined directly, then
        // fragment 33 with j and fragment 30 with j2. For example, j = 20 and j2 = 10 end the text
        // with fragment 33 + "20" + fragment 30 + "10".
        return new StringBuffer(sqlTemplates[32])
                .append(str).append(sqlTemplates[24])
                .append(str2).append(str3).append(str4)
                .append(sqlTemplates[33]).append(j).append(sqlTemplates[30])
                .append(j2).toString();
    }

    @Override
    public String[] buildCreateTableStatements(TableDefinition tableDefinition) {
        // stringBuffer collects the header and each column definition followed by fragment 30;
        // stringBuffer2 separately collects the key clauses appended at the end.
        StringBuffer stringBuffer = new StringBuffer(sqlTemplates[29]);
        stringBuffer.append(tableDefinition.getSqlName(true, this));
        stringBuffer.append("");
        StringBuffer stringBuffer2 = new StringBuffer();
        // z records whether the first primary-key clause (fragment 28) has been emitted; later
        // primary or identifier columns get fragment 27 instead.
        boolean z = false;
        for (ColumnDefinition columnDefinition : tableDefinition.getColumns().values()) {
            // Composite-key entries are not physical columns, so they get no column definition,
            // only a key clause.
            if (!columnDefinition.isCompositeKey()) {
                stringBuffer.append(buildColumnDefinition(tableDefinition, columnDefinition));
                stringBuffer.append(sqlTemplates[30]);
            }
            if (columnDefinition.isPrimaryKey()) {
                if (z) {
                    stringBuffer2.append(sqlTemplates[27]);
                } else {
                    stringBuffer2.append(sqlTemplates[28]);
                    z = true;
                }
            } else if (columnDefinition.isIdentifier()) {
                // An identifier column becomes the primary key only if none was emitted yet and
                // the table declares no primary key of its own.
                if (z || tableDefinition.hasPrimaryKey()) {
                    stringBuffer2.append(sqlTemplates[27]);
                } else {
                    stringBuffer2.append(sqlTemplates[28]);
                    z = true;
                }
            } else if (columnDefinition.getKeyType() == 1) {
                stringBuffer2.append(sqlTemplates[27]);
            } else if (columnDefinition.getKeyType() == 2) {
                stringBuffer2.append(sqlTemplates[31]);
            }
            // A composite key lists its own name, then its component names separated by fragment
            // 30, in the iteration order of the components map.
            if (columnDefinition.isCompositeKey()) {
                stringBuffer2.append(columnDefinition.getSqlName(true, this));
                stringBuffer2.append("");
                int i = 0;
                for (Object str : columnDefinition.getComponents().keySet()) {
                    if (i > 0) {
                        stringBuffer2.append(sqlTemplates[30]);
                    }
                    stringBuffer2.append((String) str);
                    i++;
                }
                stringBuffer2.append("");
            } else if (columnDefinition.isKey() || columnDefinition.isPrimaryKey()) {
                stringBuffer2.append("");
                stringBuffer2.append(columnDefinition.getSqlName(true, this));
                int o2 = columnDefinition.getType();
                if ((o2 == 2 || o2 == 39) && columnDefinition.getSize() > 256) {
                    stringBuffer2.append("");
                    stringBuffer2.append(columnDefinition.getSize());
                    stringBuffer2.append(sqlTemplates[26]);
                } else {
                    stringBuffer2.append("");
                }
            }
        }
        // Trimming first lets the trailing-separator check look at the real last character.
        String trim = stringBuffer.toString().trim();
        // Drop the trailing comma before appending the key clauses
        if (trim.lastIndexOf(44) == trim.length() - 1) {
            trim = trim.substring(0, trim.length() - 1);
        }
        // The trimmed key clauses are joined directly to the column list, so fragments 27, 28 and
        // 31 must supply their own separating text.
        String stringBuffer3 = trim + stringBuffer2.toString().trim();
        // The whole table is created by a single statement.
        return new String[]{stringBuffer3 + ""};
    }

    @Override
    public String buildColumnDefinition(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        // Builds the column name, a space, then a type fragment chosen by getType. An unlisted
        // type appends nothing after the space.
        StringBuffer stringBuffer2 = new StringBuffer("");
        // false when the column type does not take a default value
        boolean z = true;
        stringBuffer2.append(columnDefinition.getSqlName(true, this));
        stringBuffer2.append(" ");
        int o2 = columnDefinition.getType();
        // Several type codes share a fragment: 2 and 39, 4 and 37, 5 and 35, 17 and 41, 29 and 40.
        switch (o2) {
            case 2:
            case 39: {
                int b2 = columnDefinition.getSize();
                // For example, size 50 gives fragment 19 followed by "50". Size 300 gives fragment
                // 8 with no size and disables the default value.
                if (b2 <= 256) {
                    stringBuffer2.append(sqlTemplates[19]);
                    stringBuffer2.append(b2);
                    stringBuffer2.append("");
                } else {
                    stringBuffer2.append(sqlTemplates[8]);
                    z = false;
                }
                break;
            }
            case 3:
                stringBuffer2.append(sqlTemplates[21]);
                break;
            case 4:
            case 37:
                stringBuffer2.append(sqlTemplates[10]);
                break;
            case 5:
            case 35:
                stringBuffer2.append(sqlTemplates[1]);
                break;
            case 6:
                stringBuffer2.append(sqlTemplates[14]);
                break;
            case 7:
                stringBuffer2.append(sqlTemplates[15]);
                break;
            case 9:
                stringBuffer2.append(sqlTemplates[2]);
                break;
            case 11:
                stringBuffer2.append(sqlTemplates[11]);
                break;
            case 12:
                stringBuffer2.append(sqlTemplates[13]);
                break;
            case 14:
                stringBuffer2.append(sqlTemplates[0]);
                break;
            case 17:
            case 41:
                stringBuffer2.append(sqlTemplates[9]);
                break;
            case 24:
                stringBuffer2.append(sqlTemplates[20]);
                // Type 24 also disables the default value clause.
                z = false;
                break;
            case 25:
                stringBuffer2.append(sqlTemplates[18]);
                break;
            case 26:
                stringBuffer2.append(sqlTemplates[7]);
                break;
            case 27:
                stringBuffer2.append(sqlTemplates[22]);
                break;
            case 28:
                // Type 28 always carries its size, with no 256 limit.
                stringBuffer2.append(sqlTemplates[19]);
                stringBuffer2.append(columnDefinition.getSize());
                stringBuffer2.append("");
                break;
            case 29:
            case 40:
                stringBuffer2.append(sqlTemplates[3]);
                break;
            case 30:
                stringBuffer2.append(sqlTemplates[12]);
                break;
            case 34:
                stringBuffer2.append(sqlTemplates[17]);
                break;
            case 36:
                stringBuffer2.append(sqlTemplates[6]);
                break;
            case 38:
                stringBuffer2.append(sqlTemplates[4]);
                // Type 38 also disables the default value clause.
                z = false;
                break;
            default:
                break;
        }
        // A permitted non-null default is formatted by formatValue after fragment 16. Only when no
        // default is written does a nullable column get fragment 5, so the two never appear
        // together.
        if (columnDefinition.getDefaultValue() != null && z) {
            stringBuffer2.append(sqlTemplates[16]);
            stringBuffer2.append(formatValue(columnDefinition, columnDefinition.getDefaultValue(), 0));
        } else if (columnDefinition.isNullable()) {
            stringBuffer2.append(sqlTemplates[5]);
        }
        return stringBuffer2.toString();
    }

    @Override
    public long queryLongValue(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        long j;
        Statement statement = null;
        try {
            StringBuffer stringBuffer = new StringBuffer()
                    .append(sqlTemplates[37])
                    .append(columnDefinition.getSqlName(true, this))
                    .append(sqlTemplates[38])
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
                    // Returning from finally overrides j, so a failed close reports -1 even after
                    // a successful read.
                    return -1;
                }
            }
        }
        return j;
    }

    @Override
    public boolean isAutoIncrement(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        boolean isAutoIncrement;
        Statement statement = null;
        try {
            StringBuffer stringBuffer = new StringBuffer()
                    .append(sqlTemplates[25])
                    .append(columnDefinition.getSqlName(true, this))
                    .append(sqlTemplates[24])
                    .append(tableDefinition.getSqlName(true, this))
                    .append(sqlTemplates[23]);
            statement = connection.createStatement();
            statement.executeQuery(stringBuffer.toString());
            isAutoIncrement = statement.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            this.errorCode = e.getErrorCode();
            this.errorMessage = e.getLocalizedMessage();
            isAutoIncrement = false;
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    // A close failure replaces the stored error but leaves the computed result as
                    // it is.
                    this.errorCode = e.getErrorCode();
                    this.errorMessage = e.getLocalizedMessage();
                }
            }
        }
        return isAutoIncrement;
    }

    /**
     * Not part of the overridden contract; returns fragment 34.
     */
    public String getClauseSuffix() {
        return sqlTemplates[34];
    }

    @Override
    public String getKeyword() {
        return sqlTemplates[35];
    }

    // Decodes an obfuscated string literal
    private static String decodeChars(char[] charArray) {
        // XORs each character in place with a key picked by position modulo 5 (keys 26, 120, 117,
        // 60, 103). For example, index 3 uses key 60. The result is interned.
        int length = charArray.length;
        for (int i = 0; length > i; ++i) {
            char c = charArray[i];
            int n = i % 5;
            charArray[i] = (char) (c ^ ((n != 0) ? ((n != 1) ? ((n != 2) ? ((n != 3) ? 103 : 60) : 117) : 120) : 26));
        }
        return new String(charArray).intern();
    }

    private static char[] toDecodeChars(String str) {
        // Supplies the mutable array that decodeChars rewrites. A one-character input has its
        // first element XORed with 103 first.
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            char[] array = charArray;
            int n = 0;
            array[n] ^= 103;
        }
        return charArray;
    }

    @Override
    public boolean supportsLocking() {
        return true;
    }

    @Override
    public String quoteIdentifier(String str) {
        // Only prepends fragment 36; the name is neither closed nor escaped.
        return sqlTemplates[36] + str;
    }

    @Override
    public String formatIndexClause(String str, String str2, String str3, String str4, int i) {
        // Starts like formatLimitClause. The count after fragment 33 is added only when i is 0 or
        // more, so -1 means no limit.
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append(sqlTemplates[32]);
        stringBuffer.append(str);
        stringBuffer.append(sqlTemplates[24]);
        stringBuffer.append(str2);
        stringBuffer.append(str3);
        stringBuffer.append(str4);
        if (i > -1) {
            stringBuffer.append(sqlTemplates[33]);
            stringBuffer.append(i);
        }
        return stringBuffer.toString();
    }
}
