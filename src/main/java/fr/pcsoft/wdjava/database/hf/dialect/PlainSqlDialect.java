/*
 * Implements only the column-list and index-clause parts of the dialect contract. The
 * create-table, column-definition, quoting and limit methods return null, so callers cannot build
 * DDL or ranged selects through it. It reports no locking and no auto-increment columns, a long
 * value of 0, and an error code of 0, whatever happened before. Its fixed text comes from a
 * six-entry positional fragment table built at class load.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.util.Iterator;

public class PlainSqlDialect extends AbstractJdbcDialect implements SqlDialect {
    /**
     * Six fragments addressed by index 0 to 5; the methods below depend on these positions.
     */
    private static final String[] sqlTemplates;

    static {
        sqlTemplates = new String[]{
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars("")),
            decodeChars(toDecodeChars(""))
        };
    }

    @Override
    public String buildColumnList(TableDefinition tableDefinition) {
        // Starts with a space and appends every column name taken from the columns map's key set,
        // in that map's iteration order.
        StringBuffer stringBuffer = new StringBuffer(" ");
        Iterator<String> it = tableDefinition.getColumns().keySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            // Separator text is added only between names, never before the first one.
            if (i > 0) {
                stringBuffer.append("");
            }
            stringBuffer.append("");
            stringBuffer.append(it.next());
            stringBuffer.append("");
            i++;
        }
        return stringBuffer.toString();
    }

    @Override
    public String[] buildCreateTableStatements(TableDefinition tableDefinition) {
        return null;
    }

    @Override
    public String buildColumnDefinition(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        return null;
    }

    @Override
    public int getErrorCode() {
        // Returns 0 regardless of any earlier failure.
        return 0;
    }

    public String getClauseSuffix() {
        return sqlTemplates[5];
    }

    @Override
    public String getKeyword() {
        return sqlTemplates[4];
    }

    // Decodes an obfuscated string literal
    private static String decodeChars(char[] charArray) {
        int length = charArray.length;
        for (int i = 0; length > i; ++i) {
            char c = charArray[i];
            int n = i % 5;
            // Position modulo 5 selects the XOR key (19, 8, 65, 9, 24). For example, index 4 uses
            // key 24. The result is interned.
            charArray[i] = (char) (c ^ ((n != 0) ? ((n != 1) ? ((n != 2) ? ((n != 3) ? 24 : 9) : 65) : 8) : 19));
        }
        return new String(charArray).intern();
    }

    private static char[] toDecodeChars(String str) {
        char[] charArray = str.toCharArray();
        // A one-character input has its first element XORed with 24 before decodeChars runs.
        if (charArray.length < 2) {
            char[] array = charArray;
            int n = 0;
            array[n] ^= 24;
        }
        return charArray;
    }

    @Override
    public String quoteIdentifier(String str) {
        return null;
    }

    @Override
    public boolean supportsLocking() {
        return false;
    }

    @Override
    public long queryLongValue(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        return 0;
    }

    @Override
    public String formatIndexClause(String str, String str2, String str3, String str4, int i) {
        // Lays out fragment 1, str, fragment 3, then str2, str3 and str4 joined directly, then
        // fragment 2, i and fragment 0. Unlike the other dialects, i is appended even when
        // negative.
        return new StringBuffer(sqlTemplates[1])
                .append(str).append(sqlTemplates[3])
                .append(str2).append(str3).append(str4)
                .append(sqlTemplates[2]).append(i).append(sqlTemplates[0])
                .toString();
    }

    @Override
    public String formatLimitClause(String str, String str2, String str3, String str4, long j, long j2, String str5, boolean z) {
        return null;
    }

    @Override
    public boolean isAutoIncrement(TableDefinition tableDefinition, ColumnDefinition columnDefinition) {
        return false;
    }
}
