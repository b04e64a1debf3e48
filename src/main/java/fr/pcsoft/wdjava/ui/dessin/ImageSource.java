package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.dessin.peintre.ImagePainter;

/**
 * Valeur WL qui porte une image dessinée (et non un fichier) : elle donne le peintre qui l'écrit.
 */
public interface ImageSource
{
	ImagePainter getImagePeintre(int nMode, boolean bCopie);
}
