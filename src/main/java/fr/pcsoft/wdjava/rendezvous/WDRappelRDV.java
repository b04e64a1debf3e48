/*
 * One reminder of a WDRendezVous event: minutes before the event and an alert method, read from a
 * CalendarContract.Reminders cursor row or set through WL properties. getProp and setProp go
 * through ReminderPropertyOrdinalMap. Case 1 is the delay, case 2 the method, and any other
 * property goes to CursorElement. buildInsert, buildUpdate and buildDelete turn the two values
 * into ContentProviderOperation builders, and update and delete depend on rowId.
 */
package fr.pcsoft.wdjava.rendezvous;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorElement;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Type WL RappelRDV : un rappel d'un rendez-vous (delai en minutes avant l'evenement, type d'alerte).
 */
public class WDRappelRDV extends CursorElement<WDRendezVous>
{
	/**
	 * Minutes before the event, the Reminders.MINUTES column.
	 */
	private int delai = 0;
	private int type = CalendarContract.Reminders.METHOD_DEFAULT;

	public WDRappelRDV()
	{
	}

	/**
	 * Rappel de la ligne courante d'un curseur sur CalendarContract.Reminders.
	 */
	public WDRappelRDV(Cursor cursor)
	{
		super(cursor);
		delai = CursorUtils.getInt(cursor, CalendarContract.Reminders.MINUTES);
		type = CursorUtils.getInt(cursor, CalendarContract.Reminders.METHOD);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (ReminderPropertyOrdinalMap.ordinals[propriete.ordinal()])
		{
		case 1:
			return new WDEntier4(delai);
		case 2:
			return new WDEntier4(type);
		default:
			return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (ReminderPropertyOrdinalMap.ordinals[propriete.ordinal()])
		{
		case 1:
			delai = valeur.getInt();
			// Only a reminder that already has a row (rowId >= 0) is flagged as modified; one with
			// no row yet stays unflagged.
			modified = rowId >= 0;
			break;
		case 2:
			type = valeur.getInt();
			modified = rowId >= 0;
			break;
		default:
			super.setProp(propriete, valeur);
			break;
		}
	}

	@Override
	public ContentProviderOperation.Builder buildInsert(long eventId)
	{
		// The event id comes from the caller rather than from this object; only minutes and method
		// are taken from the fields.
		return ContentProviderOperation.newInsert(CalendarContract.Reminders.CONTENT_URI)
			.withValue(CalendarContract.Reminders.EVENT_ID, eventId)
			.withValue(CalendarContract.Reminders.MINUTES, delai)
			.withValue(CalendarContract.Reminders.METHOD, type);
	}

	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		// Returns null for a reminder with no row yet, so callers must allow for a null builder;
		// buildDelete follows the same rule.
		return rowId < 0 ? null : ContentProviderOperation.newUpdate(ContentUris.withAppendedId(CalendarContract.Reminders.CONTENT_URI, rowId))
			.withValue(CalendarContract.Reminders.MINUTES, delai)
			.withValue(CalendarContract.Reminders.METHOD, type);
	}

	@Override
	public ContentProviderOperation.Builder buildDelete()
	{
		return rowId < 0 ? null : ContentProviderOperation.newDelete(ContentUris.withAppendedId(CalendarContract.Reminders.CONTENT_URI, rowId));
	}

	@Override
	public void razVariable()
	{
		// Resets to the same defaults as a new instance: 0 minutes and METHOD_DEFAULT.
		super.razVariable();
		delai = 0;
		type = CalendarContract.Reminders.METHOD_DEFAULT;
	}
}
