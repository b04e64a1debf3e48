package fr.pcsoft.wdjava.file;

/**
 * Encodage d'un texte, par le nom de son jeu de caractères Java.
 */
public class TextEncoding
{
	private final String m_strCharset;

	public TextEncoding(String strCharset)
	{
		m_strCharset = strCharset;
	}

	public String getCharsetName()
	{
		return m_strCharset;
	}
}
