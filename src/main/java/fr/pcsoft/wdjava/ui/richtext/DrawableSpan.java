/*
 * An ImageSpan that draws its drawable at the span's x, pushed down from the line top by the gap
 * between the font's top and its ascent. The drawable is held only through a weak reference and is
 * fetched again from getDrawable once it has been collected.
 */
package fr.pcsoft.wdjava.ui.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/** Span d'image dessinant un drawable gardé en cache */
public final class DrawableSpan extends ImageSpan {

   private WeakReference<Drawable> drawableRef;

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int topStart, int topEnd,int baselineStart,Paint paint) {
      Drawable drawable = cachedDrawable();
      // save and restore keep the translation from shifting later drawing on the same canvas.
      canvas.save();
      Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
      // For a font top of -40 and an ascent of -35, the image is shifted down by 5 pixels.
      int top = Math.abs(fontMetricsInt.top - fontMetricsInt.ascent);
      canvas.translate(x, topStart + top);
      drawable.draw(canvas);
      canvas.restore();
   }

   private Drawable cachedDrawable() {
      WeakReference<Drawable> wr = drawableRef;
      Drawable d = null;
      if (wr != null) {
         d = wr.get();
      }

      if (d == null) {
         d = getDrawable();
         // Only a weak reference is kept, so a collected drawable is simply fetched again on the
         // next draw.
         drawableRef = new WeakReference<Drawable>(d);
      }

      return d;
   }

   public DrawableSpan(Drawable p_drawable) {
      super(p_drawable);
   }
}
