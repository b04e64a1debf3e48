/*
 * A SpanListener that ignores every style call and keeps only the text runs, in the order
 * appendText receives them. toString then gives the text without markup, which is how stripMarkup
 * uses it.
 */
package fr.pcsoft.wdjava.ui.richtext;

/** Permet de construire le texte sans spans */
final class SpanTextBuilder implements SpanListener {

   /**
    * stripMarkup creates a fresh instance per call, so runs from separate texts never mix.
    */
   private StringBuilder builder = new StringBuilder();

   @Override
   public void applyInt(StyleType p_styleType, int p_int) {
      // nothing to do don't touch attributes
   }

   @Override
   public void applyString(StyleType p_styleType, String p_string) {
      ;
   }

   @Override
   public void applyDouble(StyleType p_styleType, double p_double) {
      ;
   }

   @Override
   public void applyFlag(StyleType p_styleType, boolean p_flag) {
      ;
   }

   @Override
   public void applyStrings(StyleType p_styleType, String... p_strings) {
      ;
   }

   @Override
   public void appendText(String p_text) {
      // Invalid tags also arrive here as text, since parseMarkup passes them on unchanged.
      builder.append(p_text);
   }

   @Override
   public String toString() {
      return builder.toString();
   }
}
