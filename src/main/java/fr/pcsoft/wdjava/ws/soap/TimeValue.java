/*
 * Narrows the date-time value to a WL time written as HH:MM:SS.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * Valeur xsd:time (HH:MM:SS).
 */
public class TimeValue extends DateTimeValue
{
	@Override
	protected WDObjet creerValeurWL()
	{
		return new WDHeure();
	}

	@Override
	protected String versISO(String strWL)
	{
		// Reads the first six digits, HHMMSS, and inserts colons between the pairs.
		return strWL.substring(0, 2) + ':' + strWL.substring(2, 4) + ':' + strWL.substring(4, 6);
	}
}
