package fr.pcsoft.wdjava.ui.richtext;

/** Interface permettant de définir les éléments d'attribut de span */
public interface SpanListener {

   void applyInt(StyleType p_styleType, int p_int);

   void applyString(StyleType p_styleType, String p_string);

   void applyDouble(StyleType p_styleType, double p_double);

   void applyFlag(StyleType p_styleType, boolean p_flag);

   void applyStrings(StyleType p_styleType, String... p_strings);

   void appendText(String p_text);

}
