package fr.pcsoft.wdjava.core.serial.binary;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.SerialHandler;

/**
 * Écriture binaire : entiers sur 4 octets, chaînes en UTF-8 précédées de leur taille.
 * Une valeur simple s'écrit comme sa chaîne ; un objet composé s'écrit lui-même.
 */
public class BinaryWriter {
  private final ByteArrayOutputStream m_octets = new ByteArrayOutputStream();
  private final DataOutputStream m_sortie = new DataOutputStream(m_octets);

  public void writeInt(int nValeur) throws IOException {
    m_sortie.writeInt(nValeur);
  }

  public void writeString(String strValeur) throws IOException {
    byte[] t = strValeur.getBytes(StandardCharsets.UTF_8);
    m_sortie.writeInt(t.length);
    m_sortie.write(t);
  }

  public void writeValue(WDObjet valeur) throws IOException {
    SerialHandler handler = valeur.checkType(SerialHandler.class);
    if (handler != null) {
      handler.serialize(this);
    }
    else {
      writeString(valeur.getString());
    }
  }

  public byte[] toByteArray() {
    return m_octets.toByteArray();
  }
}
