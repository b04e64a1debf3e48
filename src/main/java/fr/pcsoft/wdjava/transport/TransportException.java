package fr.pcsoft.wdjava.transport;

/**
 * Echec d'une opération sur une connexion : le message, suivi du détail de sa cause.
 */
public class TransportException extends Exception
{
	public TransportException(String strMessage)
	{
		super(strMessage);
	}

	public TransportException(String strMessage, String strDetail)
	{
		super(strMessage + "\n" + strDetail);
	}
}
