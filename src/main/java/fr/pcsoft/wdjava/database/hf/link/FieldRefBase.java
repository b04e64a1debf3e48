/*
 * A plain field reference. It holds a table name and a field name and resolves them against the
 * current HF context on every call, trying tables before queries. It then reads or writes that
 * field's current value. LinkRef and ChainRef reuse the naming, the active flag and the
 * display-name logic, and override buildKey, getSource, getValue and isLinked. The active flag is
 * recomputed by setName and setTable. When explicitName is set it replaces the generated key as
 * the display name, and it is cleared whenever the target changes.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DataSource;
import fr.pcsoft.wdjava.database.hf.TableDefinition;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.requete.RequeteHF;

/**
 * Reference to a field of an HF table or query.
 */
public class FieldRefBase
  implements FieldRef
{

  /**
   * This separator splits a combined table-and-field name in the single-string constructor.
   */
  private static final String keySeparator = decodeChars(stringToChars(""));
  protected String tableName = null;
  protected String fieldName = null;
  protected String explicitName;

  /**
   * The flag starts true and changes only through setActive, which setName and setTable call.
   */
  private boolean active = true;

  public FieldRefBase()
  {
  }


  /**
   * @param _tableName : The table of interest.
   * @param _fieldName : The field of interest.
   */
  public FieldRefBase(final String _tableName, final String _fieldName)
  {
    this.tableName = _tableName;
    this.fieldName = _fieldName;
  }

  @Override
  final public DataSource resolveSource()
  {
    // Nothing is cached, so a change made by setTable takes effect on the next call. A table takes
    // precedence over a query with the same name.
    DataSource source = null;
    source = WDHF_Contexte.getInstance().getTable(this.tableName);
    if (source != null)
    {
      return source;
    }
    source = WDHF_Contexte.getInstance().getQuery(this.tableName);
    if (source != null)
    {
      return source;
    }
    return null;
  }

  @Override
  public WDObjet getValue()
  {
    DataField rawField = findField();
    if (rawField == null)
    {
      return NO_VALUE;
    }
    return ((WDObjet) rawField).getValeur();
  }

  @Override
  public boolean belongsTo(String _name)
  {
    // Membership is decided by the table only. The field name is never compared.
    return hasField(_name);
  }

  /**
   * @param table_field : name of the table to compare with the table of this reference
   */
  @Override
  public boolean hasField(String table_field)
  {
    boolean retour = false;
    // A null or empty name returns false without any lookup. Otherwise the name must resolve to a
    // table whose name StringFormat.compare finds equal to tableName.
    if (table_field != null && !table_field.equals(""))
    {
      TableDefinition table = WDHF_Contexte.getInstance().findTable(table_field, false);
      if (table != null)
      {
        retour = (StringFormat.compare(table.getName(), this.tableName, 20) == 0);
      }
    }

    return retour;
  }

  public DataSource getSource()
  {
    // Subclasses override this to point at their link or chain table. Here it is the same as
    // resolveSource.
    return this.resolveSource();
  }

  @Override
  public void copyValueTo(WDObjet _target)
  {
    // The target receives NO_VALUE when the field cannot be found.
    _target.setValeur(getValue());
  }

  @Override
  public String getDisplayName()
  {
    String retour = null;
    // An explicit name always wins. Otherwise the subclass-specific buildKey text is used.
    if (explicitName != null)
    {
      retour = explicitName;
    } else
    {
      retour = buildKey();
    }

    return retour;
  }

  public void setDisplayName(String _name)
  {
    this.explicitName = _name;
  }

  public FieldRefBase(String _name)
  {
    if (_name != null)
    {
      // Two or more parts set the table and field directly, and parts beyond the second are
      // ignored.
      String[] args = _name.split(keySeparator);
      if (args.length > 1)
      {
        this.tableName = StringFormat.normalize(args[0].toLowerCase());
        this.fieldName = StringFormat.normalize(args[1].toLowerCase());
      } else
      {
        ColumnDefinition ref;
        // A single-part name is resolved through WDIndirection and cast to a column. If nothing
        // comes back, both names stay null and later lookups find nothing.
        ref = (ColumnDefinition) WDIndirection.get2(_name, 6);
        if (ref != null)
        {
          this.tableName = StringFormat.normalize(ref.getTable().getName().toLowerCase());
          this.fieldName = StringFormat.normalize(ref.getName().toLowerCase());
        }
      }
    }
  }

  /**
   * Give the field name to use for this reference
   * @param _name
   */
  @Override
  public void setName(String _name)
  {
    // The normalized name is stored, but the activity check below looks the column up with _name
    // as given. A null _name throws NullPointerException.
    this.fieldName = StringFormat.normalize(_name.toLowerCase());

    this.setActive(this.getSource() != null && (ColumnDefinition) ((TableDefinition) this.getSource()).getField(_name) != null);
    explicitName = null;
  }

  @Override
  public void clear()
  {
    this.tableName = null;
    this.fieldName = null;
    this.explicitName = null;
  }

  /**
   * Give the real table name to use for this reference
   * @param _table
   */
  @Override
  public void setTable(String _table)
  {
    this.tableName = StringFormat.normalize(_table.toLowerCase());
    // Only the table is checked here. A field that is missing from the new table still leaves the
    // reference active.
    this.setActive(this.resolveSource() != null);
    explicitName = null;
  }



  protected String buildKey()
  {
    // This key is the display name for plain references. The subclasses extend it with their link
    // parts.
    return tableName + "" + fieldName;
  }

  @Override
  public DataField findField()
  {
    // Returns null when either the table or the field does not resolve.
    DataField retour = null;
    TableDefinition source = (TableDefinition) resolveSource();
    if (source != null)
    {
      retour = source.getField(this.fieldName);
    }
    return retour;
  }

  protected final boolean isEmptyValue(WDObjet _value)
  {
    // Null, SQL null, numeric zero and an empty string all count as empty. For example, numeric 5
    // gives getString "5", which is not empty, while numeric 0 is empty.
    boolean retour = true;
    if (_value != null && _value.isValeurNull() == false)
    {
      if (_value.isNumerique() && _value.getInt() == 0)
      {
        retour = true;
      } else
      {
        retour = _value.getString().equals("");
      }
    }
    return retour;
  }

  @Override
  public DataField resolveField()
  {
    return this.findField();
  }

  /**
   * Linked references are read-only: assigning them is ignored.
   * @param _value
   */
  @Override
  public void setValue(WDObjet _value)
  {
    // LinkRef and ChainRef return true here, so writes through them are silently dropped.
    if (isLinked())
    {
      return;
    }
    DataField nField = this.findField();
    if (nField != null)
    {
      ((WDObjet) nField).setValeur(_value);
    }
  }

  @Override
  public boolean isActive()
  {
    return this.active;
  }

  @Override
  public void setActive(boolean _active)
  {
    this.active = _active;
  }

  @Override
  public final String getTableName()
  {
    return this.tableName;
  }

  @Override
  public String getFieldName()
  {
    return this.fieldName;
  }

  @Override
  public IWDParcours browse(boolean _forward, String _withKey, int _count, boolean _close)
  {
    // Returns null when the table or the field is missing. A query that has not been executed yet
    // is run before it is browsed.
    IWDParcours browser = null;
    TableDefinition source = (TableDefinition) this.resolveSource();
    ColumnDefinition field = (ColumnDefinition) this.findField();
    if (source == null || field == null)
    {
      return null;
    }
    if (source.isRequete())
    {
      RequeteHF requete = (RequeteHF) source;
      if (!requete.estExecutee())
      {
        requete.executer("", 0, null, false);
      }
    }
    // A non-empty key together with a positive count starts a limited browse from that key.
    // Otherwise the whole source is browsed on the field. For example, key "A" with count 0
    // browses everything.
    if (StringFormat.isEmpty(_withKey) || _count <= 0)
    {
      browser = WDParcoursFichier.pourTout(source, field, _forward);

    } else
    {
      browser = WDParcoursFichier.pourTout(source, field, new WDChaine(_withKey), _count, _forward);
    }
    // When _close is true, the browser is closed before it is returned.
    if (_close)
    {
      ((WDParcoursFichier) browser).close();
    }
    return browser;
  }



  // XOR-decodes an obfuscated string
  private static String decodeChars(char[] _chars)
  {
    int lg = _chars.length;
    for (int i = 0; lg > i; i++)
    {
      int j = (i) % 5;
      // Each character is XORed with the constant chosen by its index modulo 5.
      _chars[i] ^= j == 0 ? 0x1A:j == 1 ? 0x2E:j == 2 ? 0x27:j == 3 ? 0x48:0xD;
    }
    return new String(_chars).intern();
  }

  private static char[] stringToChars(String _chaine)
  {
    char[] tChars = _chaine.toCharArray();
    if (tChars.length == 1)
    {
      tChars[0] ^= 0xD;
    }
    return tChars;
  }

  /**
   * @return false for a plain field reference
   */
  @Override
  public boolean isLinked()
  {
    return false;
  }
}
