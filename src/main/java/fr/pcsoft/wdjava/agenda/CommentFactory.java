/*
 * Creates Comment properties, either blank or from raw text with its parameters passed unchanged
 * to the constructor; the context argument is unused.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.Comment;

final class CommentFactory implements ItemFactory<Comment> {
  @Override
  public Comment create() {
    return new Comment();
  }

  @Override
  public Comment createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    return new Comment(rawValue, parameters);
  }
}
