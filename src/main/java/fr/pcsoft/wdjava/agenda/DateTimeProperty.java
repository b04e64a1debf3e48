/*
 * Single date-time property whose default value is the current moment. getParameters stores the ID
 * of the given time-zone setting under a fixed parameter key. writeTo reads that key back and
 * converts the value to the matching zone before setting it on the target object. When no zone ID
 * is stored, writeTo uses the JVM default zone.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.TimeZoneUtils;

import java.util.Date;
import java.util.TimeZone;

/**
 * Une propriete date-heure
 */
abstract class DateTimeProperty extends SingleValueProperty<CivilDateTime> {

   private static final String timeZoneKey = decodeChars(toKeyChars(""));

   @Override
   public boolean isEmpty() {
      // Returns false for every instance, whatever value it holds.
      return false;
   }

   protected DateTimeProperty() {
      super();
   }


   protected DateTimeProperty( String _text, PropertyParameters _parameters ) {
      super( _text, _parameters );
   }

   @Override
   protected CivilDateTime createDefaultValue() {
      return new CivilDateTime( new Date() );
   }

   @Override
   public void readFrom( WDObjet _object ) {
      setValue( new CivilDateTime( ResourceNames.getDate( _object, true, false ) ) );
   }

   @Override
   public PropertyParameters getParameters( TimeZoneSetting _timeZoneSetting ) { // Toutes les dates sont au meme format
      // Each call adds the zone ID through putParameter; writeTo reads only the first value stored
      // under this key.
      putParameter( timeZoneKey, _timeZoneSetting.getTimeZone().getID() );

      return super.getParameters( _timeZoneSetting );
   }


   @Override
   protected void writeTo( WDObjet _buffer ) {
      if (getProperty() != null) {
         String tzId = "";
         // Without any parameters, tzId stays empty and the default zone is used.
         if (parameters != null) {
            tzId = parameters.getFirstValue( timeZoneKey );
         }
         TimeZone timeZone = StringFormat.isEmpty( tzId ) ? TimeZone.getDefault() : TimeZoneUtils.getTimeZone( tzId );

         _buffer.setProp( getProperty(), getValue().toDateHeure( timeZone ) );
      }
   }

// -----------------------------------------------------------------------------------------------
   // Decodage des mots-cles
   // -----------------------------------------------------------------------------------------------
   static private String decodeChars( char[] name ){
      int length = name.length;
      for (int i = 0; length > i; i++ ){
         // cle de decodage selon la position
         int j = i % 5;
         // Each character is XORed with a key picked by its index modulo 5, and the result is
         // interned so equal keys share one instance.
         name[i] ^= (char)(j != 0?j != 1? j != 2 ? j != 3 ? 103 : 33 : 53 : 108 : 81);

      }
      return new String(name).intern();
   }

   static private char[] toKeyChars( String name ){
      char[] cs = name.toCharArray();
      if (cs.length < 2)
         cs[0] = (char)(cs[0] ^ 103);
      return cs;
   }

   @Override
   protected TextConverter<CivilDateTime> getConverter() {
      return WDICalendar.dateTimeConverter;
   }
}
