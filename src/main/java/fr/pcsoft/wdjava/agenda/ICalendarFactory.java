/*
 * Creates ICalendar components. createWithDefaults differs from create only by filling the product
 * id with ProductId.createDefault(), so new calendars carry one from the start.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.ICalendar;
import fr.pcsoft.wdjava.agenda.WDICalendar.ProductId;

final class ICalendarFactory implements ComponentFactory<ICalendar> {
  @Override
  public ICalendar create() {
    return new ICalendar();
  }

  @Override
  public ICalendar createWithDefaults() {
    ICalendar fresh = new ICalendar();
    fresh.setProductId(ProductId.createDefault());
    return fresh;
  }

}
