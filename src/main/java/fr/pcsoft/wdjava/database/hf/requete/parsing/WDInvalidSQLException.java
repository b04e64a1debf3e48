package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Arbre SQL d'une requête invalide.
 */
public class WDInvalidSQLException extends Exception
{
	public WDInvalidSQLException(String message)
	{
		super(message);
	}
}
