/*
 * Base for sequence and choice particles, each carrying an optional qualified name, the element
 * declarations added to it and a list of attribute-map bindings. Both lists are created lazily, so
 * getChildren and getBindings return null rather than an empty iterator until something is added.
 * ComplexType reads the lists to flatten children and to resolve references.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.xml.XmlQName;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class Particle implements Resettable, ChildConsumer {
	private XmlQName name = null;
	private LinkedList<ElementDecl> children = null;
	private LinkedList<AttributeMap> bindings = null;

	@Override
	public void addChild(ElementDecl child) {
		if (null == children) {
			children = new LinkedList<ElementDecl>();
		}
		children.add(child);
	}

	@Override
	public void reset() {
		// Every held child and binding is reset before its list is discarded.
		name = null;
		if (null != children) {
			for (ElementDecl next : children) {
				next.reset();
			}
			children.clear();
			children = null;
		}
		if (null != bindings) {
			for (AttributeMap next : bindings) {
				next.reset();
			}
			bindings.clear();
			bindings = null;
		}
	}

	public final Iterator<AttributeMap> getBindings() {
		Iterator<AttributeMap> result = null;
		if (null != bindings) {
			result = bindings.iterator();
		}
		return result;
	}

	public final XmlQName getName() {
		return name;
	}

	/**
	 * Returns an empty binding that is already registered on this particle, ready for setMapping.
	 */
	public final AttributeMap newBinding() {
		AttributeMap result = new AttributeMap();
		addBinding(result);
		return result;
	}

	public void addBinding(AttributeMap binding) {
		if (null == bindings) {
			bindings = new LinkedList<AttributeMap>();
		}
		bindings.add(binding);
	}

	public final Iterator<ElementDecl> getChildren() {
		Iterator<ElementDecl> result = null;
		if (null != children) {
			result = children.iterator();
		}
		return result;
	}

	public final void setName(XmlQName name) {
		this.name = name;
	}
}
