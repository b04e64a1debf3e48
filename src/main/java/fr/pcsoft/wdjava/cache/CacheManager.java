/*
 * Keeps a static registry of CacheList objects keyed by lower-cased name, so names that differ
 * only in case reach the same list. It also tracks a current list, used whenever a name is null or
 * empty. create registers a new list and makes it current. getCache resolves a name and raises an
 * error through WDErreurManager when no list matches. The public operations unwrap arguments with
 * getValeur before passing them on to the list.
 */
package fr.pcsoft.wdjava.cache;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.util.HashMap;
import java.util.Iterator;

public class CacheManager
{
  /**
   * Created lazily by create; until then lookup returns null for every name.
   */
  private static HashMap caches=null;
  
  /**
   * Built when the class loads by running decode over prepare's output; defaultName names the
   * default list, and the two entries of strings are message keys for the errors raised below.
   */
  private final static String defaultName=decode(prepare(""));
  private final static String[] strings={decode(prepare("")),decode(prepare(""))};
  
  private static CacheList currentCache=null;
  
  public static final boolean isFound(String nom)
  {
    return getCache(nom).isFound();
  }
  
  public static final boolean exists(String name)
  {
       
    return lookup(name)!=null;
  }
  
  public static final boolean isEndReached(String nom)
  {
    return getCache(nom).isEndReached();
  }
  
  public static final int size(String name)
  {
    return getCache(name).size();
  }

  /**
   * Clears each list, then the map; currentCache is not reset here.
   */
  private static final synchronized void clearAll()
  {
    if(caches!=null)
    {
      for(Iterator i=caches.values().iterator();i.hasNext();)
      {
    	CacheList cacheList=(CacheList)i.next();
        cacheList.clear();
      }
      caches.clear();
    }
  }

  /**
   * A null or empty name selects currentCache; anything else goes through the case-insensitive
   * lookup, and a miss raises the error keyed by strings[0].
   */
  private static final synchronized CacheList getCache(String nom)
  {
    CacheList resultat=null;
    if(nom==null || nom.equals(""))
    {
      resultat=currentCache;
    }
    else
    {
      resultat=lookup(nom);
    }
    
    if(resultat==null)
    {
	  WDErreurManager.raiseError(Messages.formatLegacyMessage(strings[0],new String[0]));
    }
    return resultat;
  }

  public static void sort(String nom,boolean croissant)
  {
    getCache(nom).sort(croissant);
  }
  
  public static final WDObjet next(String name)
  {    
    return getCache(name).next();
  }
  
  public static final void removeAt(String nom,int position)
  {
    getCache(nom).removeAt(position);
  }
  
  public static final WDObjet previous(String name)
  {
    return getCache(name).previous();
  }

  public static final void replaceAt(String nom, WDObjet cle, WDObjet valeur, int position)
  {
    getCache(nom).replaceAt(cle.getValeur(),valeur.getValeur(),position);
  }

  public static final int getPosition(String nom)
  {
    return getCache(nom).getPosition();
  }

  public static final WDObjet getCurrent(String name)
  {
    // Resolves without getCache, so an unknown name and a cursor out of range end in the same
    // error, keyed by strings[1].
    CacheList cacheList=(name==null || name.equals(""))?currentCache:lookup(name);
    WDObjet resultat=null;
    if(cacheList!=null)
    {
      resultat=cacheList.getCurrentKey();
    }
    if(resultat==null)
    {
	  WDErreurManager.raiseError(Messages.formatLegacyMessage(strings[1],new String[0]));
    }
    return resultat;
  }

  public static WDObjet peekAt(String nom,int position)
  {
    return getCache(nom).peekAt(position);
  }
  
  public static final WDObjet last(String name)
  {    
    return getCache(name).last();
  }
  
  public static final void removeCache(String name)
  {
    // An empty name clears every list; otherwise getCache runs first so an unknown name raises its
    // error before dispose is reached.
    if(name.equals(""))
    {
      clearAll();
    }
    else
    {
      getCache(name);
      dispose(name);      
    }
  }
  
  // recherche par cle (valeur associee) ou par valeur (indice)
  public static final WDObjet find(String name,WDObjet key,boolean value)
  {
    // With value true, the key is looked up and its value is returned; with false, the argument is
    // searched among the values and its 1-based index, or -1, comes back as a WDEntier4.
    CacheList cacheList=getCache(name);    
    return value?cacheList.findValue(key.getValeur()):new WDEntier4(cacheList.indexOf(key.getValeur()));
  }
  
  public static final void add(String nom, WDObjet cle, WDObjet valeur)
  {
    getCache(nom).add(cle.getValeur(),valeur.getValeur());
  }
  
  private static final synchronized void dispose(String name)
  {
    // The order matters: the list is emptied and unregistered, currentCache is dropped if it
    // pointed there, and only then does release discard the list.
    CacheList cacheList=lookup(name);
    if(cacheList!=null)
    {
      cacheList.clear();
      caches.remove(name.toLowerCase());
      if(currentCache==cacheList)
      {
        currentCache=null;
      }
      cacheList.release();
    }
  }

  public static final WDObjet first(String name)
  {
    return getCache(name).first();
  }
  
  /**
   * A null name becomes "". A list already under the same lower-cased key is replaced without
   * being cleared, and the new list becomes current, so create("Foo") is later found by
   * lookup("FOO").
   */
  public static final synchronized CacheList create(String nom)
  {

    if(nom == null)
    {
      nom = "";
    }
    String clef = nom.toLowerCase();
    if(caches==null)
    { 
      caches = new HashMap();
    }
    if(caches.get(clef) != null)
    {
      caches.remove(clef);
    }
    CacheList caching = new CacheList();
    caches.put(clef,caching);
    currentCache = caching;

    return caching;
  }
  
  public static WDObjet seek(String nom,int position)
  {
    return getCache(nom).seek(position);
  }

  private static final CacheList lookup(String name)
  {
    String nom=name.toLowerCase();
    return caches!=null?((CacheList)caches.get(nom)):null;
  }
  
  /**
   * With implicit true a missing default list is created, which also makes it current; with
   * currentReset true an existing one is made current. The default name is returned either way.
   */
  public static final synchronized String resolveDefault(boolean implicit,boolean currentReset)
  {    
    CacheList cacheList=lookup(defaultName);
    if(cacheList==null && implicit)
    {
      cacheList=create(defaultName);
    }
    if(cacheList!=null && currentReset)
    {
      currentCache=cacheList;
    }
    return defaultName;
  }
  
  /**
   * Turns the string into a char array for decode, which XORs each char in place with a key chosen
   * by its index modulo 5 and interns the result.
   */
  private static char[] prepare(String s)
  {
    char[] data=s.toCharArray();
    if(data.length<2)
    {
      data[0]^=24;
    }
    return data;
  }
  
  // dechiffrement des chaines
  private static String decode(char[] data)
  {
    char k;
    for(int idx=0,len=data.length; len>idx; idx++)
    {
      k=0;
      switch (idx%5)
      {        
        case 0:
          k=1;
          break;
        case 1:
          k=2;
          break;
        case 2:
          k=78;
          break;
        case 3:
          k=56;
          break;
        case 4:
          k=24;
          break;
      }
      data[idx]^=k;
    }   
    return new String(data).intern(); 
  }
}
