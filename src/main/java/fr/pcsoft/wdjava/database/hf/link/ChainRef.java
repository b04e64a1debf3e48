/*
 * Resolves a value through two lookups. The current value of a field in the base table is used to
 * seek a link table's key column. The value column of that row is then used to seek a chain
 * table's key column, and the chain table's field is returned. The cursor positions of both tables
 * that are sought are saved first and restored afterwards. getSource, resolveField, getFieldName
 * and setName all point at the chain table and its field, not at the base table.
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

public class ChainRef extends LinkRef
{

  private static final String debugTag = decodeChars(stringToChars(""));
  /**
   * These name the chain table, the key column sought with the link table's value, and the column
   * whose value is returned.
   */
  protected String chainTable = null;
  protected String chainKey = null;
  protected String chainField = null;

  public ChainRef(String _field, String _name, String _table, String _key, String _get, String _chainTable, String _chainKey, String _chainField)
  {
    super(_field, _name, _table, _key, _get);
    this.chainTable = _chainTable;
    this.chainKey = _chainKey;
    this.chainField = _chainField;
  }

  /**
   * All three strings are split on the same separator. Each later string is read only when the
   * earlier one split into enough parts: at least two for _name, and at least three for each of
   * the others. If _name yields a single part, every name stays null, including the link and chain
   * names.
   */
  public ChainRef(String _name, String _paramtxAttribXML, String _paramiVersionMin)
  {
    super();
    if (_name != null)
    {
      String[] args;
      args = _name.split(debugTag);
      if (args.length > 1)
      {
        // Names are lowercased and then normalized, the same form that setName and setTable store.
        this.tableName = StringFormat.normalize(args[0].toLowerCase());
        this.fieldName = StringFormat.normalize(args[1].toLowerCase());
        if (_paramtxAttribXML != null)
        {
          args = _paramtxAttribXML.split(debugTag);
          if (args.length > 2)
          {
            this.linkTable = StringFormat.normalize(args[0].toLowerCase());
            this.linkKey = StringFormat.normalize(args[1].toLowerCase());
            this.linkValue = StringFormat.normalize(args[2].toLowerCase());
            if (_paramiVersionMin != null)
            {
              args = _paramiVersionMin.split(debugTag);
              if (args.length > 2)
              {
                this.chainTable = StringFormat.normalize(args[0].toLowerCase());
                this.chainKey = StringFormat.normalize(args[1].toLowerCase());
                this.chainField = StringFormat.normalize(args[2].toLowerCase());
              }
            }

          }

        }



      }
    }
  }

  @Override
  protected String buildKey()
  {
    // The key has three groups separated by tabs: base table and field, then the link table, key
    // and value, then the chain table, key and field. getDisplayName uses it when no explicit name
    // is set.
    StringBuffer buffer = new StringBuffer(tableName);
    buffer.append("");
    buffer.append(fieldName);
    buffer.append("\t");
    buffer.append(linkTable);
    buffer.append("");
    buffer.append(linkKey);
    buffer.append("");
    buffer.append(linkValue);
    buffer.append("\t");
    buffer.append(chainTable);
    buffer.append("");
    buffer.append(chainKey);
    buffer.append("");
    buffer.append(chainField);
    return buffer.toString();
  }

  @Override
  public WDObjet getValue()
  {
    // Each missing table or column returns NO_VALUE before any cursor moves, so these early exits
    // never need to restore a position.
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

    TableDefinition linkSource = this.resolveLinkTable();
    if (linkSource == null)
    {
      return NO_VALUE;
    }
    ColumnDefinition inidx = (ColumnDefinition) linkSource.getField(this.linkKey);
    if (inidx == null)
    {
      return NO_VALUE;
    }
    ColumnDefinition outidx = (ColumnDefinition) linkSource.getField(this.linkValue);
    if (outidx == null)
    {
      return NO_VALUE;
    }


    // getSource resolves chainTable here, so this is the table of the second seek.
    TableDefinition reverseSource = (TableDefinition) this.getSource();
    if (reverseSource == null)
    {
      return NO_VALUE;
    }
    ColumnDefinition reverseKeyCol = (ColumnDefinition) reverseSource.getField(this.chainKey);
    if (reverseKeyCol == null)
    {
      return NO_VALUE;
    }
    ColumnDefinition reverseValueCol = (ColumnDefinition) reverseSource.getField(this.chainField);
    if (reverseValueCol == null)
    {
      return NO_VALUE;
    }

    WDObjet result = null;
    // -1 means no position was saved. Both restores below check for a value of at least 0.
    int cursorLEN, cursorHERIT = -1;
    // The link table's position is saved before the seek on its key column moves it.
    cursorLEN = linkSource.savePosition(inidx, 0);
    WDObjet local_KEY = idx.getValeur();
    // A link row counts only when the seek succeeds and isFound confirms a match. Otherwise the
    // chain table is never touched.
    if (linkSource.seek(inidx, local_KEY, true, true, 0L) && linkSource.isFound())
    {
      // The chain table's position is saved only on this path, so it is restored only on this path
      // too.
      cursorHERIT = reverseSource.savePosition(reverseKeyCol, 0);
      WDObjet reverse_KEY = outidx.getValeur();
      if (reverseSource.seek(reverseKeyCol, reverse_KEY, true, true, 0L) && reverseSource.isFound())
      {
        // The value is read from the chain table row that the seek landed on.
        result = reverseValueCol.getValeur();
      }
      // The chain table is restored before the link table, in the reverse order of saving.
      if (cursorHERIT >= 0)
      {
        WDHF_Manager.restorePosition(cursorHERIT, 0);
      }
    } else if (isEmptyValue(local_KEY))
    {
      result = new WDChaine();
    }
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
    // This retargets the chain field, not the base field. The reference stays active only if the
    // chain table resolves and contains the column. A null _name throws NullPointerException.
    this.chainField = StringFormat.normalize(_name.toLowerCase());
    this.setActive(this.getSource() != null && (ColumnDefinition) ((TableDefinition) this.getSource()).getField(_name) != null);
    explicitName = null;
  }

  private TableDefinition resolveLinkTable()
  {
    TableDefinition source = null;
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

  @Override
  public String getFieldName()
  {
    return this.chainField;

  }

  @Override
  public void clear()
  {
    // The parent clears the base and link names before the chain names are reset here.
    super.clear();
    this.chainTable = null;
    this.chainKey = null;
    this.chainField = null;
  }

  @Override
  public DataField resolveField()
  {
    TableDefinition source = (TableDefinition) getSource();
    if (source == null)
    {
      return null;
    }
    // Returns null when the chain table does not resolve.
    return source.getField(chainField);
  }

  @Override
  public DataSource getSource()
  {
    DataSource source = null;
    source = WDHF_Contexte.getInstance().getTable(this.chainTable);
    if (source != null)
    {
      return source;
    }
    source = WDHF_Contexte.getInstance().getQuery(this.chainTable);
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
      _chars[i] ^= j == 0 ? 0x24:j == 1 ? 0x46:j == 2 ? 0x31:j == 3 ? 0x46:0x35;
    }
    return new String(_chars).intern();
  }

  private static char[] stringToChars(String _chaine)
  {
    char[] tChars = _chaine.toCharArray();
    if (tChars.length == 1)
    {
      tChars[0] ^= 0x35;
    }
    return tChars;
  }

  @Override
  public boolean isLinked()
  {
    // Returning true makes FieldRefBase.setValue ignore every assignment to this reference.
    return true;
  }
}
