/*
 * Deferred focus request: run calls prendreFocus on the component captured at construction, as
 * posted by FocusError.requestFocus.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UIComponent;

class FocusRunnable implements Runnable
{
   final FocusError owner;
   final UIComponent obj;

   FocusRunnable(FocusError pOwner, UIComponent pObj)
   {
      owner = pOwner;
      obj = pObj;
   }

   @Override
   public void run()
   {
      obj.prendreFocus();
   }
}
