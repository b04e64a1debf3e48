/*
 * Declares what an XSD entity must provide to hold the occurrences of a repeated element, joining
 * the entity base with the collection interface. The constructor only passes the service
 * description and schema node up to the entity base. Every collection operation is left abstract,
 * so each subclass supplies element creation, lookup, insertion, traversal and clearing.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.Criterion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.wsdl.ServiceDescription;

/**
 * Entité XSD qui est une collection : les occurrences d'un élément répété.
 */
abstract class ElementCollectionBase extends WDWSEntiteXSD implements IWDCollection
{
	ElementCollectionBase(ServiceDescription description, SchemaNode entity)
	{
		super(description, entity);
	}

	public abstract boolean isList();

	public abstract int getTypeElement();

	public abstract Class getElementClass();

	public abstract WDObjet createElement();

	public abstract WDEntier4 getOccurrence();

	public abstract void reset();

	public abstract WDObjet findElement(String strChemin, boolean bChemin);

	public abstract int addElement(WDObjet element, int nPosition);

	public abstract int addElements(WDObjet... tabElements);

	public abstract int insertElement(WDObjet element);

	public abstract void fillFromCollection(IWDCollection collection);

	/**
	 * Unlike the CollectionTraversal constructor, this takes a filter besides the variable, key,
	 * counter, direction and cycle arguments.
	 */
	public abstract IWDParcours createTraversal(WDObjet variable, WDObjet key, WDObjet counter, WDObjet filter, boolean forward, boolean cycle);

	public abstract void clearAll();

	/**
	 * The methods named with the Unsupported suffix are also abstract here, so a subclass must
	 * give each one a body.
	 */
	public abstract void clearUnsupported();

	public abstract void filterUnsupported(int nNbMax, Criterion critere);

	public abstract void removeUnsupported(WDObjet valeur);

	public abstract void swapUnsupported(int nIndice1, int nIndice2);

	public abstract void moveUnsupported(int nIndice1, int nIndice2);

	public abstract int searchUnsupported(int nNbMax, WDObjet[] tabCriteres);

	public abstract int seekUnsupported(Criterion critere, int nSens, int nRegion, WDObjet[] tabConstantes);

	public abstract void insertUnsupported(WDObjet element, WDObjet indice, int nPosition);

	public abstract void appendUnsupported(WDObjet element, WDObjet... tabValeurs);
}
