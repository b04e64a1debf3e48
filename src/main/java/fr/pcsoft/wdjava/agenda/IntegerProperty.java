/*
 * Single integer property that defaults to 0, is converted through the shared integer converter,
 * and is written to a WDObjet as an int.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Une propriete entiere
 *
 */
abstract class IntegerProperty extends SingleValueProperty<Integer> {

   public IntegerProperty() {
      super();
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   protected Integer createDefaultValue() {
      return 0;
   }

   protected void writeTo( WDObjet _buffer ) {
      EWDPropriete property = getProperty();
      // The value is written only when getProperty names a target property; otherwise writeTo does
      // nothing.
      if (property != null) {
         _buffer.setProp( property, getValue().intValue() );
      }
   }

   protected IntegerProperty( String _text, PropertyParameters _parameters ) {
      super( _text, _parameters );
   }

   @Override
   protected TextConverter<Integer> getConverter() {
      return WDICalendar.integerConverter;
   }
}
