/*
 * Error used to give focus back to a component. A catcher calls requestFocus, which acts only when
 * the component sits inside a window. On Android, under a context flag, the focus call is posted
 * through ThreadUtils as a FocusRunnable instead of being made directly. clear drops the target so
 * a later requestFocus does nothing. Stack traces print one label or nothing.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.ui.UIComponent;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.thread.ThreadUtils;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur servant à redonner le focus à un composant
 */
public class FocusError extends Error
{
   private static final String[] messages = new String[]{ decryptChars(prepareKey("")),
   decryptChars(prepareKey("")) };

   private UIComponent component = null;

   public FocusError(UIComponent pComponent)
   {
      super();

      component = pComponent;
   }

   @Override
   public void printStackTrace()
   {

   }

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
    * Oublier le composant cible
    */
   public void clear()
   {
      component = null;
   }

   public void requestFocus()
   {
      // A component with no enclosing WDFenetre is skipped, so a detached component never receives
      // focus.
      if(component != null
         && component.getObjOrParentOfType(WDFenetre.class) != null)
      {
         if(DirectoryUtils.getPlatform() == Platform.ANDROID && (
               WDAppelContexte.getContexte().hasFlag(16, component) || WDAppelContexte.getContexte().hasFlag(
                     16, component)))
         {
            // Prise de focus confiée à un Runnable
            UIComponent vComponent = component;
            ThreadUtils.post(new FocusRunnable(this, vComponent));
         }
         else
         {
            component.prendreFocus();
         }
      }
   }

   private static String decryptChars(final char[] labels)
   {
      final int len = labels.length;
      for(int iLoop = 0; len > iLoop; iLoop++)
      {
         // The same positional XOR as the other label tables in this package, with its own five
         // key values.
         labels[iLoop] = (char)(labels[iLoop] ^ ((iLoop%5 == 0)?106:((iLoop%5 == 1)?46:((iLoop%5 == 2)?17:((iLoop%5 == 3)?83:111)))));
      }
      return new String(labels).intern();
   }

   private static char[] prepareKey(final String pKey)
   {
      final char[] vKey = pKey.toCharArray();

      if(1 == vKey.length)
      {
         vKey[0] = (char)(vKey[0]^111);
      }

      return vKey;
   }
}
