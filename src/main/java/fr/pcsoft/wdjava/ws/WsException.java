package fr.pcsoft.wdjava.ws;

/**
 * Erreur de lecture d'une description WSDL.
 */
public class WsException extends WebServiceException
{
	public WsException(String strMessage)
	{
		super(strMessage);
	}

	public WsException(String strMessage, String strDetail)
	{
		super(strMessage, strDetail);
	}
}
