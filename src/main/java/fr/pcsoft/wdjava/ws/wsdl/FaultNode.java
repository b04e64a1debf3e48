package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Erreur déclarée par une opération d'un portType.
 */
public class FaultNode extends BaseNode
{
	public FaultNode()
	{
		super("");
	}
}
