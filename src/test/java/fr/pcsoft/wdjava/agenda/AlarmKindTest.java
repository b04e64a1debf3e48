/*
 * Checks that CalendarDays numbers Monday 1 and Sunday 7, and that every AlarmKind maps back to
 * itself both from its calendar constant and from its lower-cased abbreviation.
 */
package fr.pcsoft.wdjava.agenda;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

import fr.pcsoft.wdjava.core.utils.CalendarDays;

public class AlarmKindTest
{
	@Test
	public void lesNumerosDeJourWLCommencentLeLundi()
	{
		assertEquals(AlarmKind.MO, AlarmKind.valueOfDayNumber(CalendarDays.fromCalendarDay(Calendar.MONDAY)));
		assertEquals(7, CalendarDays.fromCalendarDay(Calendar.SUNDAY));
		for (AlarmKind jour : AlarmKind.values())
		{
			assertEquals(jour, AlarmKind.valueOfDayNumber(CalendarDays.fromCalendarDay(jour.getCalendarConstant())));
			assertEquals(jour, AlarmKind.valueOfAbbr(jour.getAbbreviation().toLowerCase()));
		}
	}
}
