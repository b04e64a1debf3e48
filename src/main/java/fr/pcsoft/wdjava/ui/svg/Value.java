package fr.pcsoft.wdjava.ui.svg;

/**
 * Valeur d'une propriété de rendu SVG (couleur, référence, longueur).<br>
 * Une propriété sans peinture ("none") vaut <code>null</code>.<br>
 */
interface Value
{
	/**
	 * Couleur noire (les couleurs sont stockées en RGB, l'opacité à part).<br>
	 */
	ConstantNumber ZERO = new ConstantNumber(0);

	/**
	 * Valeur initiale de la propriété : noir pour le remplissage, aucune peinture pour le trait et le masque.<br>
	 */
	Value INSTANCE = new ConstantNumber(0);

	void dispose();

	default void release()
	{
		dispose();
	}
}
