/*
 * Creates recurrence rule properties, either blank or from raw text and parameters passed to the
 * RecurrenceRule constructor; the context argument goes unused.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.RecurrenceRule;

final class RecurrenceRuleFactory implements ItemFactory<RecurrenceRule> {
  @Override
  public RecurrenceRule create() {
    return new RecurrenceRule();
  }

  @Override
  public RecurrenceRule createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    return new RecurrenceRule(rawValue, parameters);
  }
}
