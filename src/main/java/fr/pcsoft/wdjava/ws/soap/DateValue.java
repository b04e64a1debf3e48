/*
 * Narrows the date-time value to a WL date written as YYYY-MM-DD.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;

/**
 * Valeur xsd:date (AAAA-MM-JJ).
 */
public class DateValue extends DateTimeValue
{
	@Override
	protected WDObjet creerValeurWL()
	{
		return new WDDate();
	}

	@Override
	protected String versISO(String strWL)
	{
		// Keeps only the first eight digits, YYYYMMDD, and adds two dashes.
		return strWL.substring(0, 4) + '-' + strWL.substring(4, 6) + '-' + strWL.substring(6, 8);
	}
}
