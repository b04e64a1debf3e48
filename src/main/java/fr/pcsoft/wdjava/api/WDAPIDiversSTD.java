package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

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
		int nRVB = Integer.parseInt(strCouleur.substring(1), 16);
		int nRouge = (nRVB >> 16) & 0xFF;
		int nVert = (nRVB >> 8) & 0xFF;
		int nBleu = nRVB & 0xFF;
		return new WDEntier4(nRouge | (nVert << 8) | (nBleu << 16));
	}

	public static void lanceAppliAssociee(String strFichier)
	{
		throw new UnsupportedOperationException();
	}
}
