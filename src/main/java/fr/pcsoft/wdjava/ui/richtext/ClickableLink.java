/*
 * A text span that, when clicked, posts a ClickTask to the handler from ThreadUtils.getHandler, so
 * the link's callback later receives the link text. It draws the default link style only when
 * underline is set.
 */
package fr.pcsoft.wdjava.ui.richtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.thread.ThreadUtils;

/** Gère l'écoute des clics sur les liens */
final class ClickableLink extends ClickableSpan {

   final WDCallback callback;
   final String text;
   private boolean underline;

   public ClickableLink(WDCallback p_callback,String text,boolean underline) {
      this.callback=p_callback;
      this.text=text;
      this.underline=underline;
   }

   @Override
   public void onClick(View p_paramView) {
      // The callback runs from the handler's queue after onClick returns, not inside the click
      // dispatch itself.
      ThreadUtils.getHandler().post(new ClickTask(this));
   }

   @Override
   public void updateDrawState(TextPaint p_paramTextPaint) {
      // Without underline the paint is left untouched, so ClickableSpan's usual link color and
      // underline are not applied.
      if (underline) {
         super.updateDrawState(p_paramTextPaint);
      }
   }
}
