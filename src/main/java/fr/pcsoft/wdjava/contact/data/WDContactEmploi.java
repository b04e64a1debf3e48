/*
 * Organization row of a contact. Its company text is read once from DATA1 and returned as is by
 * getDataValue, while the label handling stays in ContactLabeledRow.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Type WL ContactEmploi : un emploi du contact (la societe).
 */
public class WDContactEmploi extends ContactLabeledRow
{
	private String valeur = "";

	public WDContactEmploi()
	{
		super();
	}

	public WDContactEmploi(Cursor cursor)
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
		// Types from TYPE_CUSTOM to Organization.TYPE_OTHER are kept; a negative type, or one past
		// that bound, becomes TYPE_OTHER.
		return type >= ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && type <= ContactsContract.CommonDataKinds.Organization.TYPE_OTHER ? type : ContactsContract.CommonDataKinds.Organization.TYPE_OTHER;
	}
}
