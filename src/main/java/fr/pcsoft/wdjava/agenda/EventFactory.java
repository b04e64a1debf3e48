/*
 * Creates Event components: create gives a bare event that is filled in while parsing, and
 * createWithDefaults registers a freshly generated Uid and a default DateTimeStamp.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.DateTimeStamp;
import fr.pcsoft.wdjava.agenda.WDICalendar.Event;
import fr.pcsoft.wdjava.agenda.WDICalendar.Uid;

/**
 * Fabrique un {@link Event}
 */
final class EventFactory implements ComponentFactory<Event> {

   @Override
   public Event create() {
      return new Event();
   }

   @Override
   public Event createWithDefaults() {
      Event event = new Event();
      event.registerProperty( Uid.generate() );
      event.registerProperty( new DateTimeStamp() );
      return event;
   }

}
