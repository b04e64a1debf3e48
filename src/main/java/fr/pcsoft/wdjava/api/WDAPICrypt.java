package fr.pcsoft.wdjava.api;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/**
 * Fonctions WL de chiffrement. L'algorithme 1 est AES-128 en mode CBC, remplissage PKCS#7 :
 * le résultat est le vecteur d'initialisation (16 octets, tiré au hasard) suivi du chiffré.
 */
public class WDAPICrypt
{
	private static final int CRYPT_AES_128 = 1;
	private static final int TAILLE_IV = 16;
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static final SecureRandom s_aleatoire = new SecureRandom();

	/**
	 * CrypteStandard(données, clé, 1) : IV || AES-128-CBC(données).
	 */
	public static WDObjet crypteStandard(WDObjet donnees, WDObjet cle, int nAlgorithme)
	{
		verifierAlgorithme(nAlgorithme);
		byte[] tabIV = new byte[TAILLE_IV];
		s_aleatoire.nextBytes(tabIV);
		try
		{
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cle.getDonneeBinaire(), "AES"), new IvParameterSpec(tabIV));
			byte[] tabChiffre = cipher.doFinal(donnees.getDonneeBinaire());
			byte[] tabResultat = Arrays.copyOf(tabIV, TAILLE_IV + tabChiffre.length);
			System.arraycopy(tabChiffre, 0, tabResultat, TAILLE_IV, tabChiffre.length);
			return new WDBuffer(tabResultat);
		}
		catch (GeneralSecurityException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	/**
	 * DécrypteStandard(IV || chiffré, clé, 1) : les données claires ; un buffer vide si le buffer
	 * n'a pas été chiffré avec cette clé (trop court, remplissage invalide).
	 */
	public static WDObjet decrypteStandard(WDObjet donnees, WDObjet cle, int nAlgorithme)
	{
		verifierAlgorithme(nAlgorithme);
		byte[] tabDonnees = donnees.getDonneeBinaire();
		if (tabDonnees.length < 2 * TAILLE_IV)
		{
			return new WDBuffer();
		}
		try
		{
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cle.getDonneeBinaire(), "AES"), new IvParameterSpec(tabDonnees, 0, TAILLE_IV));
			return new WDBuffer(cipher.doFinal(tabDonnees, TAILLE_IV, tabDonnees.length - TAILLE_IV));
		}
		catch (GeneralSecurityException e)
		{
			return new WDBuffer();
		}
	}

	private static void verifierAlgorithme(int nAlgorithme)
	{
		if (nAlgorithme != CRYPT_AES_128)
		{
			throw new IllegalArgumentException("Algorithme de chiffrement " + nAlgorithme + " non géré");
		}
	}
}
