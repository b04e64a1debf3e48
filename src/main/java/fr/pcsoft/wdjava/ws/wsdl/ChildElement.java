package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.XmlQName;

/**
 * Partie d'un message : son nom et son type (ou élément) XSD.
 */
public class ChildElement
{
	private final String name;
	private XmlQName typeName = null;

	ChildElement(String name)
	{
		this.name = name != null ? name : "";
	}

	public final String getName()
	{
		return name;
	}

	public final XmlQName getTypeName()
	{
		return typeName;
	}

	final void setType(XmlQName typeName)
	{
		this.typeName = typeName;
	}
}
