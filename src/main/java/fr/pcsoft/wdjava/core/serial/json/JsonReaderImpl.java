/*
 * Reads JSON text into WDObjet values through each object's SerialHandler. readInto parses the
 * text and pushes the root value on a stack. The handler then pulls its members through readField,
 * readIndex, readInt and size, which all work on the container at the top. A member that is itself
 * a handler gets its container pushed, deserializes from this same reader, and then the container
 * is popped.
 */
package fr.pcsoft.wdjava.core.serial.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.core.poo.ObjectInstance;
import fr.pcsoft.wdjava.core.types.WDNull;
import fr.pcsoft.wdjava.core.types.VariableHolder;
import fr.pcsoft.wdjava.json.JsonUtils;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonReaderImpl implements JsonReader {

  private static final String[] strings = new String[] { decrypt(toCharBuffer("")),
                                                                         decrypt(toCharBuffer("")),
                                                                         decrypt(toCharBuffer("")) };
  /**
   * The top of the stack is the container being read. addFirst, removeFirst and peek all act on
   * the same end.
   */
  private LinkedList<Object> stack = new LinkedList<Object>();

  public final JSONObject getRootObject() throws SerialException {
    JSONObject obj;
    // Fails when the current container is an array, e.g. when readField is called while a handler
    // is reading array elements.
    if (stack == null || stack.isEmpty() || !(stack.peek() instanceof JSONObject)) {
      throw new SerialException(Messages.formatLegacyMessage(strings[1]));
    }
    else {
      obj = (JSONObject)stack.peek();
    }
    return obj;
  }

  private final void applyValue(Object obj, WDObjet w) throws SerialException {
    // A JSON null resets targets that are VariableHolder instances and assigns WDNull to all
    // others.
    if (obj == JSONObject.NULL) {
      VariableHolder v = w.checkType(VariableHolder.class);
      if (v != null) {
        v.razVariable();
      }
      else {
        w.setValeur(WDNull.getInstance());
      }
    }
    else {
      ObjectInstance i = w.checkType(ObjectInstance.class);
      // An unallocated object instance is allocated first, so the handler or value setter has an
      // instance to fill.
      if (i != null && !i.isAllloue()) {
        i.allocate();
      }

      SerialHandler m = w.checkType(SerialHandler.class);
      if (m != null) {
        if (obj instanceof JSONArray || obj instanceof JSONObject) {
          // The push and pop around the call let the nested handler see its own container as root.
          // Afterwards the caller's container is current again.
          stack.addFirst(obj);
          m.deserialize(this);
          stack.removeFirst();
        }
        else {
          throw new SerialException(Messages.formatLegacyMessage(strings[0]));
        }
      }
      else {
        // For a target that is not a handler, the value is passed as its toString text.
        w.setJSONValue(obj.toString());
      }
    }
  }

  @Override
  public final void readField(String field, WDObjet obj) throws SerialException {
    try {
      JSONObject jsonObj = getRootObject();
      // An exact key match wins. Otherwise the first key that is equal ignoring case is used, in
      // the order JSONObject.keys returns them. With no match, obj is left unchanged.
      if (jsonObj.has(field)) {
        applyValue(jsonObj.get(field), obj);
      }
      else {
        // nous allons essayer en majuscule minuscule
        Iterator<String> iter = jsonObj.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          if (key.equalsIgnoreCase(field)) {
            applyValue(jsonObj.get(key), obj);
            break;
          }
        }
      }
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0], e.getMessage()));
    }
  }

  public final JSONArray getRootArray() throws SerialException {
    JSONArray obj;
    if (stack == null || stack.isEmpty() || !(stack.peek() instanceof JSONArray)) {
      throw new SerialException(Messages.formatLegacyMessage(strings[2]));
    }
    else {

      obj = (JSONArray)stack.peek();
    }
    return obj;
  }

  @Override
  public final void readIndex(int index, WDObjet obj) throws SerialException {
    try {
      JSONArray json = getRootArray();
      // JSONArray.get throws for an index outside 0 to length - 1, and that is reported as a
      // SerialException.
      applyValue(json.get(index), obj);
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0], e.getMessage()));
    }
  }

  @Override
  public int readInt(String field) throws SerialException {
    try {
      JSONObject json = getRootObject();
      // getInt throws when the field is missing or cannot be read as a number, and that becomes a
      // SerialException.
      return json.getInt(field);
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0], e.getMessage()));
    }
  }

  @Override
  public void readInto(WDObjet obj, SerialHandler m) throws SerialException {
    try {
      // Only the first JSON value of the object's text is parsed. It stays pushed while the
      // handler runs.
      JSONTokener js = new JSONTokener(JsonUtils.getJsonText(obj));
      stack.addFirst(js.nextValue());
      m.deserialize(this);
    }
    catch (JSONException e) {
      throw new SerialException(Messages.formatLegacyMessage(strings[0]), e.getMessage());
    }
  }

  @Override
  public final int size() throws SerialException {
    // Only valid while an array is current. An object at the top raises a SerialException.
    JSONArray array = getRootArray();
    return array.length();
  }

  // Déchiffre une chaîne par un XOR cyclique sur cinq valeurs.
  private static String decrypt(char[] chars) {
    int i = 0;
    for (int length = chars.length; length > i; i++) {
      int key;
      // The key depends on the position modulo 5, e.g. index 2 uses 126 and index 5 uses 22.
      switch (i % 5) {
        case 0:
          key = 22;
          break;
        case 1:
          key = 111;
          break;
        case 2:
          key = 126;
          break;
        case 3:
          key = 36;
          break;
        default:
          key = 58;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  private static char[] toCharBuffer(String value) {
    char[] chars = value.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 0x3a);
    }
    return chars;
  }
}
