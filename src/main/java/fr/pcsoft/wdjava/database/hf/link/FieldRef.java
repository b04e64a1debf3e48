/*
 * Defines a reference to a table or query field that can be resolved, read and written through
 * ValueBinding, browsed and retargeted. isLinked marks references that reach their value through
 * other tables.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.ValueBinding;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DataSource;

/**
 * Reference to a field of an HF table or query, possibly reached through links.
 */
public interface FieldRef extends ValueBinding
{

  void setName(String name);

  DataSource resolveSource();

  void setTable(String table);

  DataField resolveField();

  String getTableName();

  boolean isLinked();

  DataField findField();

  String getFieldName();

  IWDParcours browse(boolean _forward, String _r, int _limit, boolean _allColumn);

  @Override
  WDObjet getValue();
  boolean hasField(String _v);
}
