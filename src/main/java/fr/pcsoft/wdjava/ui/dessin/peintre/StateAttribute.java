package fr.pcsoft.wdjava.ui.dessin.peintre;

/**
 * Etat graphique d'un peintre (niveau de sauvegarde, opacite).
 */
public interface StateAttribute extends PaintAttribute
{
	void applyState();

	PaintAttribute copyState();

	void releaseState();

	int getLevel();

	boolean isModified();

	int getAlpha();

	void setAlpha(int pAlpha);
}
