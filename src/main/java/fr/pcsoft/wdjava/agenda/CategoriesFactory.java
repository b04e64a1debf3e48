/*
 * Item factory for WDICalendar.Categories: createFrom builds one from the name and parameters and
 * ignores the property context; create uses the no-argument constructor.
 */
package fr.pcsoft.wdjava.agenda;

final class CategoriesFactory implements ItemFactory<WDICalendar.Categories> {

  CategoriesFactory() {
  }

  @Override
  public WDICalendar.Categories createFrom(String nom, PropertyContext propertyContext, PropertyParameters parameters) {
    return new WDICalendar.Categories(nom, parameters);
  }

  @Override
  public WDICalendar.Categories create() {
    return new WDICalendar.Categories();
  }

}
