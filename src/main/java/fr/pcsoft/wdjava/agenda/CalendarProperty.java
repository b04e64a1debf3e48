/*
 * Base of every calendar property: it holds the owning component, which
 * CalendarComponent.addProperty sets, and a parameter map that is created lazily. Subclasses
 * supply the text converter, reading from and writing to a WDObjet, and the property identifier.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Propriete d'un composant de calendrier
 */
abstract class CalendarProperty<T> {
   private CalendarComponent owner;

   /**
    * parameters de la propriete
    */
   protected PropertyParameters parameters = null;

   protected CalendarProperty() {
      super();
   }

   public final void putParameter( String name, String value ) {
      // The map is created on first use, so parameters stays null for a property that never
      // received a parameter.
      if (parameters == null)
         parameters = new PropertyParameters();

      parameters.addValue( name, value );
   }

   public CalendarComponent getOwner() {
      return owner;
   }

   public PropertyParameters getParameters( TimeZoneSetting timeZoneSetting ) {
      return parameters;
   }

   protected abstract EWDPropriete getProperty();

   public void setOwner( CalendarComponent _owner ) {
      owner = _owner;
   }

   protected abstract void writeTo( WDObjet _buffer );

   protected abstract TextConverter<T> getConverter();

   public abstract void readFrom( WDObjet _object );

   public abstract String toValueString(); // Chaine de la valeur

   protected abstract String getTypeName();

   public abstract boolean isEmpty();

}
