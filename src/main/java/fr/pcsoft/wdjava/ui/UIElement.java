package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Elément d'interface dont la persistance garde l'état : une fenêtre, un champ ou une colonne,
 * rangé sous le nom de son noeud de persistance.
 */
public interface UIElement extends UiContext
{
	boolean isFenetre();

	boolean isColonne();

	boolean isChamp();

	String getName();

	/**
	 * L'élément qui le contient (la table d'une colonne), ou null.
	 */
	UIElement getPere();

	WDFenetre getFenetreMere();

	void setNomNoeudPersistance(String strNom, int nTypeSupport);
}
