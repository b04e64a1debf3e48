package fr.pcsoft.wdjava.rendezvous;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.poo.cursor.OperationBatch;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Type WL RendezVous : un evenement du fournisseur de calendriers Android.
 */
public class WDRendezVous extends OperationBatch
{
	private long id = -1;

	/**
	 * Contenu de l'evenement (titre, lieu, dates, notes)
	 */
	EventReminder event = new EventReminder((DateChangeTask) null);

	/**
	 * Valeur complementaire transmise a l'activite du calendrier
	 */
	String extraValue = null;

	/**
	 * Adresses des participants, une par ligne
	 */
	String participants = "";

	/**
	 * Ecouteur des modifications de proprietes
	 */
	PropertyListener propertyListener = null;

	public WDRendezVous()
	{
	}

	/**
	 * Rendez-vous d'identifiant donne, lu sur la ligne courante d'un curseur sur CalendarContract.Instances.
	 */
	public static WDRendezVous fromCursor(long id, Cursor cursor)
	{
		WDRendezVous rendezVous = new WDRendezVous();
		rendezVous.id = id;
		rendezVous.event = new EventReminder(cursor, true, null);
		return rendezVous;
	}

	public long getId()
	{
		return id;
	}

	/**
	 * @return l'identifiant que recevra le prochain evenement cree
	 */
	static long getNextId()
	{
		Cursor cursor = Application.getInstance().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
			new String[] { CalendarContract.Events._ID }, null, null, CalendarContract.Events._ID + " DESC");
		try
		{
			return cursor != null && cursor.moveToFirst() ? CursorUtils.getLong(cursor, CalendarContract.Events._ID) + 1 : 1;
		}
		finally
		{
			CursorUtils.closeCursor(cursor);
		}
	}

	/**
	 * @return true si un evenement d'identifiant donne existe
	 */
	static boolean hasEvent(long eventId)
	{
		Cursor cursor = Application.getInstance().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
			new String[] { CalendarContract.Events._ID }, CalendarContract.Events._ID + "=?", new String[] { String.valueOf(eventId) }, null);
		try
		{
			return cursor != null && cursor.getCount() > 0;
		}
		finally
		{
			CursorUtils.closeCursor(cursor);
		}
	}

	/**
	 * @param eventId identifiant de l'evenement des participants, -1 s'il n'est pas encore cree
	 * @return les valeurs CalendarContract.Attendees de chaque participant
	 */
	ContentValues[] getParticipantValues(long eventId)
	{
		List<ContentValues> values = new ArrayList<>();
		for (String email : participants.split("[\r\n]+"))
		{
			if (!StringFormat.isEmpty(email.trim()))
			{
				ContentValues attendee = new ContentValues();
				attendee.put(CalendarContract.Attendees.ATTENDEE_EMAIL, email.trim());
				if (eventId >= 0)
				{
					attendee.put(CalendarContract.Attendees.EVENT_ID, eventId);
				}
				values.add(attendee);
			}
		}
		return values.toArray(new ContentValues[0]);
	}

	/**
	 * Prepare la mise a jour de l'evenement enregistre ; un nouvel evenement est cree par l'activite du calendrier.
	 */
	@Override
	protected void prepareOperations()
	{
		if (id >= 0)
		{
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Events.TITLE, EventReminder.getTitle(event));
			values.put(CalendarContract.Events.EVENT_LOCATION, EventReminder.getLocation(event));
			values.put(CalendarContract.Events.DESCRIPTION, EventReminder.getNotes(event));
			values.put(CalendarContract.Events.DTSTART, EventReminder.getStartDate(event).getTimeInMillis());
			values.put(CalendarContract.Events.DTEND, EventReminder.getEndDate(event).getTimeInMillis());
			values.put(CalendarContract.Events.EVENT_TIMEZONE, EventReminder.getTimeZoneId(event));
			values.put(CalendarContract.Events.ALL_DAY, EventReminder.isAllDay(event) ? 1 : 0);
			getOperations().add(ContentProviderOperation.newUpdate(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)).withValues(values).build());
		}
	}
}
