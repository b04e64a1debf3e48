/*
 * Holds a qualified name and the definition that owns it. clear only detaches the entry from that
 * definition and keeps the name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.XmlQName;

/**
 * Entrée nommée d'une définition WSDL.
 */
public class ResultEntry
{
	private final XmlQName qname;
	private WsdlDefinition parent = null;

	ResultEntry(XmlQName qname)
	{
		this.qname = qname;
	}

	public final XmlQName getQName()
	{
		return qname;
	}

	final void setParent(WsdlDefinition parent)
	{
		this.parent = parent;
	}

	public void clear()
	{
		parent = null;
	}
}
