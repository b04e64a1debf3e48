/*
 * Multi-valued property: on construction the text is split on commas through the subclass
 * converter, and toValueString joins the values back with commas.
 */
package fr.pcsoft.wdjava.agenda;

import java.util.LinkedList;
import java.util.List;

/**
 * Une propriete avec plusieurs valeurs
 * 
 * @param <T>
 */
abstract class ListProperty<T> extends CalendarProperty<T> {
   private static final char SEPARATOR = ',';

   /**
    * Valeurs de la propriete
    */
   protected List<T>         values    = new LinkedList<T>();

   public ListProperty() {
      super();
   }

   /**
    * add skips null values, while the text constructor adds the parsed values directly.
    */
   public void add( T category ) {
      if (category == null)
         return;

      values.add( category );
   }

   public ListProperty( String _value, PropertyParameters _parameters ) {
      this();
      parameters = _parameters;
      // getConverter is a virtual call made during construction, so a subclass must return its
      // converter without relying on its own fields.
      for (Object value : WDICalendar.splitValues( _value, SEPARATOR, getConverter() )) {
         values.add( (T) value );
      }
   }

   public boolean isEmpty() {
      return values.isEmpty();
   }

   public List<T> getValues() {
      return values;
   }

   @Override
   public String toValueString() {
      return WDICalendar.joinValues( values, SEPARATOR, getConverter() );
   }

}
