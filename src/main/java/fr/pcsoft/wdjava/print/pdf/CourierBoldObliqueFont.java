/*
 * Standard font giving fixed Courier Bold Oblique metrics; its name and encoding are read from
 * FontFamily.COURIER_BOLD_OBLIQUE.
 */
package fr.pcsoft.wdjava.print.pdf;

// Metrics of the standard Courier Bold Oblique font.
class CourierBoldObliqueFont extends StandardFont
{
	/**
	 * The slant widens the box to the right (869 against 749 for the upright bold face), while
	 * every glyph keeps the 600-unit advance.
	 */
	@Override
	protected void initMetrics()
	{
		bboxLeft = -57.0f;
		bboxBottom = -250.0F;
		bboxRight = 869;
		bboxTop = 801.0F;
		underlinePosition = -100.0F;
		underlineThickness = 50;
		fixedWidth = 600;
	}
	
	private CourierBoldObliqueFont()
	{
	}
	
	CourierBoldObliqueFont(FontMap fontMap)
	{
		this();
	}
	
	@Override
	public FontFamily getFamily()
	{
		return FontFamily.COURIER_BOLD_OBLIQUE;
	}
	
	@Override
	public String getFontName()
	{
		return getFamily().getName();
	}
	
	@Override
	public PdfValue getEncoding()
	{
		return getFamily().getEncoding();
	}
}
