package fr.pcsoft.wdjava.ui.dessin.peintre;

/**
 * Forme des jonctions entre deux segments d'un trait.
 */
public enum LineJoin
{
	MITER,
	ROUND,
	BEVEL
}
