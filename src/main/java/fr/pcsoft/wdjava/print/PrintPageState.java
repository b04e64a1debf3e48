package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.ui.color.ArgbColor;

/**
 * Etat d'une page en cours d'impression (indice, couleur courante).
 */
public interface PrintPageState
{
	void release();

	void setPageIndex(int pageIndex);

	int getPageIndex();

	ArgbColor getColor();

	void setColor(ArgbColor color);
}
