/*
 * Adapts iCalendar text escaping to TextConverter: parse unescapes incoming text and format
 * escapes a String through WDICalendar's helpers.
 */
package fr.pcsoft.wdjava.agenda;

final class CalendarTextAdapter implements TextConverter {
  @Override
  public String parse(String xcalText) {
    return WDICalendar.unescapeText(xcalText);
  }

  @Override
  public String format(Object plainString) {
    return normalizeString((String) plainString);
  }

  public String normalizeString(String str) {
    return WDICalendar.escapeText(str);
  }

}
