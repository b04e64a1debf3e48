package fr.pcsoft.wdjava.device;

import fr.pcsoft.wdjava.core.exception.CodedException;

/**
 * Erreur d'un capteur (capteur absent, lecture impossible) ou de la batterie.
 */
public class SensorException extends CodedException
{
	public SensorException(String strMessage)
	{
		super(strMessage);
	}

	public SensorException(String strMessage, String strDetail)
	{
		super(strMessage, strDetail);
	}
}
