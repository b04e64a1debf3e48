/*
 * Passes the bytes held by obj, taken through getDonneeBinaire, to the handler as a BinarySource;
 * the handler reads its values in the order BinaryWriterImpl wrote them.
 */
package fr.pcsoft.wdjava.core.serial.binary;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.core.serial.SerialReader;

/**
 * Désérialiseur binaire : lit le buffer écrit par BinaryWriterImpl.
 */
public class BinaryReaderImpl implements SerialReader {
  @Override
  public void readInto(WDObjet obj, SerialHandler handler) throws SerialException {
    handler.deserialize(new BinarySource(obj.getDonneeBinaire()));
  }
}
