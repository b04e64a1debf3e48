/*
 * Creates Description properties for the parser, either blank or built from raw text and its
 * parameters; the property context plays no part in either path.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.Description;

final class DescriptionFactory implements ItemFactory<Description> {
  @Override
  public Description create() {
    return new Description();
  }

  @Override
  public Description createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    return new Description(rawValue, parameters);
  }

}
