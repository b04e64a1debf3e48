package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Ce qu'il faut pour appeler une opération : sa liaison, l'opération de liaison et le port qui l'expose.
 */
public class OperationDescription
{
	private final Binding binding;
	private final Operation operation;
	private final Port endpoint;

	private OperationDescription(Binding binding, Operation operation, Port endpoint)
	{
		this.binding = binding;
		this.operation = operation;
		this.endpoint = endpoint;
	}

	/**
	 * L'opération de ce nom exposée par un port d'un service de la description ; null sinon.
	 */
	public static OperationDescription find(ServiceDescription description, String strNom)
	{
		WsdlDefinition definition = description.getDefinition();
		for (BindingSet service : definition.bindingSets)
		{
			for (Port port : service.ports)
			{
				Binding binding = port.getBinding();
				Operation operation = binding != null ? binding.findOperation(strNom) : null;
				if (operation != null)
				{
					return new OperationDescription(binding, operation, port);
				}
			}
		}
		return null;
	}

	public final Binding getBinding()
	{
		return binding;
	}

	/**
	 * La liaison, qui porte la version du protocole SOAP.
	 */
	public final Binding getProtocol()
	{
		return binding;
	}

	public final Operation getOperation()
	{
		return operation;
	}

	public final Port getEndpoint()
	{
		return endpoint;
	}

	public final String getOperationName()
	{
		return operation.getName();
	}

	public final String getSoapAction()
	{
		return operation.getSoapAction();
	}

	public final BindingStyle getStyle()
	{
		return operation.getStyle();
	}
}
