/*
 * Wraps one calendar from the Android calendar provider as a WL object. fromCursor copies the id,
 * display name, color and account name and type from the cursor's current row, and getProp hands
 * them to WL code by property. An instance built with the default constructor keeps the id -1, so
 * isValid reports false until it comes from a cursor.
 */
package fr.pcsoft.wdjava.agenda;

import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Type WL Agenda : un calendrier du fournisseur de calendriers Android.
 */
public class WDAgenda extends WDObjet
{
	/**
	 * Stays -1 until fromCursor sets it; isValid treats any negative id as no calendar.
	 */
	private long id = -1;
	private String nom = "";
	private int couleur = 0;
	private String nomCompte = "";
	private String typeCompte = "";

	public WDAgenda()
	{
	}

	/**
	 * Agenda de la ligne courante d'un curseur sur CalendarContract.Calendars.
	 */
	public static WDAgenda fromCursor(Cursor cursor)
	{
		// Reads only the row the cursor is on, so the caller must move the cursor to the wanted
		// row first.
		WDAgenda agenda = new WDAgenda();
		agenda.id = CursorUtils.getLong(cursor, CalendarContract.Calendars._ID);
		agenda.nom = CursorUtils.getString(cursor, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME);
		agenda.couleur = CursorUtils.getInt(cursor, CalendarContract.Calendars.CALENDAR_COLOR);
		agenda.nomCompte = CursorUtils.getString(cursor, CalendarContract.Calendars.ACCOUNT_NAME);
		agenda.typeCompte = CursorUtils.getString(cursor, CalendarContract.Calendars.ACCOUNT_TYPE);
		return agenda;
	}

	public long getId()
	{
		return id;
	}

	/**
	 * @return true si l'agenda designe un calendrier existant
	 */
	public boolean isValid()
	{
		return id >= 0;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// The property's ordinal goes through PropertyOrdinalMap.ordinalMap; codes 1 to 5 return
		// the fields (the id as an 8-byte integer, the color as a 4-byte one), and any other code
		// falls back to WDObjet's getProp.
		switch (PropertyOrdinalMap.ordinalMap[propriete.ordinal()])
		{
		case 1:
			return new WDChaine(nom);
		case 2:
			return new WDEntier8(id);
		case 3:
			return new WDEntier4(couleur);
		case 4:
			return new WDChaine(nomCompte);
		case 5:
			return new WDChaine(typeCompte);
		default:
			return super.getProp(propriete);
		}
	}
}
