/*
 * Wraps a DOM node so the WL language can treat it as a list of its element children, indexed from
 * 1 in most calls. Every list operation rebuilds that list from the DOM through getFils, so no
 * index survives a change made to the tree. Insertion, removal and reordering act on the DOM node
 * directly. Reordering puts empty comments in the elements' places first, so text and other
 * non-element children keep their positions. A per-node map holds one WDXMLAttribut object for
 * each Attr; it is emptied whenever the variable is pointed at another node or released.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.CollectionSource;
import fr.pcsoft.wdjava.core.Criterion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.xml.XmlHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.xml.XMLConstants;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Type WL xmlNoeud : un noeud DOM vu comme la collection de ses éléments fils.
 */
public class WDXMLNoeud extends WDObjet
{
	/**
	 * Returned by both getTypeVarExt and getTypeElement.
	 */
	static final int TYPE_NOEUD = 2003;

	/**
	 * Package-visible because insert, when called with option 1, repoints the inserted
	 * WDXMLNoeud's domNode at the node that was actually placed in the tree.
	 */
	Node domNode = null;
	private String nom = "";
	private WDXMLNoeud parent = null;
	/**
	 * Cache of attribute objects keyed by DOM Attr, so repeated lookups of one attribute return
	 * the same WDXMLAttribut.
	 */
	private final HashMap<Attr, WDXMLAttribut> attributs = new HashMap<Attr, WDXMLAttribut>();

	public WDXMLNoeud()
	{
	}

	WDXMLNoeud(String nom, WDXMLNoeud parent, Node node)
	{
		this.nom = nom;
		this.parent = parent;
		this.domNode = node;
	}

	public final Node getDomNode()
	{
		return domNode;
	}

	public final Node getNode()
	{
		return getDomNode();
	}

	public final boolean isNodeNull()
	{
		return domNode == null;
	}

	@Override
	public boolean isAllloue()
	{
		return !isNodeNull();
	}

	@Override
	public int getTypeVarExt()
	{
		return TYPE_NOEUD;
	}

	public int getTypeElement()
	{
		return TYPE_NOEUD;
	}

	/**
	 * Une variable xmlNoeud reçoit un autre noeud : elle le désigne à son tour.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// A value that is not an xmlNoeud goes to the base class's assignment.
		WDXMLNoeud noeud = valeur.checkType(WDXMLNoeud.class);
		if (noeud == null)
		{
			super.setValeur(valeur);
			return;
		}
		domNode = noeud.domNode;
		nom = noeud.nom;
		parent = noeud.parent;
		// The cached attribute objects belonged to the previous node, so they are dropped rather
		// than shared with the source variable.
		attributs.clear();
	}

	@Override
	public void razVariable()
	{
		release();
	}

	public void release()
	{
		domNode = null;
		parent = null;
		attributs.clear();
	}

	// ---------------------------------------------------------------- Attributs

	/**
	 * L'objet xmlAttribut d'un attribut de ce noeud, créé à la demande si bCreer.
	 */
	final WDXMLAttribut getAttribut(Attr attr, boolean bCreer)
	{
		WDXMLAttribut attribut = attributs.get(attr);
		// A null Attr never creates an entry; with bCreer false, a missing entry gives null.
		if (attribut == null && bCreer && attr != null)
		{
			attribut = new WDXMLAttribut(attr, this);
			attributs.put(attr, attribut);
		}
		return attribut;
	}

	final void enregistrerAttribut(WDXMLAttribut attribut)
	{
		attributs.put((Attr) attribut.getNode(), attribut);
	}

	/**
	 * Supprime les attributs de l'élément (les déclarations de namespace restent).
	 */
	final void clearAttributes(Node node)
	{
		if (node.getNodeType() != Node.ELEMENT_NODE)
		{
			return;
		}
		Element element = (Element) node;
		NamedNodeMap map = element.getAttributes();
		// Walks backwards because removing an attribute shifts the live NamedNodeMap: going
		// forwards would skip the attribute that slides into a removed slot.
		for (int i = map.getLength() - 1; i >= 0; i--)
		{
			Attr attr = (Attr) map.item(i);
			if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attr.getNamespaceURI()))
			{
				element.removeAttributeNode(attr);
				// The matching cached object, if there is one, is also taken out of the cache and
				// detached.
				WDXMLAttribut attribut = attributs.remove(attr);
				if (attribut != null)
				{
					attribut.detach();
				}
			}
		}
	}

	// ---------------------------------------------------------------- Éléments fils

	private List<Node> getFils()
	{
		// Builds a new list on each call, holding only ELEMENT_NODE children in document order;
		// text, comments and processing instructions are skipped. A null DOM node gives an empty
		// list.
		ArrayList<Node> fils = new ArrayList<Node>();
		if (domNode != null)
		{
			for (Node n = domNode.getFirstChild(); n != null; n = n.getNextSibling())
			{
				if (n.getNodeType() == Node.ELEMENT_NODE)
				{
					fils.add(n);
				}
			}
		}
		return fils;
	}

	public long getNbElementTotal()
	{
		return getFils().size();
	}

	public WDObjet getElementByIndice(long nIndice)
	{
		List<Node> fils = getFils();
		// This lookup is 0-based, unlike insert, removeAt and move. An index out of range returns
		// null and does not throw.
		if (nIndice < 0 || nIndice >= fils.size())
		{
			return null;
		}
		Node n = fils.get((int) nIndice);
		return new WDXMLNoeud(XmlHelper.getLocalOrNodeName(n, false), this, n);
	}

	/**
	 * Le premier élément fils de ce nom ; un noeud inexistant (sans noeud DOM) s'il n'y en a pas.
	 */
	public WDObjet getElementByName(String strNom, boolean bIgnoreCase)
	{
		for (Node n : getFils())
		{
			// Compares with equals on the local or node name, so the match is case-sensitive.
			if (XmlHelper.getLocalOrNodeName(n, false).equals(strNom))
			{
				return new WDXMLNoeud(strNom, this, n);
			}
		}
		// The node returned here has no DOM node, so isAllloue reports false and the caller can
		// test whether the element exists.
		return new WDXMLNoeud(strNom, this, null);
	}

	public WDObjet createElement()
	{
		return new WDXMLNoeud();
	}

	public int add(WDObjet element, int nOption)
	{
		insert(element, null, nOption);
		// Returns the element count after the insert, which a non-element child would not change.
		return (int) getNbElementTotal();
	}

	/**
	 * Insère un noeud avant l'élément fils d'indice WL donné (à la fin sans indice) ;
	 * sans l'option 1, c'est une copie du noeud qui est insérée.
	 */
	public void insert(WDObjet element, WDObjet indice, int nOption)
	{
		WDXMLNoeud noeud = element.checkType(WDXMLNoeud.class);
		// Throws when either side has no DOM node, for example a node obtained from
		// getElementByName for a missing name.
		if (noeud == null || noeud.isNodeNull() || isNodeNull())
		{
			throw new WDException("Impossible d'insérer un élément de type " + element.getNomType() + " dans un noeud XML");
		}
		List<Node> fils = getFils();
		Node avant = null;
		if (indice != null)
		{
			// The WL index is 1-based, and one past the end is allowed. With 3 elements, index 4
			// gives n = 3, so avant is null and insertBefore appends after all the children.
			int n = indice.getInt() - 1;
			if (n < 0 || n > fils.size())
			{
				throw new WDException("Indice " + (n + 1) + " invalide (" + fils.size() + " éléments)");
			}
			avant = (n < fils.size()) ? fils.get(n) : null;
		}
		// A document node owns itself, while other nodes get their document from getOwnerDocument.
		Document doc = (domNode.getNodeType() == Node.DOCUMENT_NODE) ? (Document) domNode : domNode.getOwnerDocument();
		Node nouveau = noeud.domNode;
		// Even with option 1, a node from another document is imported and so copied. The source
		// variable is then repointed at that copy, not at the node it held before.
		if ((nOption & 1) == 0 || nouveau.getOwnerDocument() != doc)
		{
			nouveau = doc.importNode(nouveau, true);
		}
		domNode.insertBefore(nouveau, avant);
		if ((nOption & 1) != 0)
		{
			noeud.domNode = nouveau;
			noeud.parent = this;
		}
	}

	public int addElements(int nOption, WDObjet[] tabElements)
	{
		for (WDObjet element : tabElements)
		{
			add(element, nOption);
		}
		return (int) getNbElementTotal();
	}

	public int insertValues(int nOption, WDObjet[] tabValeurs)
	{
		return addElements(nOption, tabValeurs);
	}

	public int addFrom(CollectionSource source, int nDebut, int nNbElements, WDObjet[] tabParams)
	{
		throw operationImpossible();
	}

	public void insertFrom(int nIndice, CollectionSource source)
	{
		throw operationImpossible();
	}

	public void sort(int nOption, Criterion critere)
	{
		throw operationImpossible();
	}

	public int search(Criterion critere, int nIndiceMin, int nIndiceMax, WDObjet[] tabParams)
	{
		throw operationImpossible();
	}

	public int removeAt(WDObjet indice)
	{
		List<Node> fils = getFils();
		int n = indice.getInt() - 1;
		if (n < 0 || n >= fils.size())
		{
			throw new WDException("Indice " + (n + 1) + " invalide (" + fils.size() + " éléments)");
		}
		domNode.removeChild(fils.get(n));
		return 1;
	}

	public void removeAll()
	{
		for (Node n : getFils())
		{
			domNode.removeChild(n);
		}
	}

	public void deleteAll()
	{
		removeAll();
	}

	public void move(int nIndice1, int nIndice2)
	{
		List<Node> fils = getFils();
		List<Node> ordre = new ArrayList<Node>(fils);
		// Removes the moved element first, then inserts it at the target slot. With A,B,C,
		// move(1,3) removes A to leave B,C, then adds A at index 2 to give B,C,A. Both indices are
		// checked against the original size.
		ordre.add(verifierIndice(nIndice2, fils) - 1, ordre.remove(verifierIndice(nIndice1, fils) - 1));
		reordonner(fils, ordre);
	}

	public void moveElement(int nIndice1, int nIndice2)
	{
		move(nIndice1, nIndice2);
	}

	public void swap(int nIndice1, int nIndice2)
	{
		List<Node> fils = getFils();
		List<Node> ordre = new ArrayList<Node>(fils);
		Collections.swap(ordre, verifierIndice(nIndice1, fils) - 1, verifierIndice(nIndice2, fils) - 1);
		reordonner(fils, ordre);
	}

	public void swapElements(int nIndice1, int nIndice2)
	{
		swap(nIndice1, nIndice2);
	}

	public void reverse()
	{
		List<Node> fils = getFils();
		List<Node> ordre = new ArrayList<Node>(fils);
		Collections.reverse(ordre);
		reordonner(fils, ordre);
	}

	public void shuffle()
	{
		List<Node> fils = getFils();
		List<Node> ordre = new ArrayList<Node>(fils);
		Collections.shuffle(ordre, new Random());
		reordonner(fils, ordre);
	}

	public IWDParcours createParcours(WDObjet variable, WDObjet key, WDObjet counter, WDObjet filter, boolean forward, boolean cycle)
	{
		return new ChildNodeIterator(this, filter, key, counter, variable, forward, cycle);
	}

	public IWDParcours createTraversal(WDObjet variable, WDObjet key, WDObjet counter, WDObjet filter, boolean forward, boolean cycle)
	{
		return createParcours(variable, key, counter, filter, forward, cycle);
	}

	private static int verifierIndice(int nIndice, List<Node> fils)
	{
		if (nIndice < 1 || nIndice > fils.size())
		{
			throw new WDException("Indice " + nIndice + " invalide (" + fils.size() + " éléments)");
		}
		return nIndice;
	}

	/**
	 * Place les éléments fils dans le nouvel ordre, aux places qu'occupaient les éléments
	 * (les autres noeuds fils ne bougent pas).
	 */
	private void reordonner(List<Node> fils, List<Node> ordre)
	{
		// Replacing children with nodes that are already in the tree would move them and shift the
		// later positions. The first pass therefore frees each element's slot with an empty
		// comment, and the second pass fills the slots in the new order.
		Document doc = domNode.getNodeType() == Node.DOCUMENT_NODE ? (Document) domNode : domNode.getOwnerDocument();
		Node[] places = new Node[fils.size()];
		for (int i = 0; i < places.length; i++)
		{
			places[i] = doc.createComment("");
			domNode.replaceChild(places[i], fils.get(i));
		}
		for (int i = 0; i < places.length; i++)
		{
			domNode.replaceChild(ordre.get(i), places[i]);
		}
	}

	private WDException operationImpossible()
	{
		return new WDException("Opération impossible sur un noeud XML");
	}
}
