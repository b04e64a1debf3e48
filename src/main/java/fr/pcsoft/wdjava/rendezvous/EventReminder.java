/*
 * Holds one calendar event's title, location, time zone, notes, all-day flag and start and end
 * dates. These are either set to default values for the coming hour or read from a calendar
 * provider cursor. Package code reads and writes each field through static accessors that take the
 * instance, and each setter returns the value it stored. duplicate returns a shallow copy that
 * shares the same WDDateHeure objects, and clear nulls the strings but leaves the dates.
 */
package fr.pcsoft.wdjava.rendezvous;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.allocation.AllocationUtils;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.utils.DateTimeUtils;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

import java.util.Date;
import java.util.TimeZone;

class EventReminder implements Cloneable {
	/**
	 * Column names read by the cursor constructor, decoded at class load.
	 */
	private static final String[] strings = new String[] {
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};

	/**
	 * Strings start empty rather than null; the cursor constructor keeps this rule by turning null
	 * columns into "".
	 */
	private String title = "";
	private String location = "";
	private WDDateHeure startDate = null;
	private WDDateHeure endDate = null;
	private String timeZoneId = "";
	private String notes = "";
	private boolean allDay = false;

	/**
	 * Libère les références internes.
	 */
	public void clear() {
		title = null;
		location = null;
		notes = null;
		timeZoneId = null;
	}

	/**
	 * Prépare une nouvelle occurence.
	 */
	private EventReminder() {
		// The start is the current date and time truncated to the hour, and the end is one hour
		// later; at 14:37:12.500 the start is 14:00:00.000 and the end is 15:00:00.000.
		startDate = (WDDateHeure) AllocationUtils.create(26, DateTimeUtils.getCurrentDateTime());
		startDate.setMinute(0);
		startDate.setSeconde(0);
		startDate.setMilliSeconde(0);
		// The end is a clone so that adding an hour leaves the start untouched.
		endDate = (WDDateHeure) startDate.getClone();
		endDate.addHours(1);
		timeZoneId = TimeZone.getDefault().getID();
	}

	// Constructeur accessible aux autres classes du paquetage (le paramètre est ignoré)
	EventReminder(DateChangeTask pUnused) {
		this();
	}

	/**
	 * Construction d'une occurence
	 * 
	 * @param pEventsProviderCursor curseur positionné sur l'événement
	 * @param pWithStart choix des colonnes de début et de fin lues
	 */
	private EventReminder(Cursor pEventsProviderCursor,boolean pWithStart) {

		title = CursorUtils.getString(pEventsProviderCursor, strings[7]);
		if (title == null) {
			title = "";
		}
		location = CursorUtils.getString(pEventsProviderCursor, strings[0]);
		if (location == null) {
			location = "";
		}
		
		// A missing zone falls back to the default zone, which is then used to convert both
		// timestamps below.
		timeZoneId = CursorUtils.getString(pEventsProviderCursor, strings[2]);
		if (timeZoneId == null){
			timeZoneId = TimeZone.getDefault().getID();
		}
		TimeZone tz = TimeZone.getTimeZone(timeZoneId);
		
		notes = CursorUtils.getString(pEventsProviderCursor, strings[6]);
		if (notes == null) {
			notes = "";
		}
		allDay = CursorUtils.getBoolean(pEventsProviderCursor, strings[8]);
		// pWithStart picks the column pair: strings[3] and strings[1] when true, strings[5] and
		// strings[4] otherwise. Both columns hold milliseconds.
		long startBeginEventTime = CursorUtils.getLong(pEventsProviderCursor,pWithStart? strings[3]: strings[5]); // En milliseconde
		startDate = (WDDateHeure) AllocationUtils.create(26, ResourceNames.convertDate(new Date(startBeginEventTime),tz)); 
		long startEndEventTime = CursorUtils.getLong(pEventsProviderCursor,pWithStart? strings[1]: strings[4]); // En milliseconde
		endDate = (WDDateHeure) AllocationUtils.create(26, ResourceNames.convertDate(new Date(startEndEventTime),tz));
	}

	// Constructeur accessible aux autres classes du paquetage (le dernier paramètre est ignoré)
	EventReminder(Cursor pEventsProviderCursor,boolean pWithStart,DateChangeTask pUnused) {
		this(pEventsProviderCursor, pWithStart);
	}

	/**
	 * Réalise un clone de l'instance.
	 * 
	 * @return le rendez-vous dupliqué
	 */
	public EventReminder duplicate() {
		try {
			// The class implements Cloneable, so Object.clone does not throw here and the null
			// branch is not taken.
			return (EventReminder) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	static WDDateHeure getStartDate(EventReminder pReminder) {
		return pReminder.startDate;
	}

	static WDDateHeure setStartDate(EventReminder pReminder, WDDateHeure pStartDate) {
		// The given object is stored as is, not copied, so later changes to it also change this
		// event.
		pReminder.startDate = pStartDate;
		return pStartDate;
	}

	static WDDateHeure getEndDate(EventReminder pReminder) {
		return pReminder.endDate;
	}

	static WDDateHeure setEndDate(EventReminder pReminder, WDDateHeure pEndDate) {
		pReminder.endDate = pEndDate;
		return pEndDate;
	}

	static boolean isAllDay(EventReminder pReminder) {
		return pReminder.allDay;
	}

	static boolean setAllDay(EventReminder pReminder, boolean pAllDay) {
		pReminder.allDay = pAllDay;
		return pAllDay;
	}

	static String getTimeZoneId(EventReminder pReminder) {
		return pReminder.timeZoneId;
	}

	static String setTimeZoneId(EventReminder pReminder, String pTimeZoneId) {
		pReminder.timeZoneId = pTimeZoneId;
		return pTimeZoneId;
	}

	static String getTitle(EventReminder pReminder) {
		return pReminder.title;
	}

	static String setTitle(EventReminder pReminder, String pTitle) {
		pReminder.title = pTitle;
		return pTitle;
	}

	static String getLocation(EventReminder pReminder) {
		return pReminder.location;
	}

	static String setLocation(EventReminder pReminder, String pLocation) {
		pReminder.location = pLocation;
		return pLocation;
	}

	static String getNotes(EventReminder pReminder) {
		return pReminder.notes;
	}

	static String setNotes(EventReminder pReminder, String pNotes) {
		pReminder.notes = pNotes;
		return pNotes;
	}

	private static String decodeString(char[] pPassword)
	{
	  int i = 0,j = pPassword.length;
	  for (;j>i;i++)
	  {
	    // Uses the same five-position XOR scheme as the other decoders, with its own key.
	    pPassword[i] = (char) (pPassword[i] ^ ((i%5)==0?0x4b:(i%5)==1?0x72:(i%5)==2?0x11:(i%5)==3?0x67:0x4e));
	  }
	  return new String(pPassword).intern();
	}

  private static char[] toXorChars(String pPassword){
    char[] xorPassword = pPassword.toCharArray();
    if (xorPassword.length<2){
      xorPassword[0] ^= 0x4e;
    }
    return xorPassword;
  }

}
