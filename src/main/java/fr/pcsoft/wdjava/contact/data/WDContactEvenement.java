/*
 * Event row of a contact. Its date text is read once from DATA1 and returned unchanged by
 * getDataValue, with no date parsing here.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Type WL ContactEvenement : un evenement du contact (sa date).
 */
public class WDContactEvenement extends ContactLabeledRow
{
	private String valeur = "";

	public WDContactEvenement()
	{
		super();
	}

	public WDContactEvenement(Cursor cursor)
	{
		super(cursor);
		valeur = CursorUtils.getString(cursor, ContactsContract.Data.DATA1);
	}

	@Override
	protected String getDataValue()
	{
		return valeur;
	}

	@Override
	protected int normalizeType(int type)
	{
		// The kept range ends at Event.TYPE_BIRTHDAY, but the fallback is Event.TYPE_OTHER, so a
		// negative or larger type becomes TYPE_OTHER.
		return type >= ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && type <= ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY ? type : ContactsContract.CommonDataKinds.Event.TYPE_OTHER;
	}
}
