/*
 * Serializes a handler into the in-memory BinaryWriter, then stores all the bytes in obj as a
 * WDBuffer; the content type is octet-stream.
 */
package fr.pcsoft.wdjava.core.serial.binary;

import java.io.IOException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.core.serial.SerialWriter;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/**
 * Sérialiseur binaire : le résultat est un buffer.
 */
public class BinaryWriterImpl extends BinaryWriter implements SerialWriter {
  @Override
  public void serializeTo(SerialHandler handler, WDObjet obj) throws SerialException {
    try {
      handler.serialize(this);
    }
    catch (IOException e) {
      // On failure only the message is kept, and obj is left unchanged.
      throw new SerialException(e.getMessage());
    }
    // obj is assigned only after the whole serialization has succeeded.
    obj.setValeur(new WDBuffer(toByteArray()));
  }

  @Override
  public String getContentType() {
    return "application/octet-stream";
  }

  @Override
  public void close() {
  }
}
