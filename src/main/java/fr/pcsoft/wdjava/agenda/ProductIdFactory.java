/*
 * Creates ProductId properties, either blank or from raw text and parameters handed to the
 * constructor; new calendars get theirs from ProductId.createDefault instead.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.ProductId;

final class ProductIdFactory implements ItemFactory<ProductId> {
  @Override
  public ProductId create() {
    return new ProductId();
  }

  @Override
  public ProductId createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    return new ProductId(rawValue, parameters);
  }
}
