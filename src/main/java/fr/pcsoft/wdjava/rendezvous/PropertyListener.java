package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.EWDPropriete;

public interface PropertyListener
{
  public void onPropertyChanged(WDRendezVous pRendezVous,EWDPropriete pPropriete,boolean pFromWLangage);
}
