package fr.pcsoft.wdjava.agenda;

import java.util.Calendar;

/**
 * Jour de la semaine d'une regle de recurrence (BYDAY), par son abreviation.
 */
public enum AlarmKind
{
	MO(Calendar.MONDAY),
	TU(Calendar.TUESDAY),
	WE(Calendar.WEDNESDAY),
	TH(Calendar.THURSDAY),
	FR(Calendar.FRIDAY),
	SA(Calendar.SATURDAY),
	SU(Calendar.SUNDAY);

	private final int calendarConstant;

	AlarmKind(int calendarConstant)
	{
		this.calendarConstant = calendarConstant;
	}

	public String getAbbreviation()
	{
		return name();
	}

	/**
	 * @return la constante java.util.Calendar du jour
	 */
	public int getCalendarConstant()
	{
		return calendarConstant;
	}

	/**
	 * @return le jour d'abreviation donnee (MO, TU...), null s'il n'y en a pas
	 */
	public static AlarmKind valueOfAbbr(String abbreviation)
	{
		for (AlarmKind day : values())
		{
			if (day.name().equalsIgnoreCase(abbreviation))
			{
				return day;
			}
		}
		return null;
	}

	/**
	 * @param dayNumber numero WL du jour (1 = lundi ... 7 = dimanche)
	 * @return le jour, null si le numero est hors limites
	 */
	public static AlarmKind valueOfDayNumber(int dayNumber)
	{
		return dayNumber >= 1 && dayNumber <= 7 ? values()[dayNumber - 1] : null;
	}
}
