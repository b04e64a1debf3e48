/*
 * Keeps the namespace declarations of one XML element as a list of WDXMLNamespace objects and
 * mirrors additions and removals onto the DOM element of the owning WDXMLNoeud. The constructor
 * fills the list from attributes whose name begins with a prefix from the string table. insert and
 * add call applyTo on the element, while removeAt and deleteAll call removeFrom before dropping
 * entries. Reverse, shuffle, move and swap only reorder the list and leave the DOM alone. Caller
 * positions are 1-based, and bulk adds from other sources are rejected with an error.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.CollectionBase;
import fr.pcsoft.wdjava.core.CollectionSource;
import fr.pcsoft.wdjava.core.utils.RandomUtils;
import fr.pcsoft.wdjava.core.utils.InvalidIndexException;
import fr.pcsoft.wdjava.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class NamespaceCollection extends CollectionBase {

	// Obfuscated string table, decoded once when the class is initialised.
	private static final String[] STRINGS;
	static {
		STRINGS = new String[] { decode(toCharArray("")), decode(toCharArray("")), decode(toCharArray("")),
				decode(toCharArray("")), decode(toCharArray("")) };
	}

	/**
	 * Node whose getNode() result receives the declarations; it is read again on each insert and
	 * removal instead of being cached.
	 */
	final WDXMLNoeud  owner;

	/**
	 * Backing list; after release it is null, so getNbElementTotal reports 0 and
	 * getElementByIndice returns null.
	 */
	private java.util.ArrayList<WDXMLNamespace> _namespaces=null;

	@Override
	public void insert(WDObjet p0,WDObjet p1,int mode) {
		WDXMLNamespace tmp=p0.checkType(WDXMLNamespace.class);
		if (tmp!=null) {
			Node node=owner.getNode();
			if (node.getNodeType()!=Node.ELEMENT_NODE) {
				WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[4]));
			}
			// The caller index is 1-based, and a position one past the end is allowed so that it
			// appends: with 3 entries, an index of 4 gives indice 3, which passes the check
			// against ss = 3.
			int indice=(int)p1.getInt() - 1;
			long ss=this.getNbElementTotal();
			if (indice<0 || indice>ss) {
				WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[2]
	,String.valueOf(indice + 1),String.valueOf(ss)));
			}
			// Without flag 1 a copy of the namespace is inserted
			if ((mode&1)==0) {
				tmp=(WDXMLNamespace)tmp.getClone();
			}
			// The declaration is written onto the DOM element first, then recorded at the
			// requested list position.
			tmp.applyTo((Element)node);
			_namespaces.add(indice,tmp);
		} else {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[0]
	,p0.getNomType()));
		}
	}

	/**
	 * Only a one-character string gets an extra XOR on its single character before decode runs;
	 * longer strings pass through unchanged.
	 */
	private static char[] toCharArray(String s) {
		char[] data = s.toCharArray();
		if (data.length == 1) {
			data[0] ^= (char) 0x28;
		}
		return data;
	}

	// Reverses the XOR applied to each string of the table.
	private static String decode(char[] data) {
		int n = data.length;
		for (int i = 0; n > i; i++) {
			// The key cycles through five values, chosen by the character position modulo 5.
			int k = i % 5;
			data[i] = (char) (data[i] ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 40 : 105 : 119 : 9 : 92));
		}
		// Interning lets equal decoded strings share one instance.
		return new String(data).intern();
	}

	@Override
	public int add(WDObjet p0,int mode) {
		// Appends by inserting at size + 1 in 1-based terms; with 2 entries the position is 3. The
		// return value is always 0.
		insert(p0
				,new WDEntier4(getNbElementTotal() + 1),mode);
		return 0;
	}

	@Override
	public WDObjet getElementByName(String p0,boolean bCaseSensitive) {
		// The name is parsed into an index and looked up by position, so bCaseSensitive plays no
		// part.
		return getElementByIndice(ResourceNames.parseIndex(p0));
	}

	@Override
	public WDObjet createElement() {
		return new WDXMLNamespace();
	}

	@Override
	public void moveElement(int p0,int p1) {
		try {
			// Both positions are converted with ResourceNames.toIndex, and an
			// InvalidIndexException becomes an error that reports the list size and the rejected
			// index.
			ListUtils.move(_namespaces
					,ResourceNames.toIndex(p0)
					,ResourceNames.toIndex(p1));
		} catch(InvalidIndexException e) {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[3]
	,""
	,String.valueOf(getNbElementTotal())
	,String.valueOf(e.getIndex())));
		}
	}

	@Override
	public void swapElements(int p0,int p1) {
		try {
			// Same conversion and error reporting as moveElement.
			ListUtils.swap(_namespaces
					,ResourceNames.toIndex(p0)
					,ResourceNames.toIndex(p1));
		} catch(InvalidIndexException e) {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[3]
	,""
	,String.valueOf(getNbElementTotal())
	,String.valueOf(e.getIndex())));
		}
	}

	@Override
	public void insertFrom(int p0,CollectionSource p1) {
		// Inserting from another collection source is not supported and always raises an error
		// carrying this collection's type name.
		WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[0]
	,getNomType()));
	}

	@Override
	public int addFrom(CollectionSource p0,int iCollecDebut,int nbElem,WDObjet[] parametresSecondaire) {
		WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[0]
	,getNomType()));
		return 0;
	}

	@Override
	public int addElements(int p0,WDObjet[] parametresSecondaire) {
		WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[0]
	,getNomType()));
		return 0;
	}

	@Override
	public void reverse() {
		Collections.reverse(_namespaces);
	}

	@Override
	public void shuffle() {
		Collections.shuffle(_namespaces
				,RandomUtils.random);
	}

	@Override
	public void deleteAll() {
		// Only element nodes carry declarations; for any other node type the list is left
		// untouched.
		Node node=owner.getNode();
		if (node.getNodeType()==Node.ELEMENT_NODE) {
			Element elem=(Element)node;
			Iterator<WDXMLNamespace> it=_namespaces.iterator();
			WDXMLNamespace namespace=null;
			while (it.hasNext()) {
				namespace=it.next();
				namespace.removeFrom(elem);
				// Removing through the iterator keeps the loop from hitting a
				// ConcurrentModificationException while the list is walked.
				it.remove();
			}
		}
	}

	@Override
	public void release() {
		// The null guard lets release run more than once.
		if (_namespaces!=null) {
			_namespaces.clear();
			_namespaces=null;
		}
	}

	@Override
	public WDObjet getElementByIndice(long indice) {
		// The index here is 0-based; an out-of-range index, an empty list or a released list gives
		// null instead of an error.
		if (_namespaces!=null && _namespaces.size()>0 && indice>=0 && indice<_namespaces.size()) {
			WDXMLNamespace item=_namespaces.get((int)indice);
			if (item!=null) {
				return item;
			}
		}
		return null;
	}

	@Override
	public int removeAt(WDObjet p0) {
		// The position is 1-based; unlike insert, a position equal to the size is out of range
		// here.
		int indice=(int)p0.getInt() - 1;
		long ss=this.getNbElementTotal();
		if (indice<0 || indice>=ss) {
			WDErreurManager.raiseError(Messages.formatLegacyMessage(STRINGS[2]
	,String.valueOf(indice + 1),String.valueOf(ss)));
		}
		Node node=owner.getNode();
		WDXMLNamespace namespace=_namespaces.get(indice);
		// When the owner is not an element node, nothing is removed, yet 1 is still returned.
		if (namespace!=null && node.getNodeType()==Node.ELEMENT_NODE) {
			namespace.removeFrom((Element)node);
			_namespaces.remove(namespace);
		}
		return 1;
	}

	@Override
	public long getNbElementTotal() {
		return _namespaces!=null?_namespaces.size():0;
	}

	@Override
	public IWDParcours createTraversal(WDObjet deInit,WDObjet auneInit,WDObjet parcourFlashInit,WDObjet pasObjetOuValeur,boolean bPourEnBoucle,boolean bRef) {
		// This collection fills both of the first two arguments, and pasObjetOuValeur is not
		// passed on.
		return new NamespaceTypeIterator(this,this
				,deInit
				,auneInit
				,parcourFlashInit
				,bPourEnBoucle
				,bRef);
	}

	@Override
	public Class getElementClass() {
		return WDXMLNamespace.class;
	}

	@Override
	public void razVariable() {
	}

	// Builds the list from the node attributes whose name starts with STRINGS[1].
	NamespaceCollection(WDXMLNoeud ownerNode,Node node) {
		super();
		owner=ownerNode;
		// Starts with capacity 3 and walks the attributes in NamedNodeMap order; a node without
		// attributes gives an empty list.
		_namespaces=new java.util.ArrayList<WDXMLNamespace>(3);
		NamedNodeMap map=node.getAttributes();
		int ss=map!=null?map.getLength():0;
		Node n=null;
		WDXMLNamespace namespace=null;
		String s=null;
		String name=null;
		for (int i=0;i<ss;i++) {
			n=map.item(i);
			name=n.getNodeName();
			if (name.startsWith(STRINGS[1])) {
				// The part of the attribute name after the prefix becomes the namespace name,
				// paired with the attribute value.
				s=name.substring(STRINGS[1].length());
				namespace=new WDXMLNamespace(s,n.getNodeValue());
				_namespaces.add(namespace);
			}
		}
	}

	@Override
	public boolean isInternal() {
		return true;
	}

	@Override
	public int getTypeElement() {
		// Fixed element type code reported to the collection framework.
		return 111;
	}

}
