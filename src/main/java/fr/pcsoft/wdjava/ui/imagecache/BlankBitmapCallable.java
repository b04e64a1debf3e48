/*
 * Allocates an empty ARGB_8888 bitmap of the stored size when called; BitmapCanvas.resize runs it
 * and reads the bitmap through getResult.
 */
package fr.pcsoft.wdjava.ui.imagecache;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.utils.ResultCallable;

class BlankBitmapCallable
  extends ResultCallable<Bitmap>
{
  final int width;
  final int height;
  final BitmapCanvas canvas;
  
  BlankBitmapCallable(BitmapCanvas canvas, int width, int height)
  {
    super();
    this.canvas = canvas;
    this.width = width;
    this.height = height;
  }
  
  public Bitmap call()
    throws Exception
  {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }
}
