/*
 * Orders CacheList entries by key for CacheList.sort.
 */
package fr.pcsoft.wdjava.cache;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

class EntryComparator implements Comparator
{
	final CacheList cacheList;
  private boolean croissant;
  
  public EntryComparator(CacheList cacheList,boolean croissant)
  {
	  this.cacheList=cacheList;
    this.croissant=croissant;
  }
  
  /**
   * Ascending, numeric keys sort before non-numeric ones, so a numeric key and a text key give -1.
   * Keys of the same kind use opSup, then opEgal. Descending reverses every result, which puts
   * non-numeric keys first.
   */
  public int compare(Object _obj1,Object _obj2)
  {
    Entry moid1=(Entry)_obj1;
    Entry moid2=(Entry)_obj2;
    WDObjet obj1=moid1.getKey();
    WDObjet obj2=moid2.getKey();
    if(croissant)
    {
      if(obj1.isNumerique() && !obj2.isNumerique())
        return -1;
      if(!obj1.isNumerique() && obj2.isNumerique())
        return 1;
      if(obj1.opSup(obj2))
        return 1;
      if(obj1.opEgal(obj2))
        return 0;
      return -1;
    }
    if(obj1.isNumerique() && !obj2.isNumerique())
      return 1;
    if(!obj1.isNumerique() && obj2.isNumerique())
      return -1;
    if(obj1.opSup(obj2))
      return -1;
    if(obj1.opEgal(obj2))
      return 0;
    return 1;
  }
}
