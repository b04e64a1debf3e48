package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.ICalendar;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * Gestionnaire de tags qui renseigne les calendriers lus
 */
final class CalendarTagHandler {

   private static final String[] keywords = {
      decodeChars(toKeyChars("")),
      decodeChars(toKeyChars("")),
      decodeChars(toKeyChars("")),
      decodeChars(toKeyChars("")),
      decodeChars(toKeyChars("")),
      decodeChars(toKeyChars("")),
      decodeChars(toKeyChars(""))
   };

   private ICalendarVersion currentProperty = null;

   private List<ICalendar>  calendars       = new LinkedList<ICalendar>();

   private ICalendar        currentCalendar = null;

   private boolean hasTags() {
      return tagStack != null && !tagStack.isEmpty();
   }

   private void applyParameters( PropertyParameters parameters ) {
      List<String> values = parameters.getValues( null );
      if (values != null && !values.isEmpty()) {
         for (String value : values) {
            parameters.addValue( PropertyContext.get( value ) != null ? keywords[4]
               : ParameterType.get( value ) != null ? keywords[3] : keywords[5], value );
         }
         parameters.removeKey( null );
      }
   }

   /**
    * Pile d'objets.
    */
   private Stack<CalendarComponent> componentStack = new Stack<CalendarComponent>();

   /**
    * Pile de tags
    */
   private Stack<String>            tagStack       = null;

   /**
    * Ouverture d'une balise : cree l'objet associe et l'ajoute a son parent,
    * ou met le tag en attente s'il n'indique pas un objet connu.
    * 
    * @param _name
    * <br>
    * le nom du tag.<br>
    * @see #endTag(String)
    */
   public final void beginTag( String _name ) {

      if (currentCalendar != null || keywords[1].equalsIgnoreCase( _name )) {
         Class<? extends CalendarComponent> type = WDICalendar.getComponentClass( _name );
         if (type == null) {
            // Le tag n'indique pas un objet connu
            // On le mets dans la liste des tag en attente
            if (tagStack == null) {
               tagStack = new Stack<String>();
            }
            tagStack.push( _name );
         } else {
            if (hasTags())
               return;

            CalendarComponent parent = null;

            if (!componentStack.isEmpty())
               parent = componentStack.peek();
            CalendarComponent component = WDICalendar.getComponentFactory( type ).create();
            componentStack.push( component );
            if (parent == null) {
               DebugLog.assertInstance( component, ICalendar.class, keywords[2] );
               currentCalendar = (ICalendar) component;
               calendars.add( currentCalendar );
            } else
               parent.addChild( component );
         }
      } else
         return;

   }

   /**
    * Ajoute une propriete a l'objet en cours.<br>
    * Les proprietes inconnues sont ignorees.
    * 
    * @param name
    * <br>
    * l'identifiant.<br>
    * @param value
    * <br>
    * la valeur de la propriete
    * @param parameters
    * <br>
    * les parametres de la propriete
    */
   public final void addProperty( String name, String value, PropertyParameters parameters ) {

      if (hasTags()) {
         // Il y'a des tag en attente, on ne sait pas les traiter
         return;
      }
      Class<? extends CalendarProperty> type = WDICalendar.getPropertyClass( name );
      if (type == null) {
         return;
      }
      PropertyContext context = null;
      if (parameters != null) {
         applyParameters( parameters );
         context = parameters.getValueType();
      }
      CalendarComponent component = null;
      if (!componentStack.isEmpty())
         component = componentStack.peek();

      DebugLog.assertNotNull( component, keywords[6] );
      if (component != null) {
         CalendarProperty prop = WDICalendar.getPropertyFactory( type ).createFrom( value, context, parameters );
         if (prop != null)
            component.addProperty( prop );
      }
   }

   /**
    * S'occupe des fermetures de balises
    * 
    * @param _identifier
    * <br>
    * l'identifiant
    * @see #beginTag(String)
    */
   public final void endTag( String _identifier ) {
      Class<? extends CalendarComponent> type = WDICalendar.getComponentClass( _identifier );
      if (type == null) {
         // il n'est pas connu, on cherche dans la liste des tags en attente
         String current = null;
         if (tagStack != null) {
            do {
               current = tagStack.isEmpty() ? null : tagStack.pop();
            } while (current != null && !current.equalsIgnoreCase( _identifier ));

         }
         DebugLog.assertNotNull( current, keywords[0] );
      } else {
         if (hasTags())
            return;

         CalendarComponent component = null;
         do {
            component = componentStack.isEmpty() ? null : componentStack.pop();
         } while (component != null && !component.getClass().equals( type ));
         DebugLog.assertNotNull( component, keywords[0] );
      }
   }

   private CalendarTagHandler() {
   }

   // -----------------------------------------------------------------------------------------------
   // Decodage des mots-cles
   // -----------------------------------------------------------------------------------------------
   static private String decodeChars( char[] name ) {
      int length = name.length;
      for (int i = 0; length > i; i++) {
         // cle de decodage selon la position
         int j = i % 5;
         name[i] ^= (char) (j != 0 ? j != 1 ? j != 2 ? j != 3 ? 18 : 70 : 78 : 14 : 115);

      }
      return new String( name ).intern();
   }

   static private char[] toKeyChars( String name ) {
      char[] cs = name.toCharArray();
      if (cs.length < 2)
         cs[0] = (char) (cs[0] ^ 18);
      return cs;
   }

}
