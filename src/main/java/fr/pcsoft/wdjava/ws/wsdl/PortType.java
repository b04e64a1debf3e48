package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.XmlQName;

import java.util.LinkedList;

/**
 * PortType d'une définition WSDL : ses opérations abstraites.
 * Un portType référencé avant d'être lu reste marqué "à compléter".
 */
public class PortType
{
	private final XmlQName qname;
	private WsdlDefinition parent = null;
	private LinkedList<ServiceElement> operations = new LinkedList<ServiceElement>();
	private boolean placeholder = false;

	PortType(XmlQName qname)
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

	final WsdlDefinition getDefinition()
	{
		return parent;
	}

	public final ServiceDescription getDocument()
	{
		return parent != null ? parent.getDocument() : null;
	}

	final void setPlaceholder(boolean placeholder)
	{
		this.placeholder = placeholder;
	}

	final ServiceElement addOperation(String name)
	{
		ServiceElement operation = new ServiceElement(name);
		operation.setParent(this);
		operations.add(operation);
		return operation;
	}

	/**
	 * L'opération de ce nom ; une entrée ou une sortie donnée doit aussi avoir le même nom
	 * (opérations surchargées).
	 */
	final ServiceElement findOperation(String name, BaseNode input, BaseNode output)
	{
		for (ServiceElement operation : operations)
		{
			if (operation.getName().equals(name) && memeNom(input, operation.getDefinition()) && memeNom(output, operation.getTypeRef()))
			{
				return operation;
			}
		}
		return null;
	}

	private static boolean memeNom(BaseNode cherche, BaseNode noeud)
	{
		return cherche == null || (noeud != null && cherche.getName().equals(noeud.getName()));
	}

	public void clear()
	{
		parent = null;
		for (ServiceElement operation : operations)
		{
			operation.clear();
		}
		operations.clear();
	}
}
