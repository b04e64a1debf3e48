/*
 * Parameter map of a calendar property, mapping each parameter name to its string values, with
 * five fixed key constants. getValueType reads the first value stored under CONTEXT_KEY and
 * resolves it through PropertyContext.get, which lets the tag handler pass a value context to the
 * property factories.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.MultiValueMap;

/**
 * MapMultiple pour conserver les parametres
 */
final class PropertyParameters extends MultiValueMap<String, String> {
   public static final String FIRST_KEY = decodeChars(toKeyChars(""));
   public static final String CONTEXT_KEY = decodeChars(toKeyChars(""));
   public static final String THIRD_KEY = decodeChars(toKeyChars(""));
   public static final String FOURTH_KEY = decodeChars(toKeyChars(""));
   public static final String FIFTH_KEY = decodeChars(toKeyChars(""));
   
   public PropertyContext getValueType() {
      String type = getFirstValue( CONTEXT_KEY );
      // A missing context value gives null without calling PropertyContext.get; an unrecognised
      // value gives whatever PropertyContext.get returns for it.
      return type == null ? null : PropertyContext.get( type );
   }

   public PropertyParameters() {
      super( 0 );
   }

// -----------------------------------------------------------------------------------------------
   // Decodage des mots-cles
   // -----------------------------------------------------------------------------------------------
   static private String decodeChars( char[] name ){
      int length = name.length;
      for (int i = 0; length > i; i++ ){
         // cle de decodage selon la position
         int j = i % 5;
         // The XOR key is chosen by index modulo 5; interning lets equal keys compare by identity
         // as well.
         name[i] ^= (char)(j != 0?j != 1? j != 2 ? j != 3 ? 96 : 114 : 29 : 5 : 126);

      }
      return new String(name).intern();
   }

   static private char[] toKeyChars( String name ){
      char[] cs = name.toCharArray();
      if (cs.length < 2)
         cs[0] = (char)(cs[0] ^ 96);
      return cs;
   }
}
