/*
 * Creates TimezoneId properties, either blank or from raw text and parameters handed unchanged to
 * the constructor; the context argument goes unused.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.TimezoneId;

final class TimezoneIdFactory implements ItemFactory<TimezoneId> {
  @Override
  public TimezoneId create() {
    return new TimezoneId();
  }

  @Override
  public TimezoneId createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    return new TimezoneId(rawValue, parameters);
  }
}
