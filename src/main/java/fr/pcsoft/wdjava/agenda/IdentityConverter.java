/*
 * Passes text through unchanged in both directions; format casts its argument to String, so a
 * value of any other type throws ClassCastException.
 */
package fr.pcsoft.wdjava.agenda;

class IdentityConverter implements TextConverter {

   private final RecurrenceRuleConverter outer;

   IdentityConverter( RecurrenceRuleConverter _outer ) {
      outer = _outer;
   }

   @Override
   public String format( Object _object ) {
      return convertString( (String) _object );
   }

   @Override
   public String parse( String _text ) {
      return _text;
   }

   public String convertString( String _value ) {
      return _value;
   }

}
