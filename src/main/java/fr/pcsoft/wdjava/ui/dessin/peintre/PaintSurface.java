package fr.pcsoft.wdjava.ui.dessin.peintre;

/**
 * Surface sur laquelle un peintre dessine.
 */
public interface PaintSurface
{
}
