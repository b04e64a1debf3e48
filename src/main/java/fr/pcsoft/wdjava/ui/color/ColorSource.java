package fr.pcsoft.wdjava.ui.color;

public interface ColorSource
{
	public static final int	COULEUR_NON_DEFINIE	= -9999;

	/**
	 * Return the color value
	 * @return the value
	 * Retourne la valeur de la couleur
	 */
	public int getValue();

	/**
	 * Return the color index
	 * @return the index
	 */
	public int getIndex();

	/**
	 * Return true if the color is transparent
	 * @return true if transparent
	 * Retourne true si la couleur est transparente
	 */
	public boolean isTransparent();

	/**
	 * Return true if the color is a system color
	 * @return true if a system color
	 */
    public boolean isSystem();
}
