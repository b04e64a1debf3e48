/*
 * Adds JSON-specific reads to SerialReader: array length, indexed elements, named fields, and an
 * integer read straight from a field.
 */
package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialReader;

public interface JsonReader extends SerialReader {

  int size() throws SerialException;

  int readInt(String field) throws SerialException;

  void readIndex(int index, WDObjet obj) throws SerialException;

  void readField(String field, WDObjet obj) throws SerialException;

}
