/*
 * Email address row of a contact; it differs from ContactAddressRow only in the range of accepted
 * Android types.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Type WL ContactAdresseEmail : une adresse email du contact.
 */
public class WDContactAdresseEmail extends ContactAddressRow
{
	public WDContactAdresseEmail()
	{
		super();
	}

	public WDContactAdresseEmail(Cursor cursor)
	{
		super(cursor);
	}

	@Override
	protected int normalizeType(int type)
	{
		// Types from TYPE_CUSTOM up to Email.TYPE_MOBILE are kept; a negative type, or one past
		// TYPE_MOBILE, becomes TYPE_OTHER.
		return type >= ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && type <= ContactsContract.CommonDataKinds.Email.TYPE_MOBILE ? type : ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
	}
}
