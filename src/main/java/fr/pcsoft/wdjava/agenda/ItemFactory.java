/*
 * Contract for building one calendar property type, either blank or from raw text, context and
 * parameters.
 */
package fr.pcsoft.wdjava.agenda;

interface ItemFactory<T extends CalendarProperty> {
  T create();

  T createFrom(String rawValue, PropertyContext context, PropertyParameters parameters);
}
