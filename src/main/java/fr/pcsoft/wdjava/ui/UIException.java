package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.exception.BaseException;

/**
 * Erreur de l'interface (dessin, image), avec son détail.
 */
public class UIException extends BaseException
{
	public UIException(String strMessage)
	{
		super(strMessage);
	}

	public UIException(String strMessage, String strDetail)
	{
		super(strMessage, strDetail);
	}
}
