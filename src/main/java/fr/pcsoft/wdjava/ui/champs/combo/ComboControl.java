package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ListControl;

/**
 * List control that code can also open and close.
 */
public interface ComboControl
extends ListControl
{
	/**
	 * Crée un item à partir d'un libellé et d'une donnée.
	 */
	Object creerItem(String libelle, String donnee);

	/**
	 * Permet de dérouler le Combo.
	 */
	void deroule();

	/**
	 * Permet d'enrouler le Combo.
	 */
	void enroule();
}
