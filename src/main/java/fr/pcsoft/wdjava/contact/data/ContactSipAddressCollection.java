/*
 * Presents one contact's SIP-address rows as a cursor-backed collection of WDContactAdresseSIP.
 * queryCursor gets the rows from WDContact.queryData on the owning contact, and
 * createElement(Cursor) turns each row into an element. The no-argument createElement supplies a
 * blank element.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;

public class ContactSipAddressCollection extends CursorCollection<WDContact, WDContactAdresseSIP>
{
	/**
	 * Five query arguments, decoded at class load.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	public ContactSipAddressCollection( WDContact prop )
	{
		super( prop );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdresseSIP();
	}

	@Override
	public Class<WDContactAdresseSIP> getElementClass()
	{
		return WDContactAdresseSIP.class;
	}

	@Override
	protected Cursor queryCursor( WDContact dataSource )
	{
		// The order 0, 2, 3, 1, 4 differs from array order, so keep these indexes in step with the
		// array.
		return WDContact.queryData( dataSource, strings[0], strings[2], strings[3], strings[1], strings[4] );
	}

	@Override
	protected WDContactAdresseSIP createElement( Cursor cursor )
	{
		return new WDContactAdresseSIP( cursor );
	}

	/**
	 * XORs each char in place with key[i % 5], then interns the string.
	 */
	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x34, 0x59, 0x42, 0x74, 0x54 }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	/**
	 * Arrays of fewer than two chars get their first char XORed with the last key value.
	 */
	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x54;
		return keyChars;
	}

	@Override
	public int getTypeElement()
	{
		return 0x6f;
	}
}
