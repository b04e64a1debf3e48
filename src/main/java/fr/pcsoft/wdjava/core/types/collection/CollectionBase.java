/*
 * Declares the full set of operations a WL collection must offer, with no state and no method
 * bodies of its own. Subclasses supply element creation and lookup by name, adding, inserting,
 * removing, reordering and shuffling, traversal and release. The indexed reads required by
 * IWDCollection get no body here either, so a concrete subclass or WDObjet must provide them.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.CollectionSource;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Base des collections WL internes à un objet (les éléments appartiennent à leur propriétaire).
 */
public abstract class CollectionBase extends WDObjet implements IWDCollection
{
	public abstract int getTypeElement();

	public abstract Class getElementClass();

	public abstract boolean isInternal();

	public abstract WDObjet createElement();

	public abstract WDObjet getElementByName(String strNom, boolean bCaseSensitive);

	public abstract int add(WDObjet element, int nOption);

	public abstract int addElements(int nOption, WDObjet[] tabElements);

	public abstract int addFrom(CollectionSource source, int nDebut, int nNbElements, WDObjet[] tabParams);

	/**
	 * Unlike add, insert takes its position as a WDObjet rather than an int and returns nothing.
	 */
	public abstract void insert(WDObjet element, WDObjet indice, int nOption);

	public abstract void insertFrom(int nIndice, CollectionSource source);

	/**
	 * The index arrives as a WDObjet and the result is an int.
	 */
	public abstract int removeAt(WDObjet indice);

	public abstract void deleteAll();

	public abstract void moveElement(int nIndice1, int nIndice2);

	public abstract void swapElements(int nIndice1, int nIndice2);

	public abstract void reverse();

	public abstract void shuffle();

	public abstract IWDParcours createTraversal(WDObjet variable, WDObjet key, WDObjet counter, WDObjet filter, boolean forward, boolean cycle);

	public abstract void release();
}
