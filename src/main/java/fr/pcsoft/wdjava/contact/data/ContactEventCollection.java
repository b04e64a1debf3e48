/*
 * Presents one contact's event rows as a cursor-backed collection of WDContactEvenement. Rows come
 * from WDContact.queryData on the owning contact, and createElement(Cursor) builds one element per
 * row. The no-argument createElement gives an empty element.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;

public class ContactEventCollection extends CursorCollection<WDContact, WDContactEvenement>
{

	/**
	 * Five query arguments, decoded when the class is loaded.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	public ContactEventCollection( WDContact prop )
	{
		super( prop );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactEvenement();
	}

	@Override
	public Class<WDContactEvenement> getElementClass()
	{
		return WDContactEvenement.class;
	}

	@Override
	protected Cursor queryCursor( final WDContact dataSource )
	{
		// Arguments go to queryData in the order 4, 0, 1, 2, 3, not in array order.
		return WDContact.queryData( dataSource, strings[4], strings[0], strings[1], strings[2], strings[3] );
	}

	@Override
	protected WDContactEvenement createElement( Cursor cursor )
	{
		return new WDContactEvenement( cursor );
	}

	/**
	 * In-place XOR with a repeating five-char key, so each char i uses key[i % 5], followed by
	 * interning.
	 */
	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x05, 0x3e, 0x4c, 0x11, 0x73 }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	/**
	 * Only arrays shorter than two chars are changed here: the first char is XORed with the last
	 * key value.
	 */
	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x73;
		return keyChars;
	}

	@Override
	public int getTypeElement()
	{
		return 0x6f;
	}
}
