package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.WDObjet;

import javax.xml.XMLConstants;

import org.w3c.dom.Element;

/**
 * Type WL xmlNamespace : un préfixe et l'URI qu'il déclare.
 */
public class WDXMLNamespace extends WDObjet
{
	static final int TYPE_NAMESPACE = 2006;

	private String prefixe = "";
	private String uri = "";

	public WDXMLNamespace()
	{
	}

	WDXMLNamespace(String prefixe, String uri)
	{
		this.prefixe = prefixe != null ? prefixe : "";
		this.uri = uri != null ? uri : "";
	}

	@Override
	public int getTypeVarExt()
	{
		return TYPE_NAMESPACE;
	}

	private String getNomAttribut()
	{
		return prefixe.isEmpty() ? XMLConstants.XMLNS_ATTRIBUTE : XMLConstants.XMLNS_ATTRIBUTE + ":" + prefixe;
	}

	/**
	 * Déclare le namespace sur l'élément.
	 */
	final void applyTo(Element element)
	{
		element.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, getNomAttribut(), uri);
	}

	/**
	 * Retire la déclaration du namespace de l'élément.
	 */
	final void removeFrom(Element element)
	{
		element.removeAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, prefixe.isEmpty() ? XMLConstants.XMLNS_ATTRIBUTE : prefixe);
	}
}
