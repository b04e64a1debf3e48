package fr.pcsoft.wdjava.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Flux qui lit et saute la marque d'ordre des octets (BOM) de son début.
 */
public class BomInputStream extends PushbackInputStream
{
	private EncodingInfo encodingInfo = null;

	public BomInputStream(InputStream in)
	{
		super(in, 4);
	}

	/**
	 * Lit le début du flux : une BOM reconnue est sautée, les autres octets sont remis dans le flux.
	 */
	public void detectBom() throws IOException
	{
		byte[] debut = new byte[4];
		int lus = 0;
		int n;
		while (lus < debut.length && (n = read(debut, lus, debut.length - lus)) > 0)
		{
			lus += n;
		}
		encodingInfo = EncodingInfo.fromBom(debut, lus);
		int saut = encodingInfo != null ? encodingInfo.getBomLength() : 0;
		if (lus > saut)
		{
			unread(debut, saut, lus - saut);
		}
	}

	public EncodingInfo getEncodingInfo()
	{
		return encodingInfo;
	}
}
