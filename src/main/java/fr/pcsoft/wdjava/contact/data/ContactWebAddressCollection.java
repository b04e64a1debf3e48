/*
 * Presents one contact's web-address rows as a cursor-backed collection of WDContactAdresseWeb.
 * Rows come from WDContact.queryData on the owning contact, and createElement(Cursor) builds one
 * element from each row. The no-argument createElement gives a blank element for additions.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;

public class ContactWebAddressCollection extends CursorCollection<WDContact, WDContactAdresseWeb>
{
	/**
	 * Five query arguments, decoded when the class loads.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	public ContactWebAddressCollection( WDContact prop )
	{
		super( prop );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdresseWeb();
	}

	@Override
	public Class<WDContactAdresseWeb> getElementClass()
	{
		return WDContactAdresseWeb.class;
	}

	@Override
	protected Cursor queryCursor( final WDContact dataSource )
	{
		// Arguments are passed in the order 3, 0, 1, 2, 4, which must match the array layout.
		return WDContact.queryData( dataSource, strings[3], strings[0], strings[1], strings[2], strings[4] );
	}

	@Override
	protected WDContactAdresseWeb createElement( Cursor cursor )
	{
		return new WDContactAdresseWeb( cursor );
	}

	/**
	 * In-place XOR of each char with this class's repeating five-char key, followed by interning.
	 */
	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x2d, 0x6b, 0x17, 0x3c, 0x31 }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	/**
	 * Arrays shorter than two chars have their first char XORed with the last key value.
	 */
	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x31;
		return keyChars;
	}

	@Override
	public int getTypeElement()
	{
		return 0x6f;
	}
}
