package fr.pcsoft.wdjava.core.utils;

/**
 * Identifiant aléatoire (lettres et chiffres) de la taille demandée.
 */
public final class lb
{
	private static final String CARACTERES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private lb()
	{
	}

	public static String a(int nTaille)
	{
		StringBuilder identifiant = new StringBuilder(nTaille);
		for (int i = 0; i < nTaille; i++)
		{
			identifiant.append(CARACTERES.charAt(RandomUtils.random.nextInt(CARACTERES.length())));
		}
		return identifiant.toString();
	}
}
