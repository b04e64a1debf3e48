/*
 * Builds DateTimeStamp properties, either with default values or from text with its parameters;
 * the property context argument is not used.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.DateTimeStamp;

final class DateTimeStampFactory implements ItemFactory<DateTimeStamp> {

   @Override
   public DateTimeStamp create() {
      return new DateTimeStamp();
   }

   @Override
   public DateTimeStamp createFrom( String _value, PropertyContext _type, PropertyParameters _parameters ) {
      return new DateTimeStamp( _value, _parameters );
   }

}
