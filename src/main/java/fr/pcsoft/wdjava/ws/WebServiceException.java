package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.exception.BaseException;

/**
 * Erreur d'un appel de service web (transport, description du service).
 */
public class WebServiceException extends BaseException
{
	public WebServiceException(String strMessage)
	{
		super(strMessage);
	}

	public WebServiceException(String strMessage, String strDetail)
	{
		super(strMessage, strDetail);
	}

	public int getErrorCode()
	{
		return getCode();
	}
}
