package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

/**
 * Opération d'une liaison : action SOAP, style, messages et opération abstraite du portType.
 */
public class Operation
{
	private final String name;
	private Binding binding = null;
	private Input input = null;
	private Output output = null;
	private LinkedList<Fault> faults = null;
	private String soapAction = null;
	private String style = null;
	private ServiceElement operation = null;

	Operation(String name, Binding binding)
	{
		this.name = name != null ? name : "";
		this.binding = binding;
	}

	public final String getName()
	{
		return name;
	}

	public final Binding getBinding()
	{
		return binding;
	}

	final void setInput(Input input)
	{
		this.input = input;
	}

	final void setOutput(Output output)
	{
		this.output = output;
	}

	final void setFaults(LinkedList<Fault> faults)
	{
		this.faults = faults;
	}

	final void setSoapAction(String soapAction)
	{
		this.soapAction = soapAction;
	}

	/**
	 * Action SOAP de l'opération, null si le WSDL n'en donne pas.
	 */
	public final String getSoapAction()
	{
		return soapAction;
	}

	final void setStyle(String style)
	{
		this.style = style;
	}

	/**
	 * Style propre à l'opération, sinon celui de sa liaison.
	 */
	public final BindingStyle getStyle()
	{
		return style != null ? BindingStyle.fromString(style) : binding.getStyle();
	}

	final void setOperation(ServiceElement operation)
	{
		this.operation = operation;
	}

	public final ServiceElement getOperation()
	{
		return operation;
	}
}
