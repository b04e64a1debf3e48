package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.ws.schema.ComplexType;

/**
 * Valeur composée d'un type complexe XSD : son namespace (éléments qualifiés) ; son type et sa
 * place (élément imbriqué ou racine) ne servent pas à l'envoi.
 */
public class SoapComplexValue extends XmlComplexValue
{
	private String namespace = "";

	public SoapComplexValue(int nCapacite)
	{
		super(nCapacite);
	}

	public final void setOwner(ComplexType owner)
	{
	}

	/**
	 * Namespace des éléments, pour un schéma aux éléments qualifiés.
	 */
	public final void setValue(String namespace)
	{
		this.namespace = namespace != null ? namespace : "";
	}

	public final String getNamespace()
	{
		return namespace;
	}

	public final void setNested(boolean nested)
	{
	}
}
