package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.schema.SchemaType;
import fr.pcsoft.wdjava.ws.schema.SimpleType;
import fr.pcsoft.wdjava.ws.schema.TypeDecl;
import fr.pcsoft.wdjava.ws.schema.XmlScope;
import fr.pcsoft.wdjava.ws.service.SchemaOwner;
import fr.pcsoft.wdjava.xml.XmlQName;

import java.util.LinkedList;

/**
 * Types d'une définition WSDL : les schémas XSD qu'elle contient ou importe.
 */
public class SchemaTypes implements SchemaOwner
{
	private WsdlDefinition parent = null;
	private LinkedList<XmlScope> schemas = new LinkedList<XmlScope>();

	final void setParent(WsdlDefinition parent)
	{
		this.parent = parent;
	}

	final ServiceDescription getDescription()
	{
		return parent.getDocument();
	}

	@Override
	public SchemaTypes getTypes()
	{
		return this;
	}

	/**
	 * Nouveau schéma, lu depuis l'emplacement donné.
	 */
	final XmlScope addSchema(String location)
	{
		XmlScope schema = new XmlScope(location);
		schema.setOwner(this);
		schemas.add(schema);
		return schema;
	}

	/**
	 * L'élément ou le type global de ce nom (XmlQName, ou nom local dans le namespace de chaque schéma).
	 */
	public final SchemaNode findNode(Object key)
	{
		for (XmlScope schema : schemas)
		{
			SchemaNode node = schema.findNode(key instanceof XmlQName ? (XmlQName) key : new XmlQName(schema.getValue(), key.toString()));
			if (node != null)
			{
				return node;
			}
		}
		return null;
	}

	/**
	 * Le type de ce nom : un type simple XSD connu ou un type déclaré par un schéma.
	 */
	public final SchemaType findType(XmlQName name)
	{
		if (SimpleType.isKnownTypeName(name))
		{
			return SimpleType.fromName(name.getLocalName());
		}
		for (XmlScope schema : schemas)
		{
			TypeDecl type = schema.getElement(name);
			if (type != null)
			{
				return type;
			}
		}
		return null;
	}

	public final SchemaType getType(XmlQName name)
	{
		return findType(name);
	}

	public void clear()
	{
		parent = null;
		for (XmlScope schema : schemas)
		{
			schema.release();
		}
		schemas.clear();
	}
}
