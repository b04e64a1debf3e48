/*
 * Runs a link's callback once posted. It sizes the argument array to the callback's parameter
 * count and puts the link text, as a WDChaine, in the first slot when there is one. It does
 * nothing when the link has no callback.
 */
package fr.pcsoft.wdjava.ui.richtext;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/** tâche assynchrone de clic de lien */
class ClickTask implements Runnable {
   final ClickableLink owner;

   @Override
   public void run() {
      if (owner.callback!=null) {
         WDObjet[] lstParams=new WDObjet[owner.callback.getParameterCount()];
         if (lstParams.length>0) {
            lstParams[0]=new WDChaine(owner.text);
         }
         owner.callback.execute(lstParams);
      }
   }

   ClickTask(ClickableLink owner) {
      this.owner=owner;
   }
}
