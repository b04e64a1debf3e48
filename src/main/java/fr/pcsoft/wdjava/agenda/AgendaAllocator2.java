/*
 * Supplies WDAgenda instances to the allocation framework by casting the object that
 * AgendaAllocator.creerInstance returns.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.allocation.Allocator;

final class AgendaAllocator2 implements Allocator<WDAgenda> {

   @Override
   public WDAgenda allocate() {
      return (WDAgenda) new AgendaAllocator().creerInstance();
   }

}
