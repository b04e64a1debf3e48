/*
 * Keeps an ordered list of key/value entries behind a cursor, for use by CacheManager. Callers see
 * 1-based positions, while the list and the cursor use 0-based indexes. Each navigation, search or
 * positional read sets the found and endReached flags, which callers read afterwards through
 * isFound and isEndReached. A failed read returns an empty WDChaine instead of null. All methods
 * except release synchronize on the instance.
 */
package fr.pcsoft.wdjava.cache;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class CacheList
{
	/**
	 * 0-based index of the current entry, or -1 until the first add; getPosition reports cursor+1,
	 * so 0 means no position yet.
	 */
	private int cursor=-1;  
	/**
	 * Set by the last navigation, search or positional read, and left as it was by add, sort and
	 * replaceAt.
	 */
	private boolean endReached=false;
	private boolean found=false;

	private ArrayList entries=new ArrayList();
  
	/**
	 * CacheManager.dispose calls this after the list has left the map; it empties every entry's
	 * references, then the list, then drops the list itself.
	 */
	public void release()
	{
		if(entries != null)
		{
			if(!entries.isEmpty())
			{
				for(Iterator iter=entries.iterator();iter.hasNext();)
				{
					Entry entry=(Entry)iter.next();
					if(entry!=null)
					{
						entry.clear();
					}
				}
				entries.clear();
			}
			entries = null;
		}
	}
  
	/**
	 * Only the entries go; cursor and both flags keep their old values.
	 */
	public synchronized void clear()
	{
		entries.clear();
	}
  
	public synchronized int getPosition()
	{
    return cursor+1;
	}
  
	/**
	 * On an empty list the cursor is not moved; only the flags report the miss.
	 */
	public synchronized WDObjet last()
	{
		if(!entries.isEmpty())
		{
			cursor=entries.size()-1;
			endReached=false;
			found=true;
			return ((Entry)entries.get(cursor)).getValue();
		}
		found=false;
		endReached=true;
		return new WDChaine(""); 
	}
  
	/**
	 * Stores the results of getClone rather than the caller's objects; the cursor goes to 0 only
	 * if it was still -1, so later adds never move it.
	 */
	public synchronized void add(WDObjet clef,WDObjet valeur)
	{
		WDObjet key = clef.getClone();
		WDObjet value=valeur.getClone();
		Entry moid=new Entry(this,key,value);
		entries.add(moid);
		if(cursor==-1)
			cursor=0;
	}
	
  	/**
  	 * Returns the key, not the value, or null when the cursor is out of range, for example -1
  	 * before any add, or past the end after removals.
  	 */
  	public synchronized WDObjet getCurrentKey() {
		if(cursor<0 || cursor>=entries.size())
		  return null;
      return ((Entry)entries.get(cursor)).getKey();
    }
	  
	/**
	 * Linear search by key. Numeric keys are matched with opEgal even across types, while other
	 * keys must also share the type name. A hit moves the cursor to the match; a miss leaves the
	 * cursor, sets endReached and returns an empty WDChaine.
	 */
	public synchronized WDObjet findValue(WDObjet key)
	{
		found=false;
		endReached=false;
		WDObjet retour=null;
		Iterator iterator=entries.iterator();
		for(int i=0; iterator.hasNext(); i++)
		{
			Entry moid = (Entry)iterator.next();
			if(key.isNumerique() && moid.getKey().isNumerique())
			{
				if(key.opEgal(moid.getKey()))
				{
					retour=moid.getValue();
					found=true;
					cursor=i;
					break;
				}
			}
			else
			{
				if(key.getNomType().equals(moid.getKey().getNomType()))
				{
					if(key.opEgal(moid.getKey()))
					{
						retour=moid.getValue();
						found=true;
						cursor=i;
						break;
					}
				}
			}
		}
		if(retour!=null)
		{
			return retour;
		}
		else
		{
			endReached=true;
			return new WDChaine("");
		}
	}
  
	/**
	 * Searches values, not keys, and requires the same type name; a match at index 2 moves the
	 * cursor there and returns 3, while a miss returns -1.
	 */
	public synchronized int indexOf(WDObjet key)
	{
		found=false;
		endReached=false;
		int resultat=-1;
		Iterator iterator=entries.iterator();
		for(int i=0; iterator.hasNext(); i++)
		{
			Entry moid=(Entry)iterator.next();
			if(key.getNomType().equals(moid.getValue().getNomType()) && key.opEgal(moid.getValue()))
			{
		       
				found=true;
				cursor=i;
				resultat=i;
				break;
			}
		}
		if(found)
		{
			return resultat+1;
		}
		endReached=true;
        return -1;    
	}
  
	/**
	 * Orders by key with EntryComparator; the cursor keeps its index, so afterwards it points at
	 * whichever entry lands there.
	 */
	public synchronized void sort(boolean croissant)
	{
		EntryComparator comparateur=new EntryComparator(this,croissant);
		Collections.sort(entries,comparateur);
	}
  
	/**
	 * Takes a 1-based position and does not adjust the cursor.
	 */
	public synchronized void removeAt(int position)
	{
		position--;
		if(position>=0 && position<entries.size())
		{
			entries.remove(position);
			// After a removal this is only true when the last entry went: with 3 entries, position
			// 3 gives index 2, the new size is 2, so endReached is set.
			if(position<0 || position>=entries.size())
			{
				endReached=true;
				found=false;
			}
		}
		else
		{
			found=false;
			endReached=true;
		}
	}
  
	public synchronized WDObjet first()
	{
		if(!entries.isEmpty())
		{
			cursor=0;
			endReached=false;
			found=true;
			return ((Entry)entries.get(cursor)).getValue();
		}
		found=false;
		endReached=true;
		return new WDChaine("");
	}
  
	/**
	 * Reads a value by 1-based position and sets the flags, but leaves the cursor where it was.
	 */
	public synchronized WDObjet peekAt(int position)
	{
		WDObjet resultat=new WDChaine("");
		position--;
		if(position>=0 && position<entries.size())
		{
			found=true;
			endReached=false;
			Entry moid=(Entry)entries.get(position);
			resultat=moid.getValue();
		}
		else
		{
			found=false;
			endReached=true;
		}
		return resultat;
	}
  
	public synchronized WDObjet next()
	{
		// At the last entry, for example cursor 2 in a list of 3, 3>=3 stops here and the cursor
		// stays put.
		if(entries.isEmpty() || cursor+1>=entries.size())
		{
			endReached=true;
			found=false;
			return new WDChaine("");
		}
		cursor++;
		endReached=false;
		found=true;
		Entry moid=(Entry)entries.get(cursor);
		return moid.getValue();
	}
  
	public synchronized WDObjet previous()
	{
		// At cursor 0 this stops, so previous never moves before the first entry.
		if(entries.isEmpty() || cursor-1<0)
		{
			endReached=true;
			found=false;
			return new WDChaine("");
		}
		cursor--;
		endReached=false;
		found=true;
		Entry moid=(Entry)entries.get(cursor);
		return moid.getValue();
	}
  
	/**
	 * An out-of-range position is ignored and touches neither the cursor nor the flags; removing
	 * and then inserting at the same index keeps the other entries in order.
	 */
	public synchronized void replaceAt(WDObjet key,WDObjet valeur,int position)
	{
		position--;
		if(position>=0 && position<entries.size())
		{
			WDObjet cle=key.getClone();
			WDObjet value=valeur.getClone();
			entries.remove(position);
			Entry moid=new Entry(this,cle,value);
			entries.add(position,moid);
		}
	}
  
	/**
	 * Moves the cursor to a 1-based position, so seek(1) selects index 0.
	 */
	public synchronized WDObjet seek(int position)
	{
		position--;
		if(position>=0 && position<entries.size())
		{
			cursor=position;
			found=true;
			endReached=false;
			return ((Entry)entries.get(position)).getValue();
		}
		found=false;
		endReached=true;
		return new WDChaine("");
	}
	
	public synchronized int size()
	{
		return entries.size();
	}
	
	public synchronized boolean isEndReached()
	{
		return endReached;
	}
	
	public synchronized boolean isFound()
	{
		return found;
	}
}
