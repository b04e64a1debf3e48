/*
 * Creates DateEnd properties, either blank or from raw text and parameters passed straight to the
 * constructor; the context argument is ignored.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.DateEnd;

final class DateEndFactory implements ItemFactory<DateEnd> {
  @Override
  public DateEnd create() {
    return new DateEnd();
  }

  @Override
  public DateEnd createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    return new DateEnd(rawValue, parameters);
  }
}
