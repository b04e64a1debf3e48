package fr.pcsoft.wdjava.api;

/**
 * Fonctions WL des emails.
 */
public class WDAPIEmail
{
	public static void emailLanceAppli()
	{
		throw new UnsupportedOperationException();
	}
}
