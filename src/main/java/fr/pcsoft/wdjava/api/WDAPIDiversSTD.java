package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

/**
 * Fonctions WL diverses.
 */
public class WDAPIDiversSTD
{
	/**
	 * BufferVersHexa(buffer, 0) : deux chiffres hexadécimaux majuscules par octet, sans séparation.
	 */
	public static WDObjet bufferVersHexa(WDObjet buffer, int nFormat)
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : buffer.getDonneeBinaire())
		{
			sb.append(String.format("%02X", b & 0xFF));
		}
		return new WDChaineA(sb.toString());
	}

	/**
	 * HTMLVersRVB("#RRVVBB") : la couleur WL, rouge + vert * 256 + bleu * 65536.
	 */
	public static WDObjet htmlVersRVB(String strCouleur)
	{
		return new WDEntier4(ColorUtils.swapRedBlue(ColorUtils.parseColor(strCouleur)));
	}

	public static void lanceAppliAssociee(String strFichier)
	{
		throw new UnsupportedOperationException();
	}
}
