/*
 * Checked parse error that carries the text being parsed and the position within it, while leaving
 * the exception message empty.
 */
package fr.pcsoft.wdjava.agenda;

import java.io.IOException;

final class CalendarParseException extends IOException {
  private final String text;
  private final int position;

  public String getText() {
    return text;
  }

  public CalendarParseException(final String text, final int position) {
    super("");
    this.text = text;
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}
