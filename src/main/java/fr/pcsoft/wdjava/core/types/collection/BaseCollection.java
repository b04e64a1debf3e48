/*
 * Abstract base for WL collections. Subclasses supply access by 0-based index, with null meaning
 * out of range, plus the ordering and removal operations. get translates WL indices and raises the
 * WL error. Optional operations throw a WL error naming the concrete type unless overridden.
 * Iteration is delegated to a CollectionParcours over this collection.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.Criterion;
import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.base.CollectionParcours;

/**
 * Base des collections WL (éléments numérotés à partir de 1 en WL, de 0 en Java).
 * Les opérations qu'une collection n'accepte pas déclenchent une erreur WL.
 */
public abstract class BaseCollection extends WDObjet implements IWDCollection
{
	/**
	 * Élément d'indice WL (à partir de 1).
	 */
	@Override
	public WDObjet get(int nIndice)
	{
		// WL index 1 maps to Java index 0; indices below 1 are never passed to the subclass, so
		// get(0) and get(n+1) both raise the same error.
		WDObjet element = (nIndice >= 1) ? getElementByIndice(nIndice - 1) : null;
		if (element == null)
		{
			throw new WDException("Indice " + nIndice + " invalide (" + getNbElementTotal() + " éléments)");
		}
		return element;
	}

	public abstract int getTypeElement();

	public abstract Class getElementClass();

	public abstract int removeAt(WDObjet indice);

	public abstract void swap(int nIndice1, int nIndice2);

	public abstract void move(int nIndice1, int nIndice2);

	public abstract void reverse();

	public abstract void shuffle();

	public abstract void release();

	public boolean isAllocated()
	{
		// Collections are allocated unless a subclass overrides this.
		return true;
	}

	public IWDParcours createParcours(WDObjet variable, WDObjet key, WDObjet counter, WDObjet filter, boolean forward, boolean cycle)
	{
		return new CollectionParcours(this, variable, key, counter, forward, cycle);
	}

	public WDObjet createElement()
	{
		// Each optional operation below fails by default, so a subclass overrides only what it
		// supports.
		throw operationImpossible();
	}

	public WDObjet getElementByName(String strNom, boolean bIgnoreCase)
	{
		throw operationImpossible();
	}

	public int add(WDObjet element, int nOption)
	{
		throw operationImpossible();
	}

	public void insert(WDObjet element, WDObjet indice, int nOption)
	{
		throw operationImpossible();
	}

	public int insertValues(int nOption, WDObjet[] tabValeurs)
	{
		throw operationImpossible();
	}

	public void removeAll()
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

	/**
	 * Indique si la collection peut être réutilisée après sa libération.
	 */
	public boolean isReusable()
	{
		return false;
	}

	/**
	 * Applique les opérations en attente sur la source de la collection ; aucune par défaut.
	 */
	public void flushOperations()
	{
	}

	public int execute(Procedure procedure, int nIndiceMin, int nIndiceMax, WDObjet[] tabParams)
	{
		throw operationImpossible();
	}

	public int executeIndexed(int nIndice, WDObjet[] tabParams)
	{
		throw operationImpossible();
	}

	public void applyUnsupported(int nTypeIndice, Procedure procedure)
	{
		throw operationImpossible();
	}

	private WDException operationImpossible()
	{
		// The exception is returned, not thrown, so callers write "throw operationImpossible()"
		// and methods with a return value still compile.
		return new WDException("Opération impossible sur une collection de type " + getNomType());
	}
}
