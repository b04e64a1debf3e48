package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.exception.CodedException;

/**
 * Erreur de la géolocalisation (service inactif, permission refusée, aucune position).
 */
public class LocationException extends CodedException
{
	public LocationException(String strMessage)
	{
		super(strMessage);
	}

	public LocationException(int nCode, String strMessage)
	{
		super(strMessage, nCode);
	}
}
