package fr.pcsoft.wdjava.print.pdf;

/**
 * Metriques d'une police, en millemes de la taille de la police.
 */
public abstract class FontMetrics
{
	/**
	 * Hauteur au-dessus de la ligne de base
	 */
	protected float ascent = 0;

	/**
	 * Decalage de la ligne de base
	 */
	protected float baselineOffset = 0;

	public abstract float getCharWidth(char c);

	public abstract float getDescent();

	public abstract float getLineHeight();

	public abstract String getFontName();

	public abstract PdfValue getEncoding();
}
