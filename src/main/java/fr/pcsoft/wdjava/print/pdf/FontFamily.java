/*
 * Maps each of the fourteen standard PDF fonts to its PDF name and the encoding written for it.
 * Symbol and ZapfDingbats use StandardEncoding; all the others use WinAnsiEncoding.
 */
package fr.pcsoft.wdjava.print.pdf;

/**
 * Les 14 polices standard d'un document PDF.
 */
public enum FontFamily
{
	/**
	 * Order matters: StandardFont indexes FontCodes.fontCodes and FontMap.fontIndex by ordinal, so
	 * reordering or inserting a constant shifts those lookups.
	 */
	SYMBOL("Symbol", PdfValue.STANDARD_ENCODING),
	ZAPFDINGBATS("ZapfDingbats", PdfValue.STANDARD_ENCODING),
	COURIER("Courier", PdfValue.WIN_ANSI_ENCODING),
	COURIER_BOLD("Courier-Bold", PdfValue.WIN_ANSI_ENCODING),
	COURIER_OBLIQUE("Courier-Oblique", PdfValue.WIN_ANSI_ENCODING),
	COURIER_BOLD_OBLIQUE("Courier-BoldOblique", PdfValue.WIN_ANSI_ENCODING),
	HELVETICA("Helvetica", PdfValue.WIN_ANSI_ENCODING),
	HELVETICA_BOLD("Helvetica-Bold", PdfValue.WIN_ANSI_ENCODING),
	HELVETICA_OBLIQUE("Helvetica-Oblique", PdfValue.WIN_ANSI_ENCODING),
	HELVETICA_BOLD_OBLIQUE("Helvetica-BoldOblique", PdfValue.WIN_ANSI_ENCODING),
	TIMES("Times-Roman", PdfValue.WIN_ANSI_ENCODING),
	TIMES_BOLD("Times-Bold", PdfValue.WIN_ANSI_ENCODING),
	TIMES_ITALIC("Times-Italic", PdfValue.WIN_ANSI_ENCODING),
	TIMES_BOLD_ITALIC("Times-BoldItalic", PdfValue.WIN_ANSI_ENCODING);

	/**
	 * A style follows a '-', e.g. "Courier-Bold", which StandardFont.getBaseName cuts back to
	 * "Courier" when matching families.
	 */
	private final String name;
	private final PdfValue encoding;

	FontFamily(String name, PdfValue encoding)
	{
		this.name = name;
		this.encoding = encoding;
	}

	/**
	 * @return le nom PDF de la police (BaseFont)
	 */
	public String getName()
	{
		return name;
	}

	public PdfValue getEncoding()
	{
		return encoding;
	}
}
