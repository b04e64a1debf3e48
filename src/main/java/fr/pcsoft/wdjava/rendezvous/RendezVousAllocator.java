/*
 * Tells the allocation framework that WDRendezVous has type 111 and is not dynamic. It creates
 * each instance with the no-argument constructor.
 */
package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

public class RendezVousAllocator
  implements IWDAllocateur
{
  @Override
  public Class getClasseWD()
  {
    return WDRendezVous.class;
  }
     
  @Override
  public WDObjet creerInstance()
  {
    return new WDRendezVous();
  }
     
  @Override
  public int getTypeWL()
  {
    return 111;
  }

  @Override
  public boolean isDynamique()
  {
    return false;
  }
}
