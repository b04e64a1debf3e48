/*
 * Presents a WDXMLNoeud through the CollectionBase interface, so the view holds no elements of its
 * own. Results, errors and the element type code all come from the node. Only getElementClass,
 * isInternal, release and razVariable answer locally, and the view always reports itself as
 * internal.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.collection.CollectionBase;
import fr.pcsoft.wdjava.core.CollectionSource;

// Collection view that forwards every operation to its owner node.
class NodeCollectionView extends CollectionBase {

	/**
	 * The node that receives every forwarded call; it is set once in the constructor.
	 */
	final WDXMLNoeud owner;

	@Override
	public void insert(WDObjet p0,WDObjet p1,int mode) {
		owner.insert(p0
				,p1,mode);
	}

	@Override
	public void insertFrom(int p0,CollectionSource p1) {
		owner.insertFrom(p0,p1);
	}

	@Override
	public void moveElement(int p0,int p1) {
		owner.moveElement(p0,p1);
	}

	@Override
	public void swapElements(int p0,int p1) {
		owner.swapElements(p0,p1);
	}

	@Override
	public void reverse() {
		owner.reverse();
	}

	@Override
	public void shuffle() {
		owner.shuffle();
	}

	@Override
	public void deleteAll() {
		owner.deleteAll();
	}

	/**
	 * Empty because the elements belong to the owner node, so the view has nothing of its own to
	 * free.
	 */
	@Override
	public void release() {
	}

	@Override
	public WDObjet getElementByIndice(long indice) {
		return owner.getElementByIndice(indice);
	}

	@Override
	public WDObjet getElementByName(String p0,boolean bCaseSensitive) {
		return owner.getElementByName(p0,bCaseSensitive);
	}

	@Override
	public long getNbElementTotal() {
		return owner.getNbElementTotal();
	}

	@Override
	public IWDParcours createTraversal(WDObjet deInit,WDObjet auneInit,WDObjet parcourFlashInit,WDObjet pasObjetOuValeur
			,boolean bPourEnBoucle,boolean bRef) {
		// pasObjetOuValeur is forwarded unchanged to the owner's traversal.
		return owner.createTraversal(deInit,auneInit
				,parcourFlashInit,pasObjetOuValeur
				,bPourEnBoucle,bRef);
	}

	@Override
	public Class getElementClass() {
		// The element class is fixed to WDXMLNoeud rather than taken from the owner.
		return WDXMLNoeud.class;
	}

	@Override
	public void razVariable() {
		
	}

	NodeCollectionView(WDXMLNoeud ownerNode) {
		super();
		owner=ownerNode;
	}

	@Override
	public int removeAt(WDObjet p0) {
		return owner.removeAt(p0);
	}

	@Override
	public boolean isInternal() {
		return true;
	}

	@Override
	public WDObjet createElement() {
		return owner.createElement();
	}

	@Override
	public int addFrom(CollectionSource p0,int iCollecDebut,int nbElem,WDObjet[] parametresSecondaire) {
		return owner.addFrom(p0
				,iCollecDebut,nbElem,parametresSecondaire);
	}

	@Override
	public int addElements(int p0,WDObjet[] parametresSecondaire) {
		return owner.addElements(p0,parametresSecondaire);
	}

	@Override
	public int add(WDObjet p0,int p1) {
		return owner.add(p0,p1);
	}

	@Override
	public int getTypeElement() {
		return owner.getTypeElement();
	}

}
