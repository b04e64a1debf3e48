package fr.pcsoft.wdjava.ui.dessin.peintre;

/**
 * Dessin pouvant etre rendu sur une surface.
 */
public interface Drawing
{
}
