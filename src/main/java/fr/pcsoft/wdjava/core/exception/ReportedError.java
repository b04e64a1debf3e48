/*
 * Unchecked Error with no target that suppresses stack traces. The no-argument and PrintWriter
 * printers output nothing, the PrintStream printer writes one label, and getMessage returns the
 * other label. Both labels are built once at class load.
 */
package fr.pcsoft.wdjava.core.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ReportedError extends Error
{
   private static final String[] labels = new String[]{ decryptChars(prepareKey("")),
   decryptChars(prepareKey("")) };

   public ReportedError()
   {
      super();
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
      // Only the label is written, so no trace lines reach the stream; a null stream throws
      // NullPointerException here.
      pOS.println(labels[0]);
   }

   /**
    * Retourne le message de l'erreur
    *
    */
   @Override
   public String getMessage()
   {
      return labels[1];
   }

   private static String decryptChars(final char[] labels)
   {
      final int len = labels.length;
      for(int iLoop = 0; len > iLoop; iLoop++)
      {
         // Each character is XORed with a key value picked by its position modulo 5.
         labels[iLoop] = (char)(labels[iLoop] ^ ((iLoop%5 == 0)?95:((iLoop%5 == 1)?21:((iLoop%5 == 2)?70:((iLoop%5 == 3)?38:67)))));
      }
      return new String(labels).intern();
   }

   private static char[] prepareKey(final String pKey)
   {
      final char[] vKey = pKey.toCharArray();

      if(1 == vKey.length)
      {
         vKey[0] = (char)(vKey[0]^67);
      }

      return vKey;
   }
}
