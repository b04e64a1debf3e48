/*
 * Bitmap cache keyed by string, capped at 10 MiB (10,485,760 bytes) of pixel data.
 */
package fr.pcsoft.wdjava.ui.cache;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.cache.Cache;

final class BitmapCache extends KeyedCache<Bitmap>
{

   @Override
   protected Cache<String,Bitmap> createCache()
   {
      return new BitmapLruCache(this,10*1024*1024);
   }

}
