/*
 * Picks the serialization backend from a mode value. JSON mode gives the JSON reader or writer,
 * and the invalid mode is refused with a SerialException. Every other value falls back to the
 * binary implementations. Each successful call returns a new instance.
 */
package fr.pcsoft.wdjava.core.serial;

import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.serial.binary.BinaryReaderImpl;
import fr.pcsoft.wdjava.core.serial.binary.BinaryWriterImpl;
import fr.pcsoft.wdjava.core.serial.json.JsonReaderImpl;
import fr.pcsoft.wdjava.core.serial.json.JsonWriterImpl;

public class SerialFactory {

  /**
   * Neither factory method tests this value, so it selects the binary backend like any other value
   * that is not listed.
   */
  public final static int MODE_RESERVED = 0x200;
  
  public final static int MODE_INVALID = 0x100;

  public final static int MODE_JSON = 0x400;

  /**
   * Message for a request in the invalid mode, built once when the class loads.
   */
  private static final String unsupportedMessage = decrypt(toCharBuffer(""));

  public final static SerialWriter createWriter(int mode) throws SerialException {
    SerialWriter s;
    switch (mode) {
      case MODE_JSON:
        s = new JsonWriterImpl();
        break;
      case MODE_INVALID:
        throw new SerialException(Messages.formatLegacyMessage(unsupportedMessage));
      // The default branch also covers 0 and MODE_RESERVED, e.g. createWriter(0x200) returns a
      // BinaryWriterImpl.
      default:
        s = new BinaryWriterImpl();
    }
    return s;
  }

  public final static SerialReader createReader(int mode) throws SerialException {
    SerialReader s;
    switch (mode) {
      case MODE_JSON:
        s = new JsonReaderImpl();
        break;
      case MODE_INVALID:
        throw new SerialException(Messages.formatLegacyMessage(unsupportedMessage));
      default:
        s = new BinaryReaderImpl();
        break;
    }
    return s;
  }

  // Déchiffre une chaîne par un XOR cyclique sur cinq valeurs.
  private static String decrypt(char[] chars) {
    int i = 0;
    for (int length = chars.length; length > i; i++) {
      int key;
      // The key depends on the position modulo 5, e.g. index 3 uses 52 and index 9 uses 116.
      switch (i % 5) {
        case 0:
          key = 6;
          break;
        case 1:
          key = 104;
          break;
        case 2:
          key = 79;
          break;
        case 3:
          key = 52;
          break;
        default:
          key = 116;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * Only a one-character value is XORed with 0x74 before decrypt. Longer values pass through
   * unchanged.
   */
  private static char[] toCharBuffer(String value) {
    char[] chars = value.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 0x74);
    }
    return chars;
  }

}
