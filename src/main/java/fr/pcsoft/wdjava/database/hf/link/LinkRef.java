/*
 * Resolves a value through one link. The current value of a field in the base table is sought in a
 * link table's key column, and the value column of the matching row is returned. The link table's
 * cursor position is saved before the seek and restored afterwards, whatever the outcome.
 * getSource, resolveField, getFieldName and setName all refer to the link table and its value
 * column.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DataSource;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

public class LinkRef extends FieldRefBase
{

  private static final String debugTag = decodeChars(stringToChars(""));
  /**
   * These name the link table, the key column sought with the base field's value, and the column
   * whose value is returned.
   */
  protected String linkTable = null;
  protected String linkKey = null;
  protected String linkValue = null;

  public LinkRef(String _field, String _name, String _table, String _key, String _get)
  {
    // _field becomes the base table name and _name the base field name. All names are stored as
    // given, without the lowercasing and normalization done by the string constructor.
    super();
    this.tableName = _field;
    this.fieldName = _name;
    this.linkTable = _table;
    this.linkKey = _key;
    this.linkValue = _get;
  }

  public LinkRef(String _name, String _paramtxRefLien)
  {
    super();
    if (_name != null)
    {
      // The link part is read only when _name has at least two parts and _paramtxRefLien has at
      // least three. If either is short, the later names stay null.
      String[] args = _name.split(debugTag);
      if (args.length > 1)
      {
        this.tableName = StringFormat.normalize(args[0].toLowerCase());
        this.fieldName = StringFormat.normalize(args[1].toLowerCase());
        if (_paramtxRefLien != null)
        {
          args = _paramtxRefLien.split(debugTag);
          if (args.length > 2)
          {
            this.linkTable = StringFormat.normalize(args[0].toLowerCase());
            this.linkKey = StringFormat.normalize(args[1].toLowerCase());
            this.linkValue = StringFormat.normalize(args[2].toLowerCase());
          }
        }
      }
    }
  }

  @Override
  protected String buildKey()
  {
    // The key has two groups separated by a tab: the base table and field, then the link table,
    // key and value.
    StringBuffer buffer = new StringBuffer(tableName);
    buffer.append("");
    buffer.append(fieldName);
    buffer.append("\t");
    buffer.append(linkTable);
    buffer.append("");
    buffer.append(linkKey);
    buffer.append("");
    buffer.append(linkValue);


    return buffer.toString();
  }

  @Override
  public WDObjet getValue()
  {
    // Any missing table or column returns NO_VALUE before the link table's cursor is touched.
    TableDefinition tableSource = (TableDefinition) this.resolveSource();
    if (tableSource == null)
    {
      return NO_VALUE;
    }
    ColumnDefinition idx = (ColumnDefinition) tableSource.getField(this.fieldName);
    if (idx == null)
    {
      return NO_VALUE;
    }
    // getSource resolves linkTable, so this is the table that gets sought.
    TableDefinition linkSource = (TableDefinition) this.getSource();
    if (linkSource == null)
    {
      return NO_VALUE;
    }
    ColumnDefinition linkKeyCol = (ColumnDefinition) linkSource.getField(this.linkKey);
    if (linkKeyCol == null)
    {
      return NO_VALUE;
    }
    ColumnDefinition linkValueCol = (ColumnDefinition) linkSource.getField(this.linkValue);
    if (linkValueCol == null)
    {
      return NO_VALUE;
    }

    WDObjet result = null;
    int cursorLEN = -1;
    // The position is saved before the seek moves the link table's cursor. A negative result means
    // there is nothing to restore.
    cursorLEN = linkSource.savePosition(linkKeyCol, 0);
    WDObjet local_KEY = idx.getValeur();
    // The value column is read only when the seek succeeds and isFound confirms the match.
    if (linkSource.seek(linkKeyCol, local_KEY, true, true, 0L) && linkSource.isFound())
    {
      result = linkValueCol.getValeur();
    } else if (isEmptyValue(local_KEY))
    {
      result = new WDChaine();
    }
    // The position is restored on both the found and not-found paths.
    if (cursorLEN >= 0)
    {
      WDHF_Manager.restorePosition(cursorLEN, 0);
    }
    if (result != null)
    {
      return result;
    }
    return NO_VALUE;
  }

  @Override
  public void setName(String _name)
  {
    // This retargets the value column taken from the link table, not the base field. The reference
    // stays active only if the link table resolves and has that column.
    this.linkValue = StringFormat.normalize(_name.toLowerCase());
    this.setActive(this.getSource() != null && (ColumnDefinition) ((TableDefinition) this.getSource()).getField(_name) != null);
    explicitName = null;
  }

  /**
   * All names stay null until they are set or read from strings. ChainRef's string constructor
   * starts from this state.
   */
  public LinkRef()
  {
    super();
  }

  @Override
  public void clear()
  {
    super.clear();
    this.linkTable = null;
    this.linkKey = null;
    this.linkValue = null;
  }

  @Override
  public DataField resolveField()
  {
    TableDefinition source = (TableDefinition) getSource();
    if (source == null)
    {
      return null;
    }
    return source.getField(linkValue);
  }

  @Override
  public String getFieldName()
  {
    return this.linkValue;

  }

  @Override
  public DataSource getSource()
  {
    DataSource source = null;
    // A table takes precedence over a query with the same name.
    source = WDHF_Contexte.getInstance().getTable(this.linkTable);
    if (source != null)
    {
      return source;
    }
    source = WDHF_Contexte.getInstance().getQuery(this.linkTable);
    if (source != null)
    {
      return source;
    }
    return null;
  }

  // XOR-decodes an obfuscated string
  private static String decodeChars(char[] _chars)
  {
    int lg = _chars.length;
    for (int i = 0; lg > i; i++)
    {
      int j = (i) % 5;
      _chars[i] ^= j == 0 ? 0x13:j == 1 ? 0x66:j == 2 ? 0x61:j == 3 ? 0x4F:0x43;
    }
    return new String(_chars).intern();
  }

  private static char[] stringToChars(String _chaine)
  {
    char[] tChars = _chaine.toCharArray();
    if (tChars.length == 1)
    {
      tChars[0] ^= 0x43;
    }
    return tChars;
  }

  @Override
  public boolean isLinked()
  {
    // Returning true makes the inherited setValue ignore assignments.
    return true;
  }
}
