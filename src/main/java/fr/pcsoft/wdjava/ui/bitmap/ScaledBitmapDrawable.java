/*
 * Wraps a bitmap so it is drawn from a chosen sub-rectangle and reported at a size scaled to the
 * screen density. The constructor sets the clip to the whole bitmap and computes the density
 * ratio. getIntrinsicWidth and getIntrinsicHeight derive their sizes from both. setClipBounds
 * clamps a new clip to the bitmap, then resizes the bounds to the scaled clip size, and draw
 * stretches the clipped pixels into whatever bounds are current.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

public class ScaledBitmapDrawable extends BitmapDrawable
{
   /**
    * Screen density divided by bitmap density, left at 1 when they match; e.g. a 480 dpi screen
    * and a 160 dpi bitmap give 3.
    */
   protected float scale      = 1;

   /**
    * Region of the bitmap, in its own unscaled pixels, that draw copies and the intrinsic size
    * measures.
    */
   public Rect     clipRect   = null;

   public ScaledBitmapDrawable(Bitmap p_objImage)
   {
      super(ActivityTracker.getCurrentActivity().getResources(), p_objImage);
      clipRect = new Rect(0, 0, getBitmapWidth(), getBitmapHeight());
      int iRatio = ScreenUtils.getDensityDpi();
      int iRatioImg = getBitmap().getDensity();
      if (iRatio != iRatioImg)
         scale = (iRatio / (float) iRatioImg);
   }

   @Override
   public int getIntrinsicWidth()
   {
      // Example: scale 3 and a clip width of 50 give 150.
      return Math.round(scale * clipRect.width());
   }

   @Override
   public int getIntrinsicHeight()
   {
      return Math.round(scale * clipRect.height());
   }

   @Override
   public void draw(Canvas canvas)
   {
      // The clip region is stretched to fill the bounds, so bounds with another aspect ratio
      // stretch the image.
      canvas.drawBitmap(getBitmap(), clipRect, getBounds(), null);
   }

   public final void setClipBounds(Rect rect)
   {
      setClipBounds(rect.left, rect.top, rect.right, rect.bottom);
   }

   public final void setClipBounds(int iLeft, int iTop, int iRight, int iBottom)
   {
      // Clamping keeps left and top at zero or more and right and bottom no smaller than left and
      // top, then limits right and bottom to the bitmap size.
      if (iLeft < 0)
         iLeft = 0;
      if (iRight < iLeft)
         iRight = iLeft;
      if (iTop < 0)
         iTop = 0;
      if (iBottom < iTop)
         iBottom = iTop;
      int iMaxWidth = getBitmapWidth();
      if (iRight > iMaxWidth)
         iRight = iMaxWidth;
      int iMaxHeight = getBitmapHeight();
      if (iBottom > iMaxHeight)
         iBottom = iMaxHeight;

      clipRect.set(iLeft, iTop, iRight, iBottom);
      // iLeft and iTop are reused to hold the clip width and height, rounded after scaling; e.g.
      // clip (10, 20, 110, 70) at scale 1.5 gives bounds 0, 0, 150, 75.
      iLeft = clipRect.width();
      iTop = clipRect.height();
      if (scale != 1)
      {
         iLeft = Math.round(scale * iLeft);
         iTop = Math.round(scale * iTop);
      }
      setBounds(0, 0, iLeft, iTop);
   }

   protected final int getBitmapWidth()
   {
      return getBitmap().getWidth();
   }

   protected final int getBitmapHeight()
   {
      return getBitmap().getHeight();
   }
}
