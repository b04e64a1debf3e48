/*
 * Owns one offscreen ARGB bitmap for a viewport cell, paints a view into it, and holds drawables
 * loaded in the background for image controls. resize allocates or clears the bitmap and makes
 * this the viewport's current canvas, and drawView paints, sets the ready flag and clears the
 * current canvas again. reset, invalidateRect and finished image loads clear the ready flag so the
 * cell gets repainted. Clipping uses a single saved state above the base, so both clipToRect and
 * applyClip pop back to save count 1 before changing the clip.
 */
package fr.pcsoft.wdjava.ui.imagecache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.cache.SubLoader;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.util.HashMap;
import java.util.LinkedList;

public class BitmapCanvas
  extends Canvas
{
  /**
   * Back reference: resize sets its currentCanvas, drawView clears it, and finished loads ask it
   * for this canvas's absolute index.
   */
  final ViewportCache viewport;
  /**
   * True only after drawView painted a live bitmap; cleared by resize, reset, invalidateRect and
   * by ImageLoadTask when a new drawable arrives.
   */
  boolean bitmapReady;
  private Bitmap bitmap;
  /**
   * Keyed by control name and created lazily by ImageLoadTask when the first load completes.
   */
  HashMap<String, Drawable> drawableCache;
  /**
   * Created on the first addTask; tasks take themselves out in ImageLoadTask.reset, and reset
   * cancels whatever is left.
   */
  private LinkedList<AsyncTask> pendingTasks;
  /**
   * True while a narrowed clip sits in a state pushed by save().
   */
  private boolean clipped;

  public BitmapCanvas(ViewportCache viewport)
  {
    bitmapReady = false;
    bitmap = null;
    drawableCache = null;
    pendingTasks = null;
    clipped = false;
    this.viewport = viewport;
  }

  /**
   * A bitmap of the same size is reused and only wiped to transparent; otherwise the old one is
   * recycled and a new one allocated. With a width or height of zero or less the bitmap stays
   * null, and drawView and invalidateRect then do nothing.
   */
  public final void resize(int width, int height)
  {
    bitmapReady = false;
    if ((bitmap == null) || (bitmap.getWidth() != width) || (bitmap.getHeight() != height))
    {
      if (bitmap != null)
      {
        bitmap.recycle();
        bitmap = null;
      }
      if ((width > 0) && (height > 0))
      {
        // run() is called directly before getResult; if getResult throws, the error is logged and
        // bitmap stays null, so isReady stays false.
        BlankBitmapCallable allocator = new BlankBitmapCallable(this,
            width, height);
        allocator.run();
        try
        {
          bitmap = ((Bitmap)allocator.getResult());
          setBitmap(bitmap);
        }
        catch (Exception allocError)
        {
          DebugLog.logError(logTag, allocError);
        }
      }
    }
    else
    {
      drawColor(0, PorterDuff.Mode.CLEAR);
    }
    // Set even when allocation failed, pairing with drawView, which clears it.
    viewport.currentCanvas = this;
  }

  /**
   * Drops the clip, the cached drawables and any load still running, so the next paint starts from
   * scratch; the bitmap itself is kept.
   */
  public final void reset()
  {
    bitmapReady = false;
    applyClip();
    if (drawableCache != null) {
      drawableCache.clear();
    }
    if (pendingTasks != null)
    {
      for (AsyncTask task : pendingTasks)
        if (!(task.isCancelled())) {
          task.cancel(true);
        }
      pendingTasks.clear();
    }
  }

  /**
   * Narrows the clip to rect so the next drawView repaints only that area; a rect reaching every
   * edge restores the full clip instead.
   */
  public final void invalidateRect(Rect rect)
  {
    if ((bitmap == null) || (bitmap.isRecycled())) {
      return;
    }
    bitmapReady = false;
    clipToRect(rect.left, rect.top, rect.right, rect.bottom);
  }

  private final void addTask(AsyncTask task)
  {
    if (pendingTasks == null) {
      pendingTasks = new LinkedList();
    }
    pendingTasks.add(task);
  }

  final void removeTask(AsyncTask task)
  {
    if (pendingTasks != null) {
      pendingTasks.remove(task);
    }
  }

  // The current clip bounds are written back into the given rect.
  final void clearRegion(Rect region)
  {
    if ((bitmap == null) || (bitmap.isRecycled())) {
      return;
    }
    // The requested rect is copied first because getClipBounds overwrites region with the current
    // clip.
    int left = region.left;
    int top = region.top;
    int right = region.right;
    int bottom = region.bottom;
    getClipBounds(region);

    // Clip to the requested rect, wipe it, then reapply the saved bounds. Example: on a 100x100
    // canvas with a full clip, a call with (10,10,20,20) clears that square, and
    // clipToRect(0,0,100,100) takes the applyClip path to restore the full clip.
    clipToRect(left, top, right, bottom);
    drawColor(0, PorterDuff.Mode.CLEAR);

    clipToRect(region.left, region.top, region.right,
        region.bottom);
  }

  public final void drawView(View view)
  {
    if ((bitmap != null) && (!(bitmap.isRecycled())))
    {
      view.draw(this);
      bitmapReady = true;
      // Resets the clip after painting so a later partial invalidation starts from the full
      // canvas.
      applyClip();
    }
    viewport.currentCanvas = null;
  }

  public final boolean isReady()
  {
    return (bitmapReady) && (bitmap != null) && (!(bitmap.isRecycled()));
  }

  /**
   * Unlike reset, also frees the bitmap; the canvas needs resize before it can draw again.
   */
  public final void recycle()
  {
    reset();
    if (bitmap != null)
    {
      bitmap.recycle();
      bitmap = null;
    }
  }

  public final Bitmap getBitmap()
  {
    return bitmap;
  }

  /**
   * A rect covering the whole canvas counts as no clip. Otherwise the state is popped to the base,
   * saved again and intersected with the rect, so successive calls replace the clip rather than
   * accumulate intersections. Example: on a 100x100 canvas (0,0,100,100) calls applyClip, while
   * (0,0,50,100) pushes a new clip.
   */
  private final void clipToRect(int left, int top, int right, int bottom)
  {
    int w = getWidth();
    int h = getHeight();
    if ((left <= 0) && (right >= w) && (top <= 0) && (bottom >= h)) {
      applyClip();
    } else {
      restoreToCount(1);
      save();
      clipRect(left, top, right, bottom, Region.Op.INTERSECT);
      clipped = true;
    }
  }

  // Restores a clip covering the whole canvas.
  private final void applyClip()
  {
    if (clipped)
    {
      int totalHeight;
      int totalWidth = getWidth();
      // A canvas with no size yet keeps the flag set, so a later call tries again.
      if ((totalWidth <= 0) || ((totalHeight = getHeight()) <= 0))
        return;
      restoreToCount(1);
      clipRect(0.0F, 0.0F, totalWidth, totalHeight,
          Region.Op.INTERSECT);
      clipped = false;
    }
  }

  // While loads are pending the cached drawable is kept, otherwise it is taken out.
  public Drawable getDrawable(WDChampImage imageChamp)
  {
    // Returns null when nothing has been loaded yet, the same as for an unknown name.
    if (drawableCache == null) {
      return null;
    }
    // Example: while a load is still pending, each lookup leaves its drawable in place for later
    // draws; once no task is pending, a drawable is handed out once and then removed.
    if ((pendingTasks != null) && (!(pendingTasks.isEmpty()))) {
      return (Drawable)drawableCache.get(((WDChamp)imageChamp)
          .getName());
    }
    return (Drawable)drawableCache.remove(((WDChamp)imageChamp)
        .getName());
  }

  public boolean containsImage(WDChampImage imageChamp)
  {
    // Lookup is by control name, so controls sharing a name share one entry.
    return (drawableCache != null) && (drawableCache
        .containsKey(((WDChamp)imageChamp).getName()));
  }

  /**
   * The task is registered before it starts so reset can cancel it. Its result arrives in
   * ImageLoadTask.onPostExecute, which fills drawableCache and reports the cell's absolute index
   * to indexCallback.
   */
  public void loadImage(SubLoader consumer, WDChampImage imageChamp,
      IndexCallback indexCallback)
  {
    ImageLoadTask task = new ImageLoadTask(this, consumer, imageChamp,
        indexCallback);
    addTask(task);
    task.startLoad(false);
  }

  // XOR with a key cycling over five values.
  private static String unscramble(char[] chars)
  {
    int length = chars.length;
    for (int i = 0; length > i; i++)
    {
      char c = chars[i];
      int position = i % 5;
      int key = 3;
      if (position != 0) {
        key = position != 1 ? position != 2 ? position != 3 ? 93 : 87 : 1 : 63;
      }
      chars[i] = (char)(c ^ key);
    }
    return new String(chars).intern();
  }

  private static char[] toChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x5d;
    }
    return chars;
  }

  private static final String logTag = unscramble(toChars(""));
}
