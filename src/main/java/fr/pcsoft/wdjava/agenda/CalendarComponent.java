/*
 * Base node of a calendar component tree: each component keeps its child components and its
 * properties in multi-value maps keyed by their runtime class, plus a link to its parent. addChild
 * and addProperty append the entry and set the back-link (parent or owner). registerChild and
 * registerProperty store the entry through putValue instead of addValue and set no back-link.
 * Lookups cast the stored entries to the requested class, and getCalendar climbs the parent links
 * to find the enclosing ICalendar.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.ICalendar;
import fr.pcsoft.wdjava.core.utils.MultiValueMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Composant de calendrier, avec ses sous-composants et ses proprietes
 */
abstract class CalendarComponent {
   /**
    * sous-composants enregistres par type.
    */
   protected final MultiValueMap<Class<? extends CalendarComponent>, CalendarComponent>       componentsByType              = new MultiValueMap<>();

   protected final MultiValueMap<Class<? extends CalendarProperty>, CalendarProperty>         propertiesByType            = new MultiValueMap<>();
   private CalendarComponent                                                                  parent               = null;

   protected CalendarComponent() {
      super();
   }

   public CalendarComponent getParent() {
      return parent;
   }

   public <T extends CalendarComponent> T getComponent( Class<T> _cls ) {
      // Returns the first child stored under the key _cls; keys are the runtime classes of the
      // added children, so the lookup is by exact class.
      return _cls.cast( componentsByType.getFirstValue( _cls ) );
   }

   public void setParent( CalendarComponent _parent ) {
      parent = _parent;
   }

   public void addChild( CalendarComponent _component ) {
      componentsByType.addValue( _component.getClass(), _component );
      _component.setParent( this );
   }

   /**
    * 
    * @param <T>
    * @param _cls
    * @return la liste des sous-composants du type, vide s'il n'y en a pas
    */
   public <T extends CalendarComponent> List<T> getComponents( Class<T> _cls ) {
      List<CalendarComponent> components = componentsByType.getValues( _cls );
      // A class with no children yields an immutable empty list rather than null, unlike
      // getProperties.
      if (components == null) {
         return Collections.emptyList();
      }
      List<T> result = new ArrayList<T>( components.size() );
      for (CalendarComponent component : components) {
         result.add( _cls.cast( component ) );
      }
      return result;
   }

   public void registerChild( CalendarComponent _child ) {
      componentsByType.putValue( _child.getClass(), _child );
   }

   /**
    * 
    * @return the parent componant ICalendar (wich is get by recursive).
    */
   public final ICalendar getCalendar() {
      // Example: for an Event whose parent is an ICalendar, the first test answers directly; a
      // deeper child recurses up one level at a time; a root with no parent yields null.
      return parent instanceof ICalendar ? (ICalendar) parent : parent != null ? parent.getCalendar() : null;
   }

   /**
    * 
    * @param _type
    * @return la liste des proprietes du type, null s'il n'y en a pas
    */
   public <T extends CalendarProperty> List<T> getProperties( Class<T> _type ) {
      List<CalendarProperty> properties = propertiesByType.getValues( _type );
      // Unlike getComponents, a type with no properties yields null, so callers must check the
      // result before iterating.
      List<T> result = null;
      if (properties != null) {
         result = new ArrayList<T>( properties.size() );
         for (CalendarProperty property : properties) {
            result.add( _type.cast( property ) );
         }
      }
      return result;
   }

   public <T extends CalendarProperty> T getProperty( Class<T> _type ) {
      // Unchecked cast: entries under _type come from addProperty or registerProperty, which key
      // each property by its own runtime class.
      return (T) propertiesByType.getFirstValue( _type );
   }

   /**
    * 
    * @param _property
    */
   public void registerProperty( CalendarProperty _property ) {
      propertiesByType.putValue( _property.getClass(), _property );
   }

   /**
    * 
    * @param _property
    */
   public void addProperty( CalendarProperty _property ) {
      propertiesByType.addValue( _property.getClass(), _property );
      _property.setOwner( this );
   }

   public abstract String getName();
}
