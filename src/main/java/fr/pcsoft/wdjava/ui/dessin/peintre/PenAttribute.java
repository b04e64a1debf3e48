package fr.pcsoft.wdjava.ui.dessin.peintre;

/**
 * Crayon : epaisseur, style, extremites et jonctions du trait.
 */
public interface PenAttribute extends PaintAttribute
{
	void applyPen();

	PenAttribute copyPen();

	void releasePen();

	double getWidth();

	LineStyle getDashStyle();

	LineCap getCapStyle();

	LineJoin getJoinStyle();

	int getPenAlpha();

	void setPenAlpha(int pAlpha);
}
