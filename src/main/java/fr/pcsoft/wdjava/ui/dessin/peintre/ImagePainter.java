package fr.pcsoft.wdjava.ui.dessin.peintre;

import fr.pcsoft.wdjava.ui.UIException;

/**
 * Peintre d'une image : il l'enregistre dans un fichier, au format donné.
 */
public interface ImagePainter
{
	void saveToFile(String strChemin, int nQualite, int nOption, String strFormat) throws UIException;
}
