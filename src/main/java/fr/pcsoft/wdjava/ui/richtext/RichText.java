/*
 * Entry points for showing marked text. setMarkupText parses only when the text holds the escape
 * char, filling a SpannedBuilder tied to the view, and otherwise sets the text as plain. toSpanned
 * always parses and uses no view.
 */
package fr.pcsoft.wdjava.ui.richtext;

import android.text.Spanned;
import android.widget.TextView;

/** API du moteur de texte riche */
public class RichText {

   /** Définit le texte marquable dans un textview */
   public static final void setMarkupText(TextView textView, String text) {

      if (MarkupParser.containsMarkup(text)) {
         SpannedBuilder spanBuilder = new SpannedBuilder(textView);
         MarkupParser.parseMarkup(text, spanBuilder);
         textView.setText(spanBuilder, TextView.BufferType.SPANNABLE);
      } else {
         // Null text also takes this branch, since containsMarkup returns false for it.
         textView.setText(text, TextView.BufferType.NORMAL);
      }
   }

   public static final Spanned toSpanned(String text) {
      SpannedBuilder spanBuilder = new SpannedBuilder(null);
      MarkupParser.parseMarkup(text, spanBuilder);
      return spanBuilder;
   }

}
