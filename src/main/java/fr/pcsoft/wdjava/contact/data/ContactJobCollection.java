/*
 * Presents one contact's job rows as a cursor-backed collection of WDContactEmploi. queryCursor
 * asks WDContact.queryData for the owning contact's rows with nine arguments, and
 * createElement(Cursor) wraps each row. The no-argument createElement yields a blank element for
 * new entries.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;

public class ContactJobCollection extends CursorCollection<WDContact, WDContactEmploi>
{
	/**
	 * Nine query arguments, decoded at class load.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	public ContactJobCollection( WDContact prop )
	{
		super( prop );
	}

	@Override
	public Class<WDContactEmploi> getElementClass()
	{
		return WDContactEmploi.class;
	}

	@Override
	protected WDContactEmploi createElement( final Cursor cursor )
	{
		return new WDContactEmploi( cursor );
	}

	@Override
	protected Cursor queryCursor( WDContact dataSource )
	{
		// The array is passed in the order 6, 3, 4, 2, 5, 1, 7, 0, 8; reordering the array means
		// rewriting these indexes.
		return WDContact.queryData( dataSource, strings[6], strings[3], strings[4], strings[2], strings[5],
				strings[1], strings[7], strings[0], strings[8] );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactEmploi();
	}

	/**
	 * Each char is XORed in place with key[i % 5] of this class's own key, and the result is
	 * interned.
	 */
	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x69, 0x5d, 0x11, 0x2b, 0x21 }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	/**
	 * A one-char array has its only char XORed with the last key value before decoding.
	 */
	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x21;
		return keyChars;
	}

	@Override
	public int getTypeElement()
	{
		return 0x6f;
	}
}
