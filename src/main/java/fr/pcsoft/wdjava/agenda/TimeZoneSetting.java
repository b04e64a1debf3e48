/*
 * Holds a mutable time zone that starts as the JVM default and can be replaced directly or looked
 * up by id.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.TimeZoneUtils;

import java.util.TimeZone;

final class TimeZoneSetting {
	TimeZoneSetting() {
		super();
	}
	private TimeZone timeZone=TimeZone.getDefault();
	public final TimeZone getTimeZone(){return timeZone;}
	public final void setTimeZone(TimeZone p_timeZone){timeZone=p_timeZone;}
	public final void setTimeZoneId(String p_timeZoneId){
		timeZone=TimeZoneUtils.getTimeZone(p_timeZoneId);
	}
}
