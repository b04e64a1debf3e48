/*
 * LRU cache that weighs each bitmap by its pixel bytes, so the limit passed in counts bytes, not
 * entries.
 */
package fr.pcsoft.wdjava.ui.cache;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.cache.SizeLimitedCache;

class BitmapLruCache extends SizeLimitedCache<String,Bitmap>
{
   final BitmapCache owner;

   @Override
   protected int sizeOf(String _key,Bitmap _newValue)
   {
      // Row bytes times height gives the pixel buffer size; for example, a 1000×1000 ARGB_8888
      // bitmap weighs 4000×1000 = 4,000,000 bytes. A null value weighs 0.
      return _newValue!=null?(_newValue.getRowBytes()*_newValue.getHeight()):0;
   }

   BitmapLruCache(BitmapCache _owner,int _maxSize)
   {
      super(_maxSize);
      owner=_owner;
   }

}
