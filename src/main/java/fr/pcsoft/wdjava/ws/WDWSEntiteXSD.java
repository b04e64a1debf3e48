package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.schema.ComplexType;
import fr.pcsoft.wdjava.ws.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.schema.SchemaType;
import fr.pcsoft.wdjava.ws.soap.SoapComplexValue;
import fr.pcsoft.wdjava.ws.soap.SoapDeferredValue;
import fr.pcsoft.wdjava.ws.soap.XmlComplexValue;
import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.ws.wsdl.ServiceDescription;

/**
 * Entité XSD d'un service web : la description d'un élément (son noeud de schéma) et sa valeur.
 * Sans noeud de schéma, l'entité est le corps d'un message : ses éléments sont les éléments globaux du service.
 */
public class WDWSEntiteXSD extends WDObjet
{
	final ServiceDescription service;
	private final SchemaNode schema;
	XmlValue node = null;

	public WDWSEntiteXSD(ServiceDescription service, SchemaNode schema)
	{
		this.service = service;
		this.schema = schema;
	}

	/**
	 * Entité de l'élément global de ce nom, avec sa valeur vide.
	 */
	public WDWSEntiteXSD(ServiceDescription service, String strNom)
	{
		this(service, service.resolveBinding(strNom));
		if (schema != null)
		{
			createNode();
		}
	}

	/**
	 * Crée la valeur vide de l'entité, d'après son schéma.
	 */
	public final void createNode()
	{
		if (schema == null)
		{
			node = new SoapComplexValue(1);
			return;
		}
		node = schema.resolve().toUiType();
		node.setName(schema.getLocalName());
	}

	public final XmlValue getNode()
	{
		return node;
	}

	public final SchemaType getSchemaType()
	{
		return schema != null ? schema.resolve() : null;
	}

	public final String getXsdTypeName()
	{
		SchemaType type = getSchemaType();
		return type != null ? type.getLocalName() : "";
	}

	/**
	 * L'élément fils de ce nom (une liste pour un élément répété), null s'il n'existe pas.
	 */
	public WDWSEntiteXSD getElement(String strNom)
	{
		if (node == null)
		{
			createNode();
		}
		XmlValue valeur = node instanceof SoapDeferredValue ? ((SoapDeferredValue) node).getValeur() : node;
		if (!(valeur instanceof XmlComplexValue))
		{
			return null;
		}
		XmlComplexValue store = (XmlComplexValue) valeur;
		SchemaNode fils;
		if (schema == null)
		{
			fils = service.resolveBinding(strNom);
		}
		else
		{
			SchemaType type = schema.resolve();
			fils = type instanceof ComplexType ? ((ComplexType) type).getChildNamed(strNom) : null;
		}
		if (fils == null)
		{
			return null;
		}
		if (fils instanceof ElementDecl && ((ElementDecl) fils).getMaxOccurs() != 1)
		{
			return new XsdElementList(this, service, schema, fils);
		}
		WDWSEntiteXSD entite = new WDWSEntiteXSD(service, fils);
		entite.node = store.findValue(strNom, false);
		if (entite.node == null)
		{
			entite.createNode();
			store.addValue(entite.node);
		}
		return entite;
	}

	/**
	 * L'élément désigné par son nom, ou par un chemin de noms séparés par des points si bChemin.
	 */
	public final WDWSEntiteXSD getElement(String strChemin, boolean bChemin)
	{
		if (!bChemin)
		{
			return getElement(strChemin);
		}
		WDWSEntiteXSD entite = this;
		for (String strNom : strChemin.split("\\."))
		{
			entite = entite != null ? entite.getElement(strNom) : null;
		}
		return entite;
	}

	@Override
	public String getString()
	{
		return node != null ? node.getObject().getString() : "";
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (node == null)
		{
			createNode();
		}
		node.setObject(valeur);
	}

	public void release()
	{
		node = null;
	}
}
