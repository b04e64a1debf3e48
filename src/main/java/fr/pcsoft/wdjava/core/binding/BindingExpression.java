package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVoid;

/**
 * Expression d'une liaison entre un champ et une variable.
 */
public abstract class BindingExpression
{
	/**
	 * Valeur d'une expression qui n'atteint rien.
	 */
	public static final WDObjet NO_VALUE = new WDVoid("");
}
