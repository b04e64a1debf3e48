/*
 * Walks an IWDCollection by a zero-based index that is -1 before the first move. Forward runs from
 * 0 up and backward from size - 1 down, each step checked against the element count read at that
 * moment. The key variable gets the one-based position and the counter gets the number of elements
 * reached. For example, three elements walked backward give indices 2, 1, 0, then -1 fails; the
 * keys are 3, 2, 1 and the counters 1, 2, 3.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * Parcours des éléments d'une collection par indice.
 */
public class CollectionParcours extends AbstractParcours
{
	private final IWDCollection collection;
	private long indice = -1;

	public CollectionParcours(IWDCollection collection, WDObjet variable, WDObjet key, WDObjet counter, boolean forward, boolean cycle)
	{
		super(null, key, counter, variable, forward, cycle);
		this.collection = collection;
	}

	@Override
	protected void cleanup()
	{
	}

	@Override
	protected boolean moveFirst()
	{
		indice = 0;
		// With an empty collection, 0 is not below 0, so the loop ends without any element.
		return indice < collection.getNbElementTotal();
	}

	@Override
	protected boolean moveLast()
	{
		indice = collection.getNbElementTotal() - 1;
		return indice >= 0;
	}

	@Override
	protected boolean moveNext()
	{
		indice++;
		// The size is read again at every step, so adding or removing elements during the loop
		// changes where it stops.
		return indice < collection.getNbElementTotal();
	}

	@Override
	protected boolean movePrevious()
	{
		indice--;
		return indice >= 0;
	}

	@Override
	protected void updateVariables()
	{
		if (keyVariable != null)
		{
			keyVariable.setValeur(indice + 1);
		}
		if (counterVariable != null)
		{
			counterVariable.setValeur(count);
		}
	}

	@Override
	public WDObjet getVariableParcours()
	{
		// Null outside the valid range, which makes AbstractParcours.finParcours fall back to the
		// last recorded element.
		return (indice >= 0 && indice < collection.getNbElementTotal()) ? collection.getElementByIndice(indice) : null;
	}

	@Override
	public WDObjet getSource()
	{
		// Null when the collection is not itself a WDObjet.
		return (collection instanceof WDObjet) ? (WDObjet) collection : null;
	}

	@Override
	public Object getElementCourant()
	{
		return getVariableParcours();
	}
}
