package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Cette fonction definit les capacités d'un deserialiseur.
 * 
 */
public interface SerialReader {
  
  /**
   * Cette fonction lit les données sérialisées de l'objet fourni et les désérialise dans le contrat fourni.
   * 
   * @param obj
   *  Objet source contenant les données sérialisées.
   * @param handler
   *  Contrat de désérialiseur.
   * @exception SerialException
   *  Si un problème survient lors de la désérialisation.
   */
  void readInto(WDObjet obj, SerialHandler handler) throws SerialException;

}
