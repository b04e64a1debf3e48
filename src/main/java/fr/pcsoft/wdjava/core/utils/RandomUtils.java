/*
 * Holds one shared Random and uses it to build random identifiers from letters and digits.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.Random;

/**
 * Generateur aleatoire partage.
 */
public final class RandomUtils
{
	public static final Random random = new Random();

	private static final String CARACTERES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private RandomUtils()
	{
	}

	/**
	 * Identifiant aléatoire (lettres et chiffres) de la taille demandée.
	 */
	public static String identifiant(int nTaille)
	{
		StringBuilder identifiant = new StringBuilder(nTaille);
		for (int i = 0; i < nTaille; i++)
		{
			// Each character is drawn independently and uniformly from the 62 entries of
			// CARACTERES. A size of 0 gives an empty string.
			identifiant.append(CARACTERES.charAt(random.nextInt(CARACTERES.length())));
		}
		return identifiant.toString();
	}
}
