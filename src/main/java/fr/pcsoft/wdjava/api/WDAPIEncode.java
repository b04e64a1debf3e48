package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;

import android.util.Base64;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * Fonctions WL d'encodage.
 */
public class WDAPIEncode
{
	private static final int ENCODE_BASE64 = 2;

	/**
	 * Encode(buffer, 2) : base 64 standard avec "=", sans retour à la ligne.
	 */
	public static WDObjet encode(WDObjet buffer, int nFormat)
	{
		verifierFormat(nFormat);
		return new WDChaineA(new String(Base64.encode(buffer.getDonneeBinaire(), Base64.NO_WRAP), StandardCharsets.ISO_8859_1));
	}

	/**
	 * Décode(texte, 2) : le buffer d'un texte en base 64 ; les blancs et retours à la ligne sont ignorés.
	 */
	public static WDObjet decode(WDObjet texte, int nFormat)
	{
		verifierFormat(nFormat);
		return new WDBuffer(Base64.decode(texte.getDonneeBinaire(), Base64.DEFAULT));
	}

	private static void verifierFormat(int nFormat)
	{
		if (nFormat != ENCODE_BASE64)
		{
			throw new IllegalArgumentException("Format d'encodage " + nFormat + " non géré");
		}
	}
}
