/*
 * Standard font carrying fixed Courier Oblique metrics; the name and encoding come from
 * FontFamily.COURIER_OBLIQUE.
 */
package fr.pcsoft.wdjava.print.pdf;

// Metrics of the standard Courier Oblique font.
class CourierObliqueFont extends StandardFont
{
	@Override
	public PdfValue getEncoding()
	{
		return getFamily().getEncoding();
	}
	
	/**
	 * Box, underline and width values use the 1000-unit glyph space. fixedWidth 600 means every
	 * character advances 0.6 × the point size.
	 */
	@Override
	protected void initMetrics()
	{
		bboxLeft = -27.0F;
		bboxBottom = -250.0F;
		bboxRight = 849;
		bboxTop = 805.0F;
		underlinePosition = -100.0F;
		underlineThickness = 50;
		fixedWidth = 600;
	}
	
	@Override
	public String getFontName()
	{
		return getFamily().getName();
	}
	
	CourierObliqueFont(FontMap fontMap)
	{
		this();
	}
	
	@Override
	public FontFamily getFamily()
	{
		return FontFamily.COURIER_OBLIQUE;
	}
	
	private CourierObliqueFont()
	{
	}
}
