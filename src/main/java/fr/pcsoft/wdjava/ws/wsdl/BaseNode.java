package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Noeud nommé d'une opération (entrée, sortie, erreur) et le message qu'il transporte.
 */
public class BaseNode
{
	private String name = "";
	private ElementDefinition message = null;

	public BaseNode(String name)
	{
		setName(name);
	}

	public final String getName()
	{
		return name;
	}

	final void setName(String name)
	{
		this.name = name != null ? name : "";
	}

	final void setMessage(ElementDefinition message)
	{
		this.message = message;
	}

	/**
	 * Le message transporté.
	 */
	public final ElementDefinition getContent()
	{
		return message;
	}

	/**
	 * Nom du message transporté, ou du noeud sans message.
	 */
	public String getValue()
	{
		return message != null ? message.getQName().getLocalName() : name;
	}

	public void clear()
	{
		name = null;
		message = null;
	}
}
