package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chemin de membres : une variable du programme, puis un membre de chaque valeur atteinte. Le pas n
 * mène de la valeur du nom n à celle du nom n+1.
 */
public class ExpressionPart
{
	private final String[] names;

	public ExpressionPart(String... names)
	{
		this.names = names;
	}

	/**
	 * La variable par laquelle le chemin commence, null si elle n'existe pas.
	 */
	public WDObjet first()
	{
		return names.length > 0 ? WDIndirection.get2(names[0], 5) : null;
	}

	/**
	 * La valeur atteinte depuis wo (la valeur du nom step) par le pas suivant, null au bout du chemin.
	 */
	public WDObjet next(WDObjet wo, int step)
	{
		return step + 1 < names.length ? wo.get(names[step + 1]) : null;
	}

	/**
	 * La fin du chemin, après le nom step, suivie depuis wo.
	 */
	public WDObjet evaluate(WDObjet wo, int step)
	{
		for (int i = step + 1; i < names.length && wo != null; i++)
			wo = wo.get(names[i]);
		return wo;
	}
}
