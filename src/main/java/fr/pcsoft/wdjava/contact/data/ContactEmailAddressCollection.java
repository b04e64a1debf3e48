/*
 * Presents one contact's email-address rows as a cursor-backed collection of
 * WDContactAdresseEmail. queryCursor fetches the rows through WDContact.queryData on the owning
 * contact, and createElement(Cursor) wraps each row. The no-argument createElement supplies a
 * blank element.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;

public class ContactEmailAddressCollection extends CursorCollection<WDContact, WDContactAdresseEmail>
{
	/**
	 * Query arguments, decoded at class load by decrypt and toKeyChars.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	public ContactEmailAddressCollection( WDContact prop )
	{
		super( prop );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdresseEmail();
	}

	@Override
	public Class<WDContactAdresseEmail> getElementClass()
	{
		return WDContactAdresseEmail.class;
	}

	@Override
	protected Cursor queryCursor( final WDContact dataSource )
	{
		// The entries reach queryData in the order 4, 1, 2, 0, 3, so any change to the array needs
		// these indexes changed too.
		return WDContact.queryData( dataSource, strings[4], strings[1], strings[2], strings[0],
				strings[3] );
	}

	@Override
	protected WDContactAdresseEmail createElement( Cursor cursor )
	{
		return new WDContactAdresseEmail( cursor );
	}

	/**
	 * XORs each char in place with this class's five-char key, repeating every five chars, and
	 * interns the result.
	 */
	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x2d, 0x5e, 0x52, 0x34, 0x7b }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x7b;
		return keyChars;
	}

	@Override
	public int getTypeElement()
	{
		// Returns the same constant as the other contact collections in this package.
		return 0x6f;
	}
}
