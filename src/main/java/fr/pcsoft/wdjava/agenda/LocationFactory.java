/*
 * Builds WDICalendar.Location items, either empty through create or from a property's text and
 * parameters through createFrom, ignoring the context.
 */
package fr.pcsoft.wdjava.agenda;

final class LocationFactory implements ItemFactory<WDICalendar.Location> {
	@Override
	public WDICalendar.Location createFrom(final String value,
			final PropertyContext context, final PropertyParameters params) {
		return new WDICalendar.Location(value, params);
	}

	@Override
	public WDICalendar.Location create() {
		return new WDICalendar.Location();
	}
}
