/*
 * Base for one contact data row that turns itself into ContentProviderOperation builders on
 * ContactsContract.Data. Inserts carry the owning contact id and the value the subclass returns
 * from getDataValue. Updates and deletes select the stored row by rowId, and subclasses add their
 * own columns to these builders.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.cursor.CursorElement;

public abstract class ContactDataRow extends CursorElement<WDContact>
{

	protected abstract String getDataValue();

	/**
	 * Decoded once at class load: index 0 is the selection used with the row id as its single
	 * argument, and indexes 1 and 2 are the keys written on insert.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	@Override
	public ContentProviderOperation.Builder buildInsert( final long lContactId )
	{
		return ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI )
				.withValue( strings[1], Long.valueOf( lContactId ) ).withValue( strings[2], getDataValue() );
	}

	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		ContentProviderOperation.Builder builder = null;
		// A negative rowId means the row has no stored counterpart, so no builder is made and null
		// is returned; buildDelete follows the same rule.
		if ( rowId >= 0 )
		{
			builder = ContentProviderOperation.newUpdate( ContactsContract.Data.CONTENT_URI ).withSelection(
					strings[0], new String[] { String.valueOf( rowId ) } );
		}
		return builder;
	}

	@Override
	public ContentProviderOperation.Builder buildDelete()
	{
		ContentProviderOperation.Builder builder = null;
		if ( rowId >= 0 )
		{
			builder = ContentProviderOperation.newDelete( ContactsContract.Data.CONTENT_URI ).withSelection(
					strings[0], new String[] { String.valueOf( rowId ) } );
		}
		return builder;
	}

	public ContactDataRow()
	{
		super();
	}

	public ContactDataRow( Cursor cursor )
	{
		super( cursor );
	}

	/**
	 * XORs each char in place with a five-char repeating key, so char 5 reuses key[0], then
	 * returns the interned string.
	 */
	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x2a, 0x46, 0x53, 0x0d, 0x14 }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	/**
	 * Arrays shorter than two chars get their first char XORed with the last key value before
	 * decrypt runs.
	 */
	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x14;
		return keyChars;
	}
}
