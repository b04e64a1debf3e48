/*
 * Holds one cloned key/value pair of a CacheList, along with a reference back to that list; clear
 * drops both objects during CacheList.release.
 */
package fr.pcsoft.wdjava.cache;

import fr.pcsoft.wdjava.core.WDObjet;

class Entry
{
	final CacheList cacheList;
  
  private WDObjet clef,valeur;
  
  public void clear()
  {
    clef=null;
    valeur=null;
  }

  public Entry(CacheList cacheList,WDObjet _clef,WDObjet _valeur)
  {
	  this.cacheList=cacheList;
	  clef=_clef;
      valeur=_valeur;
  }
  
  @Override
  public String toString()
  {
    return clef.getString()+" "+valeur.getString();
  }
  
  public WDObjet getValue()
  {
    return valeur;
  }
  
  public WDObjet getKey()
  {
    return clef;
  }
}
