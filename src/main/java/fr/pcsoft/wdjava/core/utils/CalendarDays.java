package fr.pcsoft.wdjava.core.utils;

import java.util.Calendar;

/**
 * Conversion des jours de la semaine entre java.util.Calendar et le WL.
 */
public final class CalendarDays
{
	private CalendarDays()
	{
	}

	/**
	 * @param calendarDay jour java.util.Calendar (Calendar.SUNDAY = 1 ... Calendar.SATURDAY = 7)
	 * @return le numero WL du jour (1 = lundi ... 7 = dimanche)
	 */
	public static int fromCalendarDay(int calendarDay)
	{
		return calendarDay == Calendar.SUNDAY ? 7 : calendarDay - 1;
	}
}
