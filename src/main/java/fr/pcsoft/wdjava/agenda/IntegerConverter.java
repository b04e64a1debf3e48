/*
 * Converts integers to and from calendar text, running raw text through WDICalendar.normalize
 * before parsing it.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.ResourceNames;

final class IntegerConverter implements TextConverter<Integer> {

  @Override
  public String format(final Integer id) {
    return id.toString();
  }

  @Override
  public Integer parse(final String raw) {
    return ResourceNames.parseInteger(WDICalendar.normalize(raw));
  }
}
