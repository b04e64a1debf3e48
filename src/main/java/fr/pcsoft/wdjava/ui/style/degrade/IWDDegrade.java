package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * Gradient background (of the splash screen).
 */
public interface IWDDegrade
{
	/**
	 * Couleur du dégradé à nPourcentage (0 à 100) de sa longueur.
	 */
	int getColor(int nPourcentage);
}
