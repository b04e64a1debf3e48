/*
 * Assembles SQL text from table and column definitions, using a keyword table that is built once
 * when the class loads. buildColumns produces a table creation statement followed by any extra
 * statements its columns need. buildColumnDef maps each column type code to a type keyword and
 * adds a default clause or a not-null clause. The clause builders and withPrefix join keywords
 * with caller values as given, without quoting. convertValue turns stored strings into values for
 * three type codes.
 */
package fr.pcsoft.wdjava.database.hf.select;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.ExtraStatements;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

import java.util.LinkedList;

public class QueryBuilder
  implements SqlDialect
{
  /**
   * Each method depends on fixed positions in this array. Index 12 starts the creation statement,
   * 1 follows each column definition, 2 to 4 build clauses, 5 and 8 to 11 are type keywords, 6 is
   * used for non-nullable columns, 7 precedes a default, and 0 is the prefix.
   */
  private static final String[] keywords;
  static
  {
    keywords = new String[] {
       decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
      ,decodeChars(stringToChars(""))
    };
  }

  public static final String[] buildColumns(TableDefinition _tableDef)
  {
    // Index 0 ends up holding the creation statement, and the later entries hold the extra column
    // statements in column order.
    LinkedList <String> retour = new LinkedList <String> ();

    StringBuffer requete = new StringBuffer(keywords[0x0C]);
    requete.append(_tableDef.getSqlName(true,null));
    requete.append("");
    ColumnDefinition col;
    for(Object obj:_tableDef.getColumns().values())
    {
      col = (ColumnDefinition)obj;
      // Composite-key columns are not written as column definitions, but they can still add extra
      // statements.
      if(!col.isCompositeKey())
      {
        requete.append(buildColumnDef(_tableDef,col));
        requete.append(keywords[1]);
      }
      if(col.hasExtraStatement())
      {
        String constraint = ExtraStatements.build(_tableDef,col);
        if(constraint!=null && !constraint.equals(""))
        {
          retour.add(constraint);
        }
      }
    }
    String req = requete.toString().trim();

    // After trimming, exactly one trailing comma is removed if present. For example, "a INT, b
    // TEXT," becomes "a INT, b TEXT".
    if(req.lastIndexOf(',')==req.length()-1)
    {
      req = req.substring(0,req.length()-1);
    }
    // The creation statement is inserted first so that it comes before the statements that depend
    // on the table.
    retour.add(0,req+"");

    return (String[])retour.toArray(new String[retour.size()]);
  }

  public static final String buildWhereClause(String _tableOfInterest, String _uniqueKeyName, String _uniqueKeyValue, String _maxName, int _maxValue)
  {
    StringBuffer buffer = new StringBuffer("");
    // Names and values are appended without quoting or escaping.
    buffer.append(keywords[3]);
    buffer.append(_tableOfInterest);
    buffer.append(keywords[2]);
    buffer.append(_uniqueKeyName);
    buffer.append(_uniqueKeyValue);
    buffer.append(_maxName);

    // A _maxValue of -1 or lower omits the limit part. For example, 10 appends keywords[4] and
    // then "10".
    if(_maxValue>-1)
    {
      buffer.append(keywords[4]);
      buffer.append(_maxValue);
    }

    return buffer.toString();
  }
  public static final String withPrefix(String string)
  {
    return keywords[0]+string;
  }

  public static final String buildColumnDef(TableDefinition _tableDef, ColumnDefinition _colDef)
  {
    StringBuffer requete = new StringBuffer("");
    requete.append(_colDef.getSqlName(true,null));
    requete.append(" ");
    // column type code -> SQL type keyword; other codes get no type
    switch(_colDef.getType())
    {
      case 2:
      case 11:
      case 12:
      case 14:
      case 17:
      case 29:
      case 34:
      case 35:
      case 39:
      case 40:
        requete.append(keywords[9]);
        break;
      case 3:
      case 4:
      case 5:
      case 9:
      case 25:
      case 26:
      case 27:
      case 36:
      case 37:
        requete.append(keywords[10]);
        break;
      case 6:
      case 7:
      case 41:
        requete.append(keywords[8]);
        break;
      case 28:
      case 30:
        requete.append(keywords[5]);
        break;
      case 24:
      case 38:
        requete.append(keywords[11]);
        break;
      default:
        break;
    }
    // An active default takes precedence. The not-null keyword is added only when there is no
    // active default and the column is not nullable.
    if(_colDef.getDefaultValue()!=null && !_colDef.isDefaultDisabled())
    {
      requete.append(keywords[7]);
      requete.append(_tableDef.getFormatter().formatValue(_colDef,_colDef.getDefaultValue(),0));
    }
    else if(!_colDef.isNullable())
    {
      requete.append(keywords[6]);
    }
    return requete.toString();
  }

  public static final String buildRangeClause(String _atom, String _tableOfInterest, String _uniqueKeyName, String _maxName, long _maxValue, long _correction, String _lastInsert, boolean _wdunused)
  {
    // All arguments are appended in a fixed order. _lastInsert and _wdunused are not used.
    return new StringBuffer("").append(keywords[3]).append(_atom).append(keywords[2]).append(_tableOfInterest).append(_uniqueKeyName).append(_maxName).append(keywords[4]).append(_maxValue).append(keywords[1]).append(_correction).toString();
  }

  public static final Object convertValue(Object value, int _type)
  {
    // For type codes 34, 14 and 11 the value is converted from its string form, so a null value
    // throws NullPointerException. Every other type returns the value unchanged.
    if(_type==34)
    {
      return ResourceNames.fromStringForType34(value.toString());
    }
    else if(_type==14)
    {
      return ResourceNames.fromStringForType14(value.toString());
    }
    else if(_type == 11)
    {
      return ResourceNames.fromStringForType11(value.toString());
    }
    return value;
  }

  // XOR-decodes an obfuscated string
  private static String decodeChars(char[] _chars)
  {
    int lg = _chars.length;
    for (int i = 0; lg > i; i++) {
      int j = (i) % 5;
      // Each character is XORed with the constant chosen by its index modulo 5.
      _chars[i] ^= j == 0 ? 0x32:j == 1 ? 0xD:j == 2 ? 0x8:j == 3 ? 0x25:0x6c;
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
