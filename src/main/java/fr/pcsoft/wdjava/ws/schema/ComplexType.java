/*
 * Models a complex schema type and turns it into a SOAP value tree for the UI. Its element
 * children are gathered from its model group and from the types that its particles name. release
 * must run after the group is filled. It first calls resolveReference, which may point this type
 * at another type and set complete, and then flattens the children into one list. toUiType then
 * builds either a SoapComplexValue from those children or, for a complete type, a deferred
 * ElementValue that builds the referenced type's value. pendingValue, shared across nested
 * toUiType calls, stops endless recursion on self-referencing types.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.SoapComplexValue;
import fr.pcsoft.wdjava.ws.soap.SoapDeferredValue;
import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.ws.wsdl.Releasable;
import fr.pcsoft.wdjava.ws.wsdl.WsdlParser;
import fr.pcsoft.wdjava.xml.XmlQName;
import java.util.Iterator;
import java.util.LinkedList;

public class ComplexType extends TypeDecl implements ChildConsumer, Releasable {
	private static final String[] literals = { decodeChars(prepareChars("")) //$NON-NLS-1$
			, decodeChars(prepareChars("")) //$NON-NLS-1$
			, decodeChars(prepareChars("")) }; //$NON-NLS-1$
	private ModelGroup group = null;
	private LinkedList<ElementDecl> children = null;
	private boolean complete = false;
	/**
	 * The type this one points at, found by resolveReference; it is package-visible so that
	 * ElementValue can build its value.
	 */
	SchemaType reference = null;
	/**
	 * Number of separators cut from the referenced item name in resolveReference; it grows on
	 * every cut and is never reset here.
	 */
	private int depth = 0;
	/**
	 * The value under construction by toUiType, non-null only inside its try block, so that a
	 * recursive call for the same type returns a copy instead of recursing.
	 */
	private SoapComplexValue pendingValue = null;

	public ModelGroup getGroup() {
		return group;
	}

	@Override
	public void addChild(ElementDecl child) {
		if (children == null) {
			children = new LinkedList<ElementDecl>();
		}

		children.add(child);
	}

	@Override
	public void release() {
		// Resolution must come first, because reference and complete are used below to stand in
		// for an element-named particle that has no registered type.
		resolveReference();
		if (null == group) {
		} else {
			// Children are appended in group order: for each particle, first its own elements,
			// then the direct children of the complex type its name refers to.
			Iterator<Particle> iter = group.iterator();
			if (null != iter) {
				while (iter.hasNext()) {
					Particle part = iter.next();

					Iterator<ElementDecl> iterChild = part.getChildren();
					if (null != iterChild) {
						while (iterChild.hasNext()) {
							ElementDecl child = iterChild.next();
							addChild(child);
						}
					}

					XmlQName name = part.getName();
					if (name != null) {
						// The owner of the scope holds the type table used for name lookup.
						SchemaType type = getOwner().getOwner().getTypes().getType(name);
						// The reference stands in only when lookup fails, resolution succeeded and
						// the particle carries the special element name.
						if (null == type && complete && WsdlParser.ELEMENT_NAME.equals(name)) {
							type = reference;
						}
						if (type instanceof ComplexType) {
							ComplexType typeDecl = (ComplexType) type;
							// Only the other type's current children list is copied, so it is
							// empty or partial if that type's own release has not run yet.
							LinkedList<ElementDecl> children = typeDecl.children;
							if (children != null) {
								Iterator<ElementDecl> iterElem = children.iterator();
								if (null != iterElem) {
									while (iterElem.hasNext()) {
										ElementDecl child = iterElem.next();
										addChild(child);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	ComplexType(String name, XmlScope parent) {
		super(name, parent);
	}

	/**
	 * Linear scan returning the position of the first child whose local name equals szName, or
	 * NO_INDEX (-1) when there is no match or no children; with children a, b, c and szName b the
	 * result is 1.
	 */
	public final int indexOfChild(String szName) {
		int result = ElementDecl.NO_INDEX;
		if (null != children && children.size() > 0) {
			int position = 0;
			for (ElementDecl next : children) {
				if (next.getLocalName().equals(szName)) {
					result = position;
					break;
				}
				position++;
			}
		}
		return result;
	}

	/**
	 * A miss gives index -1, which yields null here.
	 */
	public final ElementDecl getChildNamed(String szName) {
		ElementDecl result = null;
		int idx = indexOfChild(szName);
		if (idx >= 0) {
			result = children.get(idx);
		}
		return result;
	}

	@Override
	public void reset() {
		// Particles are reset before the group is dropped; reference, complete and depth are left
		// unchanged.
		super.reset();

		if (null != group) {
			group.reset();
			group = null;
		}
		if (null != children) {
			children.clear();
			children = null;
		}
	}

	public final SchemaType getReference() {
		return reference;
	}

	/**
	 * Replaces any existing group without resetting it.
	 */
	public ModelGroup createGroup() {
		group = new ModelGroup();
		return group;
	}

	/**
	 * Scans particles in order for one carrying the special element name and stops at the first
	 * that yields a non-null reference. With bindings, it finds a binding whose literals[1] entry
	 * equals ITEM_NAME and looks up the type named by that binding's ITEM_KEY entry. Without
	 * bindings, it looks up the type named by the first child's literals[2] mapping.
	 */
	private final void resolveReference() {
		if (null != group) {
			Iterator<Particle> iter = group.iterator();
			if (null != iter) {
				while (iter.hasNext()) {
					Particle part = iter.next();
					XmlQName name = part.getName();
					if (null == name) {
					} else if (!WsdlParser.ELEMENT_NAME.equals(name)) {
					} else {
						Iterator<AttributeMap> bindings = part.getBindings();
						if (null != bindings) {
							while (bindings.hasNext()) {
								AttributeMap map = bindings.next();
								XmlQName item = map.getMappedByName(literals[1]);
								if (null == item) {
								} else if (!WsdlParser.ITEM_NAME.equals(item)) {
								} else {
									item = map.getMapped(WsdlParser.ITEM_KEY);
									if (null != item) {
										String ns = item.getNamespace();
										String szName = item.getLocalName();
										// each trailing separator is stripped and counted as one level of depth
										int poz = szName.lastIndexOf(literals[0]);
										// Each pass cuts the name at its last separator, dropping
										// that separator and everything after it. A name with
										// separators at two places therefore ends as the text
										// before the first one, and depth grows by 2.
										while (poz != -1) {
											szName = szName.substring(0, poz);
											poz = szName.lastIndexOf(literals[0]);
											depth++;
										}
										reference = getOwner().getOwner().getTypes().getType(new XmlQName(ns, szName));
									}
									// Only the first binding that names ITEM_NAME is used, even
									// when it has no ITEM_KEY entry.
									break;
								}
							}
						} else {
							Iterator<ElementDecl> children = part.getChildren();
							if (null == children) {
							} else if (!children.hasNext()) {
							} else {
								ElementDecl elem = children.next();
								XmlQName name2 = elem.getMappedByName(literals[2]);
								if (null != name2) {
									String ns = name2.getNamespace();
									String szName = name2.getLocalName();
									reference = getOwner().getOwner().getTypes().getType(new XmlQName(ns, szName));
								}
							}
						}
					}
					if (null != reference) {
						break;
					}
				}
			}
			// complete is updated only when a group exists; without one it keeps its previous
			// value.
			complete = null != reference;
		}
	}

	public boolean isComplete() {
		return complete;
	}

	@Override
	public ElementDecl getChild(int idx) {
		ElementDecl result = null;
		if (null != children) {
			if (idx >= 0 && idx < children.size()) {
				result = children.get(idx);
			}
		}
		return result;
	}

	@Override
	public boolean isEmpty() {
		// A complete type with no children of its own still counts as non-empty, because its value
		// comes from the reference.
		return 0 == count() && !isComplete();
	}

	@Override
	public int count() {
		int result = 0;
		if (null != children) {
			result = children.size();
		}
		return result;
	}

	@Override
	public synchronized XmlValue toUiType() {
		XmlValue result = null;

		// a type reached again while its value is being built gets a copy of that value
		if (null != pendingValue) {
			result = pendingValue.copy();
		} else {
			XmlScope owner = getOwner();
			// An incomplete type builds its value eagerly, with one entry per child whose type
			// resolves to something non-empty, each named after its element.
			if (!complete) {
				result = new SoapComplexValue(count());
				SoapComplexValue parentValue = (SoapComplexValue) result;
				parentValue.setOwner(this);
				pendingValue = parentValue;
				try {
					// When the owning scope is marked, its value is copied onto the new complex
					// value before the children are added.
					if (owner.isMarked()) {
						parentValue.setValue(owner.getValue());
					}
					if (null != children && children.size() > 0) {
						for (ElementDecl elem : children) {
							SchemaType type = elem.resolve();
							// Children whose type fails to resolve, or resolves to an empty type
							// such as AnyType, contribute no entry.
							if (null == type || type.isEmpty()) {
								continue;
							}
							XmlValue childValue = type.toUiType();
							childValue.setName(elem.getLocalName());
							if (childValue instanceof SoapComplexValue) {
								SoapComplexValue complexValue = (SoapComplexValue) childValue;
								complexValue.setNested(true);
							}
							parentValue.addValue(childValue);
						}
					}
				} finally {
					// Cleared in finally so that an exception while building children cannot make
					// later calls return copies.
					pendingValue = null;
				}
			} else {
				// A complete type defers the work: ElementValue builds the referenced type's value
				// when createValue is called.
				SoapDeferredValue childValue = new ElementValue(this);
				if (owner.isMarked()) {
					childValue.setValue(owner.getValue());
				}
				result = childValue;
			}
		}
		return result;
	}

	/**
	 * Same per-position XOR transform as the other schema classes, using this class's five
	 * constants.
	 */
	private static String decodeChars(char[] array) {
		for (int i = 0, count = array.length; count > i; i++) {
			char ch = array[i];
			switch (i % 5) {
			case 0:
				ch ^= 28;
				break;
			case 1:
				ch ^= 51;
				break;
			case 2:
				ch ^= 19;
				break;
			case 3:
				ch ^= 66;
				break;
			default:
				ch ^= 3;
			}
			array[i] = ch;
		}
		return new String(array).intern();
	}

	private static char[] prepareChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] = (char) (result[0] ^ 3);
		}
		return result;
	}
}
