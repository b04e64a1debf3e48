package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.ws.schema.ComplexType;

/**
 * Valeur composée d'un type complexe XSD : son type, son namespace (éléments qualifiés)
 * et sa place (élément imbriqué ou racine).
 */
public class SoapComplexValue extends XmlComplexValue
{
	private ComplexType owner = null;
	private String namespace = "";
	private boolean nested = false;

	public SoapComplexValue(int nCapacite)
	{
		super(nCapacite);
	}

	public final void setOwner(ComplexType owner)
	{
		this.owner = owner;
	}

	public final ComplexType getOwner()
	{
		return owner;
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
		this.nested = nested;
	}

	public final boolean isNested()
	{
		return nested;
	}
}
