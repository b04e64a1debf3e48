package fr.pcsoft.wdjava.file;

/**
 * Encodage reconnu à la marque d'ordre des octets (BOM) en tête de données, et la longueur de cette marque.
 */
public class EncodingInfo extends TextEncoding
{
	private final int m_nLongueurBOM;

	public EncodingInfo(String strCharset, int nLongueurBOM)
	{
		super(strCharset);
		m_nLongueurBOM = nLongueurBOM;
	}

	/**
	 * Encodage annoncé par le BOM des nLongueur premiers octets, null sans BOM.
	 */
	public static EncodingInfo fromBom(byte[] tabOctets, int nLongueur)
	{
		final int b0 = nLongueur > 0 ? tabOctets[0] & 0xFF : -1;
		final int b1 = nLongueur > 1 ? tabOctets[1] & 0xFF : -1;
		final int b2 = nLongueur > 2 ? tabOctets[2] & 0xFF : -1;
		final int b3 = nLongueur > 3 ? tabOctets[3] & 0xFF : -1;
		if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF)
		{
			return new EncodingInfo("UTF-8", 3);
		}
		if (b0 == 0xFF && b1 == 0xFE && b2 == 0 && b3 == 0)
		{
			return new EncodingInfo("UTF-32LE", 4);
		}
		if (b0 == 0 && b1 == 0 && b2 == 0xFE && b3 == 0xFF)
		{
			return new EncodingInfo("UTF-32BE", 4);
		}
		if (b0 == 0xFF && b1 == 0xFE)
		{
			return new EncodingInfo("UTF-16LE", 2);
		}
		if (b0 == 0xFE && b1 == 0xFF)
		{
			return new EncodingInfo("UTF-16BE", 2);
		}
		return null;
	}

	public String getEncoding()
	{
		return getCharsetName();
	}

	public int getBomLength()
	{
		return m_nLongueurBOM;
	}
}
