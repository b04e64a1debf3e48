package fr.pcsoft.wdjava.transport;

/**
 * Echec d'une opération sur une connexion : le message, suivi du détail de sa cause.
 */
public class h extends Exception
{
	public h(String strMessage)
	{
		super(strMessage);
	}

	public h(String strMessage, String strDetail)
	{
		super(strMessage + "\n" + strDetail);
	}
}
