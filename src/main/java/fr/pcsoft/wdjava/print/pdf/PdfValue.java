package fr.pcsoft.wdjava.print.pdf;

/**
 * Valeur nommee d'un document PDF (nom ecrit apres la cle).
 */
public enum PdfValue
{
	WIN_ANSI_ENCODING("WinAnsiEncoding"),
	STANDARD_ENCODING("StandardEncoding");

	private final String value;

	PdfValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
