/*
 * Holds an optional lookup from one qualified name to another, attached to particles as a binding
 * and queried by ComplexType while it resolves references. Before setMapping is called, and again
 * after reset, every lookup returns null.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.XmlQName;
import java.util.Map;

public class AttributeMap implements Resettable {
	private static final String key = decodeChars(prepareChars(""));//$NON-NLS-1$
	private Map<XmlQName, XmlQName> mapping = null;

	public final void setMapping(Map<XmlQName, XmlQName> mapping) {
		// The debug assertion flags replacing a map that is already set; the new map is stored
		// either way.
		DebugLog.assertNull(this.mapping, key);
		this.mapping = mapping;
	}

	public final XmlQName getMapped(XmlQName item) {
		XmlQName result = null;
		if (null != mapping) {
			result = mapping.get(item);
		}
		return result;
	}

	public final XmlQName getMappedByName(String itemString) {
		return getMapped(new XmlQName(itemString));
	}

	@Override
	public void reset() {
		if (null != mapping) {
			// The field holds the caller's map object itself, so clearing it also empties that
			// map.
			mapping.clear();
			mapping = null;
		}
	}

	private static String decodeChars(char[] array) {
		for (int i = 0, count = array.length; count > i; i++) {
			char ch = array[i];
			switch (i % 5) {
			case 0:
				ch ^= 21;
				break;
			case 1:
				ch ^= 112;
				break;
			case 2:
				ch ^= 108;
				break;
			case 3:
				ch ^= 74;
				break;
			default:
				ch ^= 108;
			}
			array[i] = ch;
		}
		return new String(array).intern();
	}

	private static char[] prepareChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] = (char) (result[0] ^ 108);
		}
		return result;
	}

}
