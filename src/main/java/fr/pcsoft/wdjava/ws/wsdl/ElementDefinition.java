/*
 * Keeps a WSDL message's qualified name, its owning definition and its parts in the order addPart
 * added them. A placeholder flag marks a message referenced before it was read.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.XmlQName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Message d'une définition WSDL : ses parties dans l'ordre.
 * Un message référencé avant d'être lu reste marqué "à compléter".
 */
public class ElementDefinition
{
	private final XmlQName qname;
	private WsdlDefinition parent = null;
	private LinkedList<ChildElement> parts = new LinkedList<ChildElement>();
	private boolean placeholder = false;

	ElementDefinition(XmlQName qname)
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

	final void setPlaceholder(boolean placeholder)
	{
		this.placeholder = placeholder;
	}

	final ChildElement addPart(String name)
	{
		ChildElement part = new ChildElement(name);
		parts.add(part);
		return part;
	}

	public final int getChildCount()
	{
		return parts.size();
	}

	public final ChildElement getChild(int nIndice)
	{
		// Out-of-range indexes give null instead of throwing.
		return (nIndice >= 0 && nIndice < parts.size()) ? parts.get(nIndice) : null;
	}

	public final Iterator<ChildElement> getChildren()
	{
		return parts.iterator();
	}

	public void clear()
	{
		// Keeps the name and the placeholder flag; only the parent and the parts are dropped.
		parent = null;
		parts.clear();
	}
}
