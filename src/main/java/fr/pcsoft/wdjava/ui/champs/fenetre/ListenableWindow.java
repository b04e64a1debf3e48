package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Fenêtre qui prévient ses écouteurs (WindowListener).
 */
public interface ListenableWindow
{
	void supprimerEcouteurFenetre(WindowListener ecouteur);
}
