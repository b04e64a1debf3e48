/*
 * Unchecked Error that carries the UI component it concerns. Its stack-trace printing is silenced,
 * and both its printed line and its message come from a label table built once at class load.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UIComponent;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ComponentError extends Error
{
   /**
    * Each literal goes through prepareKey and then decryptChars when the class loads; index 0 is
    * printed by printStackTrace(PrintStream) and index 1 is returned by getMessage.
    */
   private static final String[] messages = new String[]{ decryptChars(prepareKey("")),
   decryptChars(prepareKey("")) };

   private UIComponent component = null;

   public ComponentError(UIComponent pComponent)
   {
      super();

      component = pComponent;
   }

   /**
    * Redéfini pour ne rien afficher
    */
   @Override
   public void printStackTrace()
   {

   }

   /**
    * Redéfini pour ne rien afficher
    *
    * @param pPWriter
    */
   @Override
   public void printStackTrace(PrintWriter pPWriter)
   {

   }

   /**
    * Redéfini pour n'afficher qu'un message
    */
   @Override
   public void printStackTrace(PrintStream pOS)
   {
      pOS.println(messages[0]);
   }

   /**
    * Retourne le message de l'erreur
    *
    */
   @Override
   public String getMessage()
   {
      return messages[1];
   }

   /**
    * @return The component associated with the error
    */
   public final UIComponent getComponent()
   {
      return component;
   }

   private static String decryptChars(final char[] labels)
   {
      final int len = labels.length;
      for(int iLoop = 0; len > iLoop; iLoop++)
      {
         // Each character is XORed with one of five key values, chosen by its position modulo 5,
         // so positions 0, 5 and 10 share the same key value.
         labels[iLoop] = (char)(labels[iLoop] ^ ((iLoop%5 == 0)?119:((iLoop%5 == 1)?1:((iLoop%5 == 2)?47:((iLoop%5 == 3)?110:46)))));
      }
      return new String(labels).intern();
   }

   private static char[] prepareKey(final String pKey)
   {
      final char[] vKey = pKey.toCharArray();

      // Only a one-character input gets this extra XOR; any other length is returned unchanged.
      if(1 == vKey.length)
      {
         vKey[0] = (char)(vKey[0]^46);
      }

      return vKey;
   }
}
