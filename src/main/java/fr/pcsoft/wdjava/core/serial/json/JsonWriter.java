package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialWriter;

public interface JsonWriter extends SerialWriter {

  void writeValue(WDObjet obj) throws SerialException;

  void writeIntField(String name, int value) throws SerialException;

  void writeField(String name, WDObjet obj) throws SerialException;

  void beginObject() throws SerialException;

  void beginArray() throws SerialException;

  void endObject() throws SerialException;

  void endArray() throws SerialException;

}
