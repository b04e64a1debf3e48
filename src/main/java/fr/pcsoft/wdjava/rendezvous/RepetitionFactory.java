/*
 * Allocator whose newInstance returns a new WDRepetition on each call.
 */
package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;

final class RepetitionFactory
  implements ObjectAllocator<WDRepetition>
{
  @Override
  public WDRepetition newInstance()
  {
    return new WDRepetition();
  }
}
