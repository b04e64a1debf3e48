/*
 * SIP address row of a contact; it differs from ContactAddressRow only in the range of accepted
 * Android types.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Type WL ContactAdresseSIP : une adresse SIP du contact.
 */
public class WDContactAdresseSIP extends ContactAddressRow
{
	public WDContactAdresseSIP()
	{
		super();
	}

	public WDContactAdresseSIP(Cursor cursor)
	{
		super(cursor);
	}

	@Override
	protected int normalizeType(int type)
	{
		// Types from TYPE_CUSTOM to SipAddress.TYPE_OTHER are kept; a negative type, or one past
		// that bound, becomes TYPE_OTHER.
		return type >= ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && type <= ContactsContract.CommonDataKinds.SipAddress.TYPE_OTHER ? type : ContactsContract.CommonDataKinds.SipAddress.TYPE_OTHER;
	}
}
