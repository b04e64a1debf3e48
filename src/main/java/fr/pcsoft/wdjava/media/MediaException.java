package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.exception.CodedException;

/**
 * Erreur d'une fonction multimédia (galerie, choix d'une activité, synthèse vocale), avec son code
 * ou son détail.
 */
public class MediaException extends CodedException
{
	public MediaException(String strMessage)
	{
		super(strMessage);
	}

	public MediaException(String strMessage, int nCode)
	{
		super(strMessage, nCode);
	}

	public MediaException(String strMessage, String strDetail)
	{
		super(strMessage, strDetail);
	}
}
