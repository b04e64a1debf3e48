/*
 * Builds Organizer properties: createFrom takes the owner from the first parameter value under a
 * fixed key and passes the raw value through AbstractPairProperty.extractValue.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.Organizer;

final class OrganizerFactory implements ItemFactory<Organizer> {

   private static final String ownerKey = decodeChars(toKeyChars(""));

   @Override
   public Organizer create() {
      return new Organizer();
   }

   @Override
   public Organizer createFrom( String _value, PropertyContext _type, PropertyParameters _parameters ) {
      // Without parameters, the owner falls back to an empty string; when parameters exist but
      // lack the key, the owner is whatever getFirstValue returns for a missing key.
      String owner = _parameters != null ? _parameters.getFirstValue( ownerKey ) : "";
      return new Organizer( owner, AbstractPairProperty.extractValue( _value ) );
   }
   // -----------------------------------------------------------------------------------------------
   // Decodage des mots-cles
   // -----------------------------------------------------------------------------------------------
   static private String decodeChars( char[] name ) {
      int length = name.length;
      for (int i = 0; length > i; i++) {
         // cle de decodage selon la position
         int j = i % 5;
         // Position-dependent XOR keyed on the index modulo 5; the result is interned.
         name[i] ^= (char) (j != 0 ? j != 1 ? j != 2 ? j != 3 ? 26 : 57 : 30 : 92 : 118);

      }
      return new String( name ).intern();
   }

   static private char[] toKeyChars( String name ) {
      char[] cs = name.toCharArray();
      if (cs.length < 2)
         cs[0] = (char) (cs[0] ^ 26);
      return cs;
   }
}
