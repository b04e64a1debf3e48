/*
 * Builds JSON text in a JSONStringer as SerialHandler objects call the begin, end and write
 * methods. serializeTo lets the handler emit its whole content, then stores the formatted text
 * with the JSON content type in the target object. Nested handlers call back into this same
 * writer, so all output goes to one stringer. A JSONException from a misplaced call is rethrown as
 * a SerialException.
 */
package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.json.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonWriterImpl implements JsonWriter {

  private static final String strings[] = new String[] { decrypt(toCharBuffer("")),
      decrypt(toCharBuffer("")) };
  /**
   * Holds the text written so far and enforces JSON structure. A key is accepted only inside an
   * object, and each key needs one value after it.
   */
  private JSONStringer stringer = new JSONStringer();

  @Override
  public void beginObject() throws SerialException {
    try {
      stringer.object();
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), e.getMessage());
    }
  }

  @Override
  public void writeField(String name, WDObjet obj) throws SerialException {
    try {
      stringer.key(name);
      // A null or unallocated object is written as JSON null. A handler must itself emit the
      // single value for the key, such as a complete object or array.
      if (obj != null && obj.isAllloue()) {
        SerialHandler m = obj.checkType(SerialHandler.class);
        if (m != null) {
          m.serialize(this);
        }
        else {
          stringer.value(obj.getJSONValue());
        }
      }
      else {
        stringer.value(JSONObject.NULL);
      }
    }
    catch (JSONException ex) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), ex.getMessage());
    }
  }

  @Override
  public final void writeValue(WDObjet obj) throws SerialException {
    try {
      // Same rule as writeField but with no key, for array elements or a top-level value.
      if (obj != null && obj.isAllloue()) {
        SerialHandler m = obj.checkType(SerialHandler.class);
        if (m != null) {
          m.serialize(this);
        }
        else {
          stringer.value(obj.getJSONValue());
        }
      }
      else {
        stringer.value(JSONObject.NULL);
      }
    }
    catch (JSONException ex) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), ex.getMessage());
    }
  }

  @Override
  public void endArray() throws SerialException {
    try {
      stringer.endArray();
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), e.getMessage());
    }
  }

  @Override
  public void serializeTo(SerialHandler handler, WDObjet obj) throws SerialException {
    handler.serialize(this);
    // The text is read only after the handler returns, so its begin and end calls must be balanced
    // by then.
    obj.setValeur(ResourceNames.createValue(this.toString(), getContentType()));
  }

  @Override
  public void close() {
    // Releases the stringer, so this writer can produce no further output.
    stringer = null;
  }

  @Override
  public final void beginArray() throws SerialException {
    try {
      stringer.array();
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), e.getMessage());
    }
  }

  @Override
  public void writeIntField(final String name, int value) throws SerialException {
    try {
      stringer.key(name);
      stringer.value(value);
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), e.getMessage());
    }
  }

  @Override
  public String getContentType() {
    return strings[1];
  }

  @Override
  public void endObject() throws SerialException {
    try {
      stringer.endObject();
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), e.getMessage());
    }
  }

  public String toString() {
    // The output passes through JsonUtils.formatJson instead of being the raw stringer text.
    return JsonUtils.formatJson(stringer.toString());
  }

  // Déchiffre une chaîne par un XOR cyclique sur cinq valeurs.
  private static String decrypt(char[] chars) {
    int i = 0;
    for (int length = chars.length; length > i; i++) {
      int key;
      // The key depends on the position modulo 5, e.g. index 4 uses 124 and index 8 uses 65.
      switch (i % 5) {
        case 0:
          key = 37;
          break;
        case 1:
          key = 52;
          break;
        case 2:
          key = 11;
          break;
        case 3:
          key = 65;
          break;
        default:
          key = 124;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * A single-character value gets an extra XOR with 0x7c before decrypt.
   */
  private static char[] toCharBuffer(String value) {
    char[] chars = value.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 0x7c);
    }
    return chars;
  }

}
