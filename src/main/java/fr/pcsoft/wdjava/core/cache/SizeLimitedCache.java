package fr.pcsoft.wdjava.core.cache;

import android.util.LruCache;

/**
 * Cache de taille limitée : au-delà de la taille maximale (somme des sizeOf), les objets les moins récemment utilisés sont retirés.
 */
public class SizeLimitedCache<K,V> extends LruCache<K,V> implements Cache<K,V>
{
	public SizeLimitedCache(int nTailleMax)
	{
		super(nTailleMax);
	}

	@Override
	public void clear()
	{
		evictAll();
	}
}
