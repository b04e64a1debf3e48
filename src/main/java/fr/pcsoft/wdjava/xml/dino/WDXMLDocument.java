package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.xml.XmlHelper;

/**
 * Type WL xmlDocument : un document DOM, noeud racine de ses éléments.
 */
public class WDXMLDocument extends WDXMLNoeud
{
	public WDXMLDocument()
	{
		super("", null, XmlHelper.createDocument());
	}
}
