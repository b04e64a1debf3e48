/*
 * Maps primitive schema type names to SimpleType instances that each wrap a ValueType, and creates
 * matching SOAP values. fromName converts a local name through ValueType and returns a shared
 * instance for most kinds. MONEY and FLOAT fold into the double type, the string kinds get a fresh
 * instance, and any other kind falls back to the shared string type. Names are built with the
 * first of three namespace strings, while isKnownTypeName accepts any of the three, ignoring case.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.xml.XmlQName;

public class SimpleType implements SchemaType {
    /**
     * Three namespace strings produced by the character transform at class load; index 0 qualifies
     * every name this class builds.
     */
    private static final String[] namespaces = {
            decodeChars(prepareChars(""))
            , decodeChars(prepareChars(""))//$NON-NLS-1$
            , decodeChars(prepareChars(""))
    };
	private static final SimpleType stringType = new SimpleType(ValueType.STRING);
	private static final SimpleType integerType = new SimpleType(ValueType.INTEGER);
	private static final SimpleType dateTimeType = new SimpleType(ValueType.DATE_TIME);
	private static final SimpleType dateType = new SimpleType(ValueType.DATE);
	private static final SimpleType timeType = new SimpleType(ValueType.TIME);
	private static final SimpleType longType = new SimpleType(ValueType.LONG);
	private static final SimpleType booleanType = new SimpleType(ValueType.BOOLEAN);
	private static final SimpleType doubleType = new SimpleType(ValueType.DOUBLE);
	/**
	 * The STRING default is always overwritten by the constructor; only clear sets it to null.
	 */
	private ValueType kind = ValueType.STRING;

	private SimpleType(ValueType kind) {
		this.kind = kind;
	}

	@Override
	public XmlQName getName() {
		return new XmlQName(namespaces[0], kind.toString());
	}

	@Override
	public String getLocalName() {
		return getName().getLocalName();
	}

	public static final SimpleType fromName(String localName) {
		ValueType type = ValueType.getTypeFromString(localName);
		SimpleType result = stringType;
		switch (type) {
		case INTEGER:
			result = integerType;
			break;
		case MONEY:
		case FLOAT:
			result = doubleType;
			break;
		case DATE_TIME:
			result = dateTimeType;
			break;
		case DATE:
			result = dateType;
			break;
		case TIME:
			result = timeType;
			break;
		case LONG:
			result = longType;
			break;
		case BOOLEAN:
			result = booleanType;
			break;
		case ISO8859_STRING:
		case UTF16_STRING:
		case STRING:
			// A fresh instance keeps ISO8859_STRING and UTF16_STRING as distinct kinds; plain
			// STRING also gets a new object here rather than stringType.
			result = new SimpleType(type);
			break;
		default:
			break;
		}
		return result;
	}

	public static final boolean isKnownTypeName(XmlQName name) {
		// The namespace of name must be non-null, since equalsIgnoreCase is called on it.
		String uri = name.getNamespace();
		return uri.equalsIgnoreCase(namespaces[0]) || uri.equalsIgnoreCase(namespaces[2])
				|| uri.equalsIgnoreCase(namespaces[1]);
	}

	@Override
	public boolean isEquivalent(SchemaType type) {
		boolean result = false;
		// Equality is by kind, not by object, so two fresh string instances from fromName are
		// equivalent.
		if (null != type && type instanceof SimpleType) {
			result = kind == ((SimpleType) type).kind;
		}
		return result;
	}

	@Override
	public XmlValue toUiType() {
		return SoapValue.create(kind);
	}

	public void clear() {
		kind = null;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

    @Override
    public boolean isSimple() {
        return true;
    }

	/**
	 * Per-position XOR transform with this class's five constants, interned like the others.
	 */
	private static String decodeChars(char[] array) {
		for (int i = 0, count = array.length; count > i; i++) {
			char ch = array[i];
			switch (i % 5) {
			case 0:
				ch ^= 58;
				break;
			case 1:
				ch ^= 83;
				break;
			case 2:
				ch ^= 119;
				break;
			case 3:
				ch ^= 4;
				break;
			default:
				ch ^= 33;
			}
			array[i] = ch;
		}
		return new String(array).intern();
	}

	private static char[] prepareChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] = (char) (result[0] ^ 33);
		}
		return result;
	}
}
