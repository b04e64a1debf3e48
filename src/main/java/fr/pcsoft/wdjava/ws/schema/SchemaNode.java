/*
 * Base for named nodes in a schema scope; each node's name takes the parent scope's value as its
 * namespace, and subclasses supply count, resolve and child access.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.xml.XmlQName;

public abstract class SchemaNode implements Resettable {
	protected XmlQName name = null;
	protected XmlScope owner = null;

	public final String getLocalName() {
		return name.getLocalName();
	}

	@Override
	public void reset() {
		name = null;
		owner = null;
	}

	public abstract int count();

	public abstract SchemaType resolve();

	public abstract ElementDecl getChild(int idx);

	SchemaNode(String szName, XmlScope parent) {
		// A null name becomes an empty local name, so name is non-null until reset.
		if (null == szName) {
			szName = "";
		}
		name = new XmlQName(parent.getValue(), szName);
		owner = parent;
	}

	public final XmlScope getOwner() {
		return owner;
	}

	public final XmlQName getName() {
		return name;
	}

	/**
	 * True on an equal qualified name; otherwise a node with exactly one child matches when that
	 * child does, checked recursively through single-child wrappers.
	 */
	public boolean matches(Object obj) {
		boolean result = false;
		if (null == obj || !(obj instanceof SchemaNode)) {
		} else if (!name.equals(((SchemaNode) obj).getName())) {
			if (1 == count()) {
				result = getChild(0).matches(obj);
			}
		} else {
			result = true;
		}
		return result;
	}
}
