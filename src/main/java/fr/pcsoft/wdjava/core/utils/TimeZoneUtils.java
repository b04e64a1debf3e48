package fr.pcsoft.wdjava.core.utils;

import java.util.Arrays;
import java.util.TimeZone;

/**
 * Fuseaux horaires.
 */
public final class TimeZoneUtils
{
	private TimeZoneUtils()
	{
	}

	/**
	 * @return le fuseau d'identifiant donne, le fuseau du systeme si l'identifiant n'est pas connu
	 */
	public static TimeZone getTimeZone(String id)
	{
		if (id != null && Arrays.asList(TimeZone.getAvailableIDs()).contains(id))
		{
			return TimeZone.getTimeZone(id);
		}
		return TimeZone.getDefault();
	}
}
