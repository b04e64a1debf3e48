/*
 * Contract for objects that serialize and deserialize themselves, with one overload each for the
 * JSON and binary writers and readers. The JSON reader and writer call it for nested values.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.json.JsonWriter;
import fr.pcsoft.wdjava.core.serial.binary.BinarySource;
import fr.pcsoft.wdjava.core.serial.binary.BinaryWriter;

import java.io.IOException;

public interface SerialHandler {

  void serialize(final JsonWriter writer) throws SerialException;

  void serialize(BinaryWriter writer) throws IOException;

  void deserialize(JsonReader reader) throws SerialException;

  void deserialize(BinarySource reader) throws SerialException;

}
