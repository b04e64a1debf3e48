/*
 * Shared base for declared types in a scope: a declaration resolves to itself, is not simple
 * unless overridden, and is equivalent to any type with an equal qualified name.
 */
package fr.pcsoft.wdjava.ws.schema;

public abstract class TypeDecl extends SchemaNode implements SchemaType {
	TypeDecl(String name, XmlScope parent) {
		super(name, parent);
	}

	@Override
	public SchemaType resolve() {
		return this;
	}

	@Override
	public boolean isSimple() {
		return false;
	}

	@Override
	public boolean isEquivalent(SchemaType type) {
		return name.equals(type.getName());
	}
}
