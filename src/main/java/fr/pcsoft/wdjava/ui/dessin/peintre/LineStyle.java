package fr.pcsoft.wdjava.ui.dessin.peintre;

/**
 * Style d'un trait (continu ou pointille).
 */
public enum LineStyle
{
	CONTINUOUS,
	DASH,
	DOTTED,
	DOT_AND_DASH
}
