/*
 * Reads typed values from an Android Cursor by column name and closes cursors. Each getter looks
 * up the column index, reports a negative index through DebugLog, and then returns a fixed default
 * instead of reading the cursor.
 */
package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class CursorUtils
{
  private static final String debugTag = decodeChars(stringToChars(""));

  public static final String getString(Cursor cursor, String column)
  {
    int columnIndex = cursor.getColumnIndex(column);
    // getColumnIndex returns -1 for an unknown column, so the ternary below returns an empty
    // string and never reads the cursor at -1.
    DebugLog.assertAtLeast(columnIndex, 0L, debugTag);
    return columnIndex<0?"":cursor.getString(columnIndex);
  }

  public static final long getLong(Cursor cursor, String column)
  {
    int columnIndex = cursor.getColumnIndex(column);
    DebugLog.assertAtLeast(columnIndex, 0L, debugTag);
    return columnIndex<0?0:cursor.getLong(columnIndex);
  }

  public static final boolean getBoolean(Cursor cursor, String column)
  {
    int columnIndex = cursor.getColumnIndex(column);
    DebugLog.assertAtLeast(columnIndex, 0L, debugTag);
    // The boolean is read as an integer, and any non-zero value counts as true. A missing column
    // gives false.
    return columnIndex<0?false:cursor.getInt(columnIndex) != 0;
  }
  public static final int getInt(Cursor cursor, String column)
  {
    int columnIndex = cursor.getColumnIndex(column);
    DebugLog.assertAtLeast(columnIndex, 0L, debugTag);
    return columnIndex<0?0:cursor.getInt(columnIndex);
  }

  public static final void closeCursor(Cursor cursor)
  {
    // Null cursors and cursors that are already closed are skipped, so cleanup code can call this
    // without checking first.
    if(cursor!=null && !cursor.isClosed())
    {
      cursor.close();
    }
  }

  // XOR-decodes an obfuscated string
  private static String decodeChars(char[] _chars)
  {
    int lg = _chars.length;
    for (int i = 0; lg > i; i++) {
      int j = (i) % 5;
      // Each character is XORed in place with one of five constants, picked by its index modulo 5.
      // For example, index 7 uses the third constant.
      _chars[i] ^= j == 0 ? 0x44:j == 1 ? 0x72:j == 2 ? 0xD:j == 3 ? 0x39:0x6c;
    }
    return new String(_chars).intern();
  }

  private static char[] stringToChars(String _chaine)
  {
    char[] tChars = _chaine.toCharArray();
    if(tChars.length<2) tChars[0] ^= 0x6C;
    return tChars;
  }
}
