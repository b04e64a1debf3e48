/*
 * Creates WDAgenda instances for the allocation framework, reporting the WDAgenda class, type code
 * 111 and a non-dynamic allocation.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

/**
 * Allocator for the WDAgenda type.
 *
 */
public class AgendaAllocator implements IWDAllocateur {
  @Override
  public Class getClasseWD() {
    return WDAgenda.class;
  }

  @Override
  public WDObjet creerInstance() {
    return new WDAgenda();
  }

  @Override
  public int getTypeWL() {
    return 111;
  }

  @Override
  public boolean isDynamique() {
    return false;
  }
}
