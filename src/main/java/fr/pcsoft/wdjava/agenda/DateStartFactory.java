/*
 * Builds WDICalendar.DateStart items, either empty through create or from a property's text and
 * parameters through createFrom, ignoring the context.
 */
package fr.pcsoft.wdjava.agenda;

final class DateStartFactory implements ItemFactory<WDICalendar.DateStart> {
	@Override
	public WDICalendar.DateStart create() {
		return new WDICalendar.DateStart();
	}

	@Override
	public WDICalendar.DateStart createFrom(final String value,
			final PropertyContext context, final PropertyParameters params) {
		return new WDICalendar.DateStart(value, params);
	}
}
