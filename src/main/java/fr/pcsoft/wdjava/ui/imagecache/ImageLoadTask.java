/*
 * Background load of one image control's drawable for a BitmapCanvas. If the task was not
 * cancelled and the control is not released, the result is cached under the control's name, the
 * canvas is marked for repaint, and the callback gets the canvas's absolute viewport index. reset
 * takes the task off the canvas's pending list.
 */
package fr.pcsoft.wdjava.ui.imagecache;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.ui.cache.AsyncDrawableLoader;
import fr.pcsoft.wdjava.ui.cache.SubLoader;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.util.HashMap;

class ImageLoadTask
  extends AsyncDrawableLoader
{
  final BitmapCanvas canvas;
  final WDChampImage champImage;
  final IndexCallback callback;

  ImageLoadTask(BitmapCanvas canvas, SubLoader loader, WDChampImage champImage, IndexCallback callback)
  {
    super(loader);
    this.canvas = canvas;
    this.champImage = champImage;
    this.callback = callback;
  }

  protected void attachView(ProgressBar view)
  {
  }

  protected void detachView(ProgressBar view)
  {
  }

  protected void onPostExecute(Drawable result)
  {
    super.onPostExecute(result);
    if (!(isCancelled()) && !(champImage.isReleased()))
    {
      if (canvas.drawableCache == null) {
        canvas.drawableCache = new HashMap(2);
      }
      canvas.drawableCache.put(((WDChamp)champImage).getName(), result);
      canvas.bitmapReady = false;
      // indexOf gives -1 once the canvas has left the viewport, and then no callback is made.
      int idx = canvas.viewport.indexOf(canvas);
      if ((idx >= 0) && (callback != null)) {
        callback.onIndexReady(idx);
      }
    }
  }

  protected void reset()
  {
    super.reset();
    canvas.removeTask(this);
  }
}
