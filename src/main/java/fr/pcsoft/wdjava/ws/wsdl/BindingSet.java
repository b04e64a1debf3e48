/*
 * Names a WSDL service and lists its ports, which the owning WsdlDefinition creates.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

/**
 * Service d'une définition WSDL : ses ports.
 */
public class BindingSet
{
	private final String name;
	private WsdlDefinition definition = null;
	final LinkedList<Port> ports = new LinkedList<Port>();

	BindingSet(String name)
	{
		this.name = name != null ? name : "";
	}

	final void setDefinition(WsdlDefinition definition)
	{
		this.definition = definition;
	}

	final WsdlDefinition getDefinition()
	{
		return definition;
	}

	final ServiceDescription getDescription()
	{
		return definition.getDocument();
	}

	final Port addPort(String name)
	{
		// setDefinition must have been called first. The definition creates the port, and this set
		// records it in order.
		Port port = definition.newPortByName(name != null ? name : "");
		ports.add(port);
		return port;
	}
}
