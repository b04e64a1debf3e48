/*
 * Computes a digest of a value's binary data, either MD5 or keyed HMAC-SHA-256, chosen by overload
 * and checked against the one algorithm code each accepts; the bytes come back in a WDBuffer, and
 * provider errors are rethrown as WDException.
 */
package fr.pcsoft.wdjava.api;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/**
 * Fonctions WL de hachage.
 */
public class WDAPIHash
{
	private static final int HA_MD5 = 0;
	private static final int HA_HMAC_SHA_256 = 273;

	/**
	 * HashChaîne(algorithme, chaîne) : 0 est MD5 (16 octets).
	 */
	public static WDObjet hashChaine(int nAlgorithme, WDObjet chaine)
	{
		// Any other code, 273 included, is rejected before hashing, because the keyless overload
		// only handles MD5.
		if (nAlgorithme != HA_MD5)
		{
			throw new IllegalArgumentException("Algorithme de hachage " + nAlgorithme + " non géré");
		}
		try
		{
			return new WDBuffer(MessageDigest.getInstance("MD5").digest(chaine.getDonneeBinaire()));
		}
		catch (GeneralSecurityException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	/**
	 * HashChaîne(algorithme, chaîne, clé) : 273 est HMAC-SHA-256 (32 octets).
	 */
	public static WDObjet hashChaine(int nAlgorithme, WDObjet chaine, WDObjet cle)
	{
		if (nAlgorithme != HA_HMAC_SHA_256)
		{
			throw new IllegalArgumentException("Algorithme de hachage " + nAlgorithme + " non géré");
		}
		try
		{
			Mac mac = Mac.getInstance("HmacSHA256");
			// The key is the binary data of cle, and init must come before doFinal or the Mac
			// refuses to compute.
			mac.init(new SecretKeySpec(cle.getDonneeBinaire(), "HmacSHA256"));
			return new WDBuffer(mac.doFinal(chaine.getDonneeBinaire()));
		}
		catch (GeneralSecurityException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}
}
