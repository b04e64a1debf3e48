package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Ecouteur des événements d'une fenêtre.
 */
public interface WindowListener
{
	void onWindowActivated(ListenableWindow fenetre);

	void onWindowDeactivated(ListenableWindow fenetre);

	/**
	 * La fenêtre vient d'être fermée.
	 */
	void onWindowClosed(ListenableWindow fenetre);
}
