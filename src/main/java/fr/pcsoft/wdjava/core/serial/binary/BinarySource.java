/*
 * Reads the format of BinaryWriter from an in-memory byte array: 4-byte big-endian ints from
 * DataInputStream, and strings as a 4-byte length followed by that many UTF-8 bytes. Running out
 * of data becomes a SerialException with the IOException message as its detail.
 */
package fr.pcsoft.wdjava.core.serial.binary;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;

/**
 * Lecture de ce qu'a écrit un BinaryWriter.
 */
public class BinarySource {
  private final DataInputStream m_entree;

  public BinarySource(byte[] tabOctets) {
    m_entree = new DataInputStream(new ByteArrayInputStream(tabOctets));
  }

  public int readInt() throws SerialException {
    try {
      return m_entree.readInt();
    }
    catch (IOException e) {
      throw new SerialException("Données binaires tronquées", e.getMessage());
    }
  }

  public String readString() throws SerialException {
    int n = readInt();
    // A negative length is rejected before any array is allocated.
    if (n < 0) {
      throw new SerialException("Données binaires invalides");
    }
    byte[] t = new byte[n];
    try {
      // Throws EOFException, an IOException, when fewer than n bytes remain, which is reported
      // here as truncated data.
      m_entree.readFully(t);
    }
    catch (IOException e) {
      throw new SerialException("Données binaires tronquées", e.getMessage());
    }
    return new String(t, StandardCharsets.UTF_8);
  }

  public void readValue(WDObjet valeur) throws SerialException {
    // Must take the same branch as BinaryWriter.writeValue took for this value, or the reads fall
    // out of step with the bytes.
    SerialHandler handler = valeur.checkType(SerialHandler.class);
    if (handler != null) {
      handler.deserialize(this);
    }
    else {
      valeur.setValeur(readString());
    }
  }
}
