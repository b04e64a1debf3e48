/*
 * Describes one page: a name, parameters, its window once created, and a position that starts at
 * -1. getParameters returns a new array holding the same elements, or null, so callers cannot
 * replace the stored entries. reset clears the name, parameters and window but keeps the position.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.WDObjet;

public class PageItem
{
  private WDFenetreInterne fenetre = null;
  private int position = -1;
  private String name = null;
  private WDObjet[] parameters = null;

  public final WDObjet[] getParameters()
  {
    WDObjet[] result = null;
    if( parameters!=null )
    {
      int size = parameters.length;
      result = new WDObjet[size];
      System.arraycopy( parameters, 0, result, 0, size );
    }
    return result;
  }
  public final String getName()
  {
    return name;
  }

  public void reset()
  {
    name = null;
    parameters = null;
    fenetre = null;
  }

  PageItem( String _name, WDObjet[] _parameters )
  {
    super();
    name = _name;
    parameters = _parameters;
  }

  public final WDFenetreInterne getFenetre()
  {
    return fenetre;
  }
  public final void setFenetre( WDFenetreInterne _fenetre )
  {
    fenetre = _fenetre;
  }

  final void setPosition( int _position )
  {
    position = _position;
  }

  public final int getPosition()
  {
    return position;
  }
}
