package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Ce que fait un sérialiseur.
 */
public interface SerialWriter {
  /**
   * Sérialise l'objet décrit par handler et met le résultat dans obj.
   */
  void serializeTo(SerialHandler handler, WDObjet obj) throws SerialException;

  String getContentType();

  void close();
}
