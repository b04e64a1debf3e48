/*
 * Stand-in for org.kobjects.isodate.IsoDate, a class shipped only inside the ksoap2 jars (no package
 * registry serves it) that the framework's ws/soap/marshal calls: reads an ISO 8601 date, time or
 * date-time.
 */
package org.kobjects.isodate;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;

public class IsoDate
{
	public static final int DATE_TIME = 3;

	/**
	 * The instant written; a text without zone is local time. A date or a time alone is read too.
	 */
	public static Date stringToDate(String text, int type)
	{
		String s = text.trim();
		ZoneId zone = ZoneId.systemDefault();
		try
		{
			if (s.indexOf('T') < 0 && s.indexOf(':') < 0)
			{
				return Date.from(LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).atStartOfDay(zone).toInstant());
			}
			if (s.indexOf('T') < 0)
			{
				return Date.from(LocalTime.parse(s).atDate(LocalDate.of(1970, 1, 1)).atZone(zone).toInstant());
			}
			return Date.from(OffsetDateTime.parse(s).toInstant());
		}
		catch (DateTimeParseException e)
		{
			return Date.from(LocalDateTime.parse(s).atZone(zone).toInstant());
		}
	}
}
