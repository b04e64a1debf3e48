package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.WDObjet;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Type WL xmlAttribut : un attribut DOM et le noeud qui le porte.
 */
public class WDXMLAttribut extends WDObjet
{
	static final int TYPE_ATTRIBUT = 2005;

	private Attr node = null;
	private WDXMLNoeud owner = null;

	public WDXMLAttribut()
	{
	}

	WDXMLAttribut(Attr node, WDXMLNoeud owner)
	{
		this.node = node;
		this.owner = owner;
	}

	/**
	 * Attribut de ce nom pour le noeud donné ; il n'est posé sur l'élément que si bAbsent est faux.
	 */
	WDXMLAttribut(String strNom, WDXMLNoeud owner, boolean bAbsent)
	{
		this.owner = owner;
		Node ownerNode = owner != null ? owner.getDomNode() : null;
		if (ownerNode != null && ownerNode.getNodeType() == Node.ELEMENT_NODE)
		{
			node = ownerNode.getOwnerDocument().createAttribute(strNom);
			if (!bAbsent)
			{
				((Element) ownerNode).setAttributeNode(node);
				owner.enregistrerAttribut(this);
			}
		}
	}

	public final Node getNode()
	{
		return node;
	}

	@Override
	public int getTypeVarExt()
	{
		return TYPE_ATTRIBUT;
	}

	/**
	 * Copie de l'attribut pour le document donné, sans noeud propriétaire.
	 */
	public WDObjet cloneFor(Document doc)
	{
		return new WDXMLAttribut(node != null ? (Attr) doc.importNode(node, true) : null, null);
	}

	final void setOwner(WDXMLNoeud owner)
	{
		this.owner = owner;
		if (owner != null && node != null)
		{
			owner.enregistrerAttribut(this);
		}
	}

	/**
	 * L'attribut a été retiré de son élément : il n'a plus de propriétaire.
	 */
	final void detach()
	{
		owner = null;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDXMLAttribut attribut = valeur.checkType(WDXMLAttribut.class);
		if (attribut == null)
		{
			super.setValeur(valeur);
			return;
		}
		node = attribut.node;
		owner = attribut.owner;
	}
}
