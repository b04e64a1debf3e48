/*
 * Drives a loop over a source one step per testParcours call. The first call checks the loop
 * variable's type, then moves to the first element, or to the last when going backward; later
 * calls move to the next or previous one. Each successful move raises the count, lets the subclass
 * update the key and counter variables, and records the current element so that finParcours can
 * still copy it into the loop variable. A failed move calls cleanup. Subclasses supply the moves,
 * the variable updates and access to the current element.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Base des parcours : avance dans le sens demandé, compte les éléments parcourus
 * et met à jour les variables de clé et de compteur.
 */
public abstract class AbstractParcours implements IWDParcours
{
	protected final WDObjet filter;
	protected final WDObjet keyVariable;
	protected final WDObjet counterVariable;
	protected final WDObjet variable;
	protected final boolean forward;
	protected final boolean cycle;
	protected boolean cloneElements = false;
	/**
	 * Number of elements reached so far: it is 1 after the first successful move, so it can serve
	 * directly as the counter value.
	 */
	protected int count = 0;
	private boolean started = false;
	/**
	 * Element seen at the last successful move, kept because the source may have no current
	 * element once a move has gone past the end.
	 */
	private WDObjet dernierElement = null;

	protected AbstractParcours(WDObjet filter, WDObjet key, WDObjet counter, WDObjet variable, boolean forward, boolean cycle)
	{
		this.filter = filter;
		this.keyVariable = key;
		this.counterVariable = counter;
		this.variable = variable;
		this.forward = forward;
		this.cycle = cycle;
	}

	@Override
	public boolean testParcours()
	{
		boolean ok;
		// Only the first call positions the loop instead of advancing it, and the type check runs
		// once, before any move.
		if (!started)
		{
			started = true;
			checkVariableType();
			ok = forward ? moveFirst() : moveLast();
		}
		else
		{
			ok = forward ? moveNext() : movePrevious();
		}
		if (ok)
		{
			count++;
			updateVariables();
			dernierElement = getVariableParcours();
		}
		else
		{
			cleanup();
		}
		return ok;
	}

	@Override
	public void finParcours()
	{
		// After the final failed move the current element is usually null, so the element recorded
		// at the last successful step is used instead.
		WDObjet courant = getVariableParcours();
		if (courant == null)
		{
			courant = dernierElement;
		}
		// Nothing is copied when no element was reached (count 0) or when the loop has no
		// variable.
		if (count > 0 && variable != null && courant != null)
		{
			variable.setValeur(courant);
		}
	}

	/**
	 * Vérifie que la variable de parcours peut recevoir les éléments ; sans contrainte par défaut.
	 */
	protected void checkVariableType()
	{
	}

	protected abstract void cleanup();

	protected abstract boolean moveFirst();

	protected abstract boolean moveLast();

	protected abstract boolean moveNext();

	protected abstract boolean movePrevious();

	protected abstract void updateVariables();

	public abstract WDObjet getVariableParcours();

	public abstract WDObjet getSource();

	public abstract Object getElementCourant();
}
