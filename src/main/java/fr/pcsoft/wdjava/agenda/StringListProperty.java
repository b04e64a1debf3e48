/*
 * Multi-valued text property. Text from a calendar arrives through the list constructor, which
 * uses the shared string converter. readFrom splits a WDObjet string with StringFormat.split and
 * appends each piece, so it adds to any existing values rather than replacing them. writeTo joins
 * the values with a fixed separator before setting them on the target object.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringFormat;

/**
 * Une propriete avec plusieurs valeurs texte
 */
abstract class StringListProperty extends ListProperty<String> {
   private static final String joinSeparator = decodeChars( toKeyChars( "" ) );

   @Override
   protected void writeTo( WDObjet _buffer ) {
      EWDPropriete property = getProperty();
      if (property != null) {
         StringBuilder imbricatedString = new StringBuilder();
         for (String categorie : values) {
            // The separator goes only between items, so values a, b, c give a, separator, b,
            // separator, c, with none at either end.
            if (imbricatedString.length() > 0) {
               imbricatedString.append( joinSeparator );
            }
            imbricatedString.append( categorie );
         }
         _buffer.setProp( property, imbricatedString.toString() );
      }
   }

   @Override
   public void readFrom( WDObjet _object ) {
      String base = _object.getString();
      // An empty source string leaves the list unchanged.
      if (StringFormat.isEmpty( base )) {
         return;
      }

      String[] categories = StringFormat.split( base );
      if (categories != null && categories.length > 0) {
         for (String category : categories) {
            // add drops null pieces, so only non-null tokens are kept.
            add( category );
         }
      }
   }

   public StringListProperty( String _value, PropertyParameters _parameters ) {
      super( _value, _parameters );
   }

   public StringListProperty() {
   }

   @Override
   protected TextConverter<String> getConverter() {
      return WDICalendar.stringConverter;
   }

// -----------------------------------------------------------------------------------------------
   // Decodage des mots-cles
   // -----------------------------------------------------------------------------------------------
   static private String decodeChars( char[] name ) {
      int length = name.length;
      for (int i = 0; length > i; i++) {
         // cle de decodage selon la position
         int j = i % 5;
         // Same position-based XOR decoding as the sibling classes, each class with its own key
         // values.
         name[i] ^= (char) (j != 0 ? j != 1 ? j != 2 ? j != 3 ? 87 : 113 : 77 : 62 : 97);

      }
      return new String( name ).intern();
   }

   static private char[] toKeyChars( String name ) {
      char[] cs = name.toCharArray();
      if (cs.length < 2)
         cs[0] = (char) (cs[0] ^ 87);
      return cs;
   }
}
