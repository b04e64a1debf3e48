/*
 * Creates Summary properties, either blank or from raw text with parameters passed to the
 * constructor; the context argument is ignored.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.Summary;

final class SummaryFactory implements ItemFactory<Summary> {

  @Override
  public Summary create() {
    return new Summary();
  }

  @Override
  public Summary createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    return new Summary(rawValue, parameters);
  }

}
