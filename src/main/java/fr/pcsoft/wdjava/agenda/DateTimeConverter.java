/*
 * Converts CivilDateTime values to text and back, formatting the time part only when the value
 * carries a time.
 */
package fr.pcsoft.wdjava.agenda;

final class DateTimeConverter implements TextConverter<CivilDateTime> {

   @Override
   public String format( CivilDateTime _value ) {
      return _value.format( _value.isWithTime(), false );
   }

   @Override
   public CivilDateTime parse( String _text ) {
      return CivilDateTime.parse( _text );
   }

}
