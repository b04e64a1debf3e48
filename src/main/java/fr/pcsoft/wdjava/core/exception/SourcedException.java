/*
 * Exception that records the ErrorSource where the error arose. A title that StringFormat.isEmpty
 * reports as empty is replaced by a default message, formatted through Messages on each
 * construction.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.source.ErrorSource;
import fr.pcsoft.wdjava.core.utils.StringFormat;

/**
 * Erreur WLangage associée à une source<br>
 */
public class SourcedException extends BaseException
{
   /**
    * Built at class load from a literal via prepareKey and decryptChars; it serves as the fallback
    * title template.
    */
   private static final String defaultMessage = decryptChars(prepareKey(""));
   /**
    * Source de l'erreur (où se produit)
    */
   private ErrorSource source;

   public SourcedException(String pTitre, ErrorSource pSource)
   {
      super(StringFormat.isEmpty(pTitre)?Messages.formatLegacyMessage(defaultMessage, new String[0]) :pTitre);
      source = pSource;
   }

   public SourcedException(ErrorSource pSource)
   {
      // Delegates with an empty title, so the default message is used.
      this("", pSource);
   }

   /**
    * Renvoyer la source de l'erreur à l'origine de cette exception
    */
   final public ErrorSource getSource()
   {
      return source;
   }

   private static String decryptChars(final char[] labels)
   {
      final int len = labels.length;
      for(int iLoop = 0; len > iLoop; iLoop++)
      {
         labels[iLoop] = (char)(labels[iLoop] ^ ((iLoop%5 == 0)?73:((iLoop%5 == 1)?69:((iLoop%5 == 2)?119:((iLoop%5 == 3)?34:98)))));
      }
      return new String(labels).intern();
   }

   private static char[] prepareKey(final String pKey)
   {
      final char[] vKey = pKey.toCharArray();

      // Only a one-character key gets this extra XOR; any other length is returned as is.
      if(1 == vKey.length)
      {
         vKey[0] = (char)(vKey[0]^98);
      }

      return vKey;
   }
}
