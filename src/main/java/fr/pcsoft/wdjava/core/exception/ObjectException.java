/*
 * Exception tied to a WDObjet target that turns a numeric error code into readable text.
 * describeCode picks a template from a label table built at class load. It fills the template
 * through Messages with the target's type name, its string value or, for UI components, its name.
 * Codes outside 1000–1999 and targets failing isObjetAPCode get a generic type-level message.
 * Codes inside that range get a specific template, with a fallback for the rest.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.UIComponent;

/**
 * Erreur associée à un objet WLangage
 */
public class ObjectException extends BaseException
{
   /**
    * Twenty labels, each built once from a literal via prepareKey and decryptChars; describeCode
    * reads them by fixed index, so reordering entries changes which template each code receives.
    */
   private static final String[] messages = new String[]{ decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")), decryptChars(prepareKey("")),
   decryptChars(prepareKey("")) };

   private WDObjet cible = null;

   public ObjectException(WDObjet pCible)
   {
      // The title is left blank; the readable text comes from describeCode instead.
      super("");

      cible = pCible;
   }

   /**
    * Renvoyer la cible de l'erreur à l'origine de cette exception
    */
   final public WDObjet getTarget()
   {
      return cible;
   }

   /**
    * Renvoyer le libellé associé à un code d'exception
    *
    * @param pCode le code de l'exception
    * @return la description correspondant au code
    */
   public String describeCode(int pCode)
   {
      // Besides the debug assertion, the explicit check below returns an empty description, so a
      // null target never reaches the dereferences that follow.
      DebugLog.assertNotNull(cible, messages[14]);

      if(cible == null)
      {
         return "";
      }

      // Codes outside 1000–1999, e.g. 42 or 2000, are described from the target's type name and
      // the code's resource name, without casting to a component.
      if(pCode < 1000 || pCode >= 2000)
      {
         return Messages.formatLegacyMessage(messages[3], cible.getNomType(),
               ResourceNames.getName(pCode));
      }

      // Targets that fail isObjetAPCode get the generic template filled with a fixed sub-message,
      // whatever the code.
      if(!cible.isObjetAPCode())
      {
         return Messages.formatLegacyMessage(messages[3], cible.getNomType(),
               Messages.formatMessageArgs(messages[15], new String[0]));
      }

      // Every case except 1000, and the fallback after the switch, casts the target to UIComponent
      // to read its name; a target of another type throws ClassCastException there.
      switch(pCode)
      {
         case 1000:
            return Messages.formatLegacyMessage(messages[7], cible.getString());
         case 1001:
            return Messages.formatLegacyMessage(messages[19], ((UIComponent)cible).getName(),
                  Messages.formatMessageArgs(messages[6], new String[0]));
         case 1008:
            return Messages.formatLegacyMessage(messages[1], ((UIComponent)cible).getName());
         case 1012:
            return Messages.formatLegacyMessage(messages[19], ((UIComponent)cible).getName(),
                  Messages.formatMessageArgs(messages[10], new String[0]));
         case 1007:
            return Messages.formatLegacyMessage(messages[19], ((UIComponent)cible).getName(),
                  Messages.formatMessageArgs(messages[0], new String[0]));
         case 1004:
            // Two templates are joined by a newline: the first names the component, the second
            // gives its type name.
            return Messages.formatLegacyMessage(messages[16], ((UIComponent)cible).getName()) + "\n"
                  + Messages.formatLegacyMessage(messages[8], cible.getNomType());
         case 1010:
            return Messages.formatLegacyMessage(messages[19], ((UIComponent)cible).getName(),
                  Messages.formatMessageArgs(messages[4], new String[0]));
         case 1015:
            return Messages.formatLegacyMessage(messages[18], ((UIComponent)cible).getName(),
                  cible.getNomType());
         case 1005:
            return Messages.formatLegacyMessage(messages[5], ((UIComponent)cible).getName());
         case 1016:
            return Messages.formatLegacyMessage(messages[11], ((UIComponent)cible).getName(),
                  cible.getNomType());
         // Codes 1019, 1011 and 1020 share one template.
         case 1019:
         case 1011:
         case 1020:
            return Messages.formatLegacyMessage(messages[12], ((UIComponent)cible).getName(),
                  cible.getNomType());
         case 1014:
            return Messages.formatLegacyMessage(messages[13], ((UIComponent)cible).getName(),
                  cible.getNomType());
         case 1018:
            return Messages.formatLegacyMessage(messages[9], ((UIComponent)cible).getName(),
                  cible.getNomType());
         case 1017:
            return Messages.formatLegacyMessage(messages[2], ((UIComponent)cible).getName(),
                  Messages.formatMessageArgs(messages[17], new String[0]));
      }

      // Any other code in 1000–1999, e.g. 1002, falls back to label 19 with the component name and
      // the code's resource name.
      return Messages.formatLegacyMessage(messages[19], ((UIComponent)cible).getName(),
            ResourceNames.getName(pCode));
   }

   private static String decryptChars(final char[] labels)
   {
      final int len = labels.length;
      for(int iLoop = 0; len > iLoop; iLoop++)
      {
         // Each character is XORed with one of five key values picked by its position modulo 5.
         labels[iLoop] = (char)(labels[iLoop] ^ ((iLoop%5 == 0)?75:((iLoop%5 == 1)?18:((iLoop%5 == 2)?118:((iLoop%5 == 3)?38:59)))));
      }
      return new String(labels).intern();
   }

   private static char[] prepareKey(final String pKey)
   {
      final char[] vKey = pKey.toCharArray();

      if(1 == vKey.length)
      {
         vKey[0] = (char)(vKey[0]^59);
      }

      return vKey;
   }
}
