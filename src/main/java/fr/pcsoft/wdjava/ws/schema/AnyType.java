/*
 * A single shared schema type for an untyped value. It reports itself empty and not simple, yields
 * no UI value, and is equivalent only to its own instance. Its local name is built at class load
 * by passing a string through a per-position character transform.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.xml.XmlQName;

public class AnyType implements SchemaType {
	private static final String label = decodeChars(prepareChars(""));//$NON-NLS-1$
	public static final AnyType INSTANCE = new AnyType();

	private AnyType() {
		super();
	}

	@Override
	public XmlQName getName() {
		return new XmlQName("", getLocalName()); //$NON-NLS-1$
	}

	@Override
	public String getLocalName() {
		return label;
	}

	@Override
	public boolean isEquivalent(SchemaType type) {
		// Identity comparison suffices because the private constructor leaves INSTANCE as the only
		// object of this class.
		return type == INSTANCE;
	}

	/**
	 * Each character is XORed in place with one of five constants, chosen by its index modulo 5,
	 * and the result is interned.
	 */
	private static String decodeChars(char[] array) {
		for (int i = 0, count = array.length; count > i; i++) {
			char ch = array[i];
			switch (i % 5) {
			case 0:
				ch ^= 96;
				break;
			case 1:
				ch ^= 79;
				break;
			case 2:
				ch ^= 22;
				break;
			case 3:
				ch ^= 93;
				break;
			default:
				ch ^= 84;
			}
			array[i] = ch;
		}
		return new String(array).intern();
	}

	/**
	 * A one-character string is first XORed with the constant the decoder uses for positions 4, 9
	 * and so on; decodeChars then applies the position-0 constant to it.
	 */
	private static char[] prepareChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] = (char) (result[0] ^ 84);
		}
		return result;
	}

	public void release() {

	}

	@Override
	public  boolean isEmpty() {
		return true;
	}

    @Override
    public  boolean isSimple() {
        return false;
    }

    @Override
    public XmlValue toUiType() {
        return null;
    }
}
