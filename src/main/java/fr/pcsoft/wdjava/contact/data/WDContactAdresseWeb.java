/*
 * Website row of a contact; it differs from ContactAddressRow only in the range of accepted
 * Android types.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Type WL ContactAdresseWeb : une adresse de site web du contact.
 */
public class WDContactAdresseWeb extends ContactAddressRow
{
	public WDContactAdresseWeb()
	{
		super();
	}

	public WDContactAdresseWeb(Cursor cursor)
	{
		super(cursor);
	}

	@Override
	protected int normalizeType(int type)
	{
		// Types from TYPE_CUSTOM to Website.TYPE_OTHER are kept; a negative type, or one past that
		// bound, becomes TYPE_OTHER.
		return type >= ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && type <= ContactsContract.CommonDataKinds.Website.TYPE_OTHER ? type : ContactsContract.CommonDataKinds.Website.TYPE_OTHER;
	}
}
