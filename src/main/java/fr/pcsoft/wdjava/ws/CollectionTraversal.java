/*
 * Walks the occurrences of a repeated XSD element with the generic collection traversal, keeping
 * the owning collection entity alongside it.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.base.CollectionParcours;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * Parcours des occurrences d'un élément d'une entité XSD.
 */
class CollectionTraversal extends CollectionParcours
{
	/**
	 * Set once by the constructor; the base traversal receives only the collection.
	 */
	final ElementCollectionBase owner;

	CollectionTraversal(ElementCollectionBase owner, IWDCollection collection, WDObjet variable, WDObjet key, WDObjet counter, boolean forward, boolean cycle)
	{
		super(collection, variable, key, counter, forward, cycle);
		this.owner = owner;
	}
}
