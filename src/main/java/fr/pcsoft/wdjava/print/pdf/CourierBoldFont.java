/*
 * Standard font that supplies fixed Courier Bold metrics and takes its name and encoding from
 * FontFamily.COURIER_BOLD.
 */
package fr.pcsoft.wdjava.print.pdf;

// Metrics of the standard Courier Bold font.
class CourierBoldFont extends StandardFont
{
	/**
	 * Values are in the 1000-unit glyph space of the standard fonts. With fixedWidth 600, 10
	 * characters at 12 pt span 10 × 600 / 1000 × 12 = 72 pt.
	 */
	@Override
	protected void initMetrics()
	{
		bboxLeft = -113.0f;
		bboxBottom = -250.0F;
		bboxRight = 749;
		bboxTop = 801.0F;
		underlinePosition = -100.0F;
		underlineThickness = 50;
		fixedWidth = 600;
	}
	
	private CourierBoldFont()
	{
	}
	
	CourierBoldFont(FontMap fontMap)
	{
		this();
	}
	
	@Override
	public FontFamily getFamily()
	{
		return FontFamily.COURIER_BOLD;
	}
	
	@Override
	public String getFontName()
	{
		// Name and encoding both come from the family constant, so they match getFamily.
		return getFamily().getName();
	}
	
	@Override
	public PdfValue getEncoding()
	{
		return getFamily().getEncoding();
	}
}
