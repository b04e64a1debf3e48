/*
 * An element declaration within a schema scope, holding occurrence bounds, a nillable flag, an
 * optional name mapping and a reference to its type. The type is looked up in the scope owner's
 * type table on the first resolve call and then cached. count and getChild delegate to the
 * resolved type when it is a TypeDecl; otherwise they return 0 and null. ComplexType reads the
 * mapping through getMappedByName while resolving references.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.XmlQName;
import java.util.Map;

public class ElementDecl extends SchemaNode {
	private static final String[] messages = { decodeChars(prepareChars("")), //$NON-NLS-1$
			decodeChars(prepareChars("")) };//$NON-NLS-1$
	public static final int NO_INDEX = -1;
	private XmlQName ref = null;
	private SchemaType resolvedType = null;
	private boolean nillable = false;
	private Map<XmlQName, XmlQName> mapping = null;
	/**
	 * Occurrence bounds default to exactly one; the setters store any value without checks.
	 */
	private int minOccurs = 1;
	private int maxOccurs = 1;

	ElementDecl(String name, XmlScope parent) {
		super(name, parent);
	}

	@Override
	public ElementDecl getChild(int idx) {
		ElementDecl result = null;
		SchemaType type = resolve();
		if (type instanceof TypeDecl) {
			result = ((TypeDecl) type).getChild(idx);
		}
		return result;
	}

	public final void setMapping(Map<XmlQName, XmlQName> mapping) {
		// The assertion flags a second assignment; the new map replaces the old one regardless.
		DebugLog.assertNull(this.mapping, messages[1]);
		this.mapping = mapping;
	}

	@Override
	public void reset() {
		super.reset();
		// resolvedType is kept, so resolve still returns the cached type after reset.
		ref = null;
		if (null != mapping) {
			mapping.clear();
			mapping = null;
		}
	}

	public final int getMaxOccurs() {
		return maxOccurs;
	}

	public final int getMinOccurs() {
		return minOccurs;
	}

	@Override
	public final SchemaType resolve() {
		// Lookup runs only while nothing is cached, so a failed lookup is retried on the next
		// call; with no ref the result stays null and the debug assertion fires.
		if (null == resolvedType) {
			if (null != ref) {
				resolvedType = getOwner().getOwner().getTypes().getType(ref);
			}
		}
		DebugLog.assertNotNull(resolvedType, messages[0]);
		return resolvedType;
	}

	/**
	 * Keeps ref in step with the cached type; found must be non-null, because its name is read.
	 */
	public final void setResolved(SchemaType found) {
		resolvedType = found;
		ref = found.getName();
	}

	public final void setMaxOccurs(int maxOccurs) {
		this.maxOccurs = maxOccurs;
	}

	public final void setMinOccurs(int minOccurs) {
		this.minOccurs = minOccurs;
	}

	@Override
	public int count() {
		int result = 0;
		SchemaType type = resolve();
		if (type instanceof TypeDecl) {
			result = ((TypeDecl) type).count();
		}
		return result;
	}

	public final void setRef(XmlQName ref) {
		this.ref = ref;
	}

	public final XmlQName getRef() {
		return ref;
	}

	public final void setNillable(boolean nillable) {
		this.nillable = nillable;
	}

	public final boolean isNillable() {
		return nillable;
	}

	/**
	 * Returns null when no mapping is set or the name is not in it.
	 */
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

	/**
	 * Per-position XOR transform with this class's five constants, interned like the others.
	 */
	private static String decodeChars(char[] array) {
		for (int i = 0, count = array.length; count > i; i++) {
			char ch = array[i];
			switch (i % 5) {
			case 0:
				ch ^= 106;
				break;
			case 1:
				ch ^= 99;
				break;
			case 2:
				ch ^= 4;
				break;
			case 3:
				ch ^= 78;
				break;
			default:
				ch ^= 122;
			}
			array[i] = ch;
		}
		return new String(array).intern();
	}

	private static char[] prepareChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] = (char) (result[0] ^ 122);
		}
		return result;
	}
}
