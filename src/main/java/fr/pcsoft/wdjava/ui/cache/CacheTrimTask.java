/*
 * Application listener that empties its owner's cache whenever the application asks to release
 * memory.
 */
package fr.pcsoft.wdjava.ui.cache;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

class CacheTrimTask extends ApplicationListener
{
   final KeyedCache owner;
   @Override
   public void releaseMemory()
   {
      // The owner creates its cache lazily, so the cache may not exist yet.
      if(owner.cache!=null)
      {
         owner.cache.clear();
      }
   }

   CacheTrimTask(KeyedCache _owner)
   {
      owner=_owner;
   }

}
