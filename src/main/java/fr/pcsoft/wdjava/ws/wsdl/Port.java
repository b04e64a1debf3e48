/*
 * Links a service port to its owning definition, the binding it exposes and its address text,
 * which is never null.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.XmlQName;

/**
 * Port d'un service : la liaison qu'il expose et son adresse.
 */
public class Port
{
	private final XmlQName qname;
	private WsdlDefinition parent = null;
	private Binding binding = null;
	private String location = "";

	Port(XmlQName qname)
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

	public final ServiceDescription getDocument()
	{
		// Without a parent there is no description, so this returns null.
		return parent != null ? parent.getDocument() : null;
	}

	final void setBinding(Binding binding)
	{
		this.binding = binding;
		// The binding learns its port here, so the binding must not be null.
		binding.setParent(this);
	}

	public final Binding getBinding()
	{
		return binding;
	}

	final void setLocation(String location)
	{
		this.location = location != null ? location : "";
	}

	public final String getLocation()
	{
		return location;
	}

	public void clear()
	{
		// The name and location stay; only the links to other objects are dropped.
		parent = null;
		binding = null;
	}
}
