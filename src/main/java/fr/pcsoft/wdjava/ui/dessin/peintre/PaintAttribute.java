package fr.pcsoft.wdjava.ui.dessin.peintre;

/**
 * Attribut de dessin (crayon, etat) : il se copie par clone.
 */
public interface PaintAttribute extends Cloneable
{
}
