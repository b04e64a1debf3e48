/*
 * Compares a date's current string form with a snapshot taken earlier. It notifies the
 * appointment's property listener only when the two differ, passing the property and the
 * fromWLangage flag unchanged.
 */
package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

class DateChangeTask implements Runnable
{
  final WDRendezVous rendezVous;
  final String oldDate;
  final WDObjet date;
  final EWDPropriete propriete;
  final boolean fromWLangage;
  
  DateChangeTask(WDRendezVous pRendezVous,String pOldDate,WDObjet pDate,EWDPropriete pPropriete,boolean pFromWLangage){
    rendezVous = pRendezVous;
    oldDate = pOldDate;
    date = pDate;
    propriete = pPropriete;
    fromWLangage =  pFromWLangage;
  }
  
  @Override
  public void run()
  {
      String newDate = date.getString();
      if (!oldDate.equals(newDate))
      {
        rendezVous.propertyListener.onPropertyChanged(rendezVous,propriete,fromWLangage);
      }
  }

}
