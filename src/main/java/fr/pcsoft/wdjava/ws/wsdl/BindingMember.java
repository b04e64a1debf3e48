package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

/**
 * Entrée, sortie ou erreur d'une opération de liaison, avec ses messages d'en-tête SOAP.
 */
public class BindingMember extends BaseNode
{
	private LinkedList<ElementDefinition> headers = null;

	public BindingMember()
	{
		super("");
	}

	final void addHeader(ElementDefinition message)
	{
		if (headers == null)
		{
			headers = new LinkedList<ElementDefinition>();
		}
		headers.add(message);
	}

	@Override
	public void clear()
	{
		super.clear();
		headers = null;
	}
}
