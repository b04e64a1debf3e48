package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

/**
 * Attributs lus dans les paramètres de disposition des vues des fenêtres internes.
 */
final class Styleable
{
	/**
	 * Index 0 : la gravité de la vue.
	 */
	static final int[] LAYOUT_PARAMS={ android.R.attr.layout_gravity };
}
