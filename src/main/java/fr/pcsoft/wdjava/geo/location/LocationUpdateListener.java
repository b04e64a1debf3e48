package fr.pcsoft.wdjava.geo.location;

import android.location.Location;
import android.location.LocationListener;

/**
 * Ecouteur d'une localisation demandée une fois : la première position reçue est le résultat de la requête.
 */
final class LocationUpdateListener implements LocationListener
{
	private final LocationRequest m_requete;

	LocationUpdateListener(LocationRequest requete)
	{
		m_requete = requete;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		m_requete.onLocation(location);
	}
}
