package fr.pcsoft.wdjava.geo;

import android.location.Location;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Type WL géoPosition : une position donnée par le service de localisation. Ses membres se lisent
 * par leur nom WL : Latitude, Longitude, Altitude, Précision, Vitesse, Direction (0 si la mesure
 * ne les donne pas) et Valide. Sans position, elle n'est pas valide.
 */
public class WDGeoPosition extends WDObjet
{
	private final Location m_location;
	private boolean m_bValide = false;

	public WDGeoPosition()
	{
		this(null);
	}

	public WDGeoPosition(Location location)
	{
		m_location = location;
		m_bValide = location != null;
	}

	public void setValid(boolean bValide)
	{
		m_bValide = bValide;
	}

	@Override
	public WDObjet get(String strNom)
	{
		String strMembre = normaliserNom(strNom);
		if (strMembre.equals("valide"))
		{
			return new WDBooleen(m_bValide);
		}
		Location l = m_location;
		switch (strMembre)
		{
			case "latitude":
				return new WDReel(l != null ? l.getLatitude() : 0);
			case "longitude":
				return new WDReel(l != null ? l.getLongitude() : 0);
			case "altitude":
				return new WDReel(l != null && l.hasAltitude() ? l.getAltitude() : 0);
			case "precision":
				return new WDReel(l != null && l.hasAccuracy() ? l.getAccuracy() : 0);
			case "vitesse":
				return new WDReel(l != null && l.hasSpeed() ? l.getSpeed() : 0);
			case "direction":
				return new WDReel(l != null && l.hasBearing() ? l.getBearing() : 0);
			default:
				return super.get(strNom);
		}
	}
}
