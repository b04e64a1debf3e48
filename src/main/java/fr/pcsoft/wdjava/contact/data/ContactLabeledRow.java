/*
 * Extends the data row with a type code and a label. Both are read from the cursor, exposed as
 * PROP_TYPE and PROP_ETIQUETTE, and written into both the insert and the update builder. Changes
 * go through setType and setLabel, which mark the row as modified only when it already has a
 * stored rowId. Subclasses decide through normalizeType how raw type codes are mapped.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

public abstract class ContactLabeledRow extends ContactDataRow
{

	protected abstract int normalizeType( int type );

	/**
	 * Column keys: index 0 holds the type and index 1 the label, used alike by the cursor
	 * constructor and by both builders.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	protected String label = "";
	protected int type = 0;

	@Override
	public void setProp( final EWDPropriete numProp, final WDObjet valeur )
	{
		switch ( numProp )
		{
			case PROP_ETIQUETTE:
				setLabel( valeur.getString() );
				break;
			case PROP_TYPE:
				setType( valeur.getInt() );
				break;
			default:
				super.setProp( numProp, valeur );
				break;
		}
	}

	@Override
	public void setProp( final EWDPropriete nPropriete, int prop )
	{
		// This int overload handles only PROP_TYPE; every other property goes to the parent
		// overload.
		switch ( nPropriete )
		{
			case PROP_TYPE:
				setType( prop );
				break;
			default:
				super.setProp( nPropriete, prop );
				break;
		}
	}

	private int getType()
	{
		return type;
	}

	@Override
	public WDObjet getProp( EWDPropriete nIdProp )
	{
		switch ( nIdProp )
		{
			case PROP_ETIQUETTE:
				return new WDChaine( getLabel() );
			case PROP_TYPE:
				return new WDEntier4( getType() );
		}
		return super.getProp( nIdProp );
	}

	public ContactLabeledRow()
	{
		super();
	}

	public ContactLabeledRow( Cursor cursor )
	{
		super( cursor );
		// The raw type from the cursor passes through normalizeType before being kept, and
		// copyFrom normalizes the copied type the same way.
		type = normalizeType( CursorUtils.getInt( cursor, strings[0] ) );
		label = CursorUtils.getString( cursor, strings[1] );
	}

	protected void copyFrom( ContactLabeledRow element )
	{
		super.copyFrom( element );
		type = normalizeType( element.type );
		label = element.label;
	}

	private final void setLabel( final String s )
	{
		// An equal value leaves modified untouched, so setting the same label twice never marks
		// the row. A different value sets modified to rowId >= 0: rowId 7 gives true and rowId -1
		// gives false.
		if ( !label.equals( s ) )
		{
			label = s;
			modified = rowId >= 0;
		}
	}

	@Override
	public void setProp( EWDPropriete nPropriete, String sProp )
	{
		switch ( nPropriete )
		{
			case PROP_ETIQUETTE:
				setLabel( sProp );
				break;
			default:
				super.setProp( nPropriete, sProp );
				break;
		}
	}

	private void setType( final int nType )
	{
		// Same rule as setLabel: setType(2) when type is already 2 changes nothing, and a new
		// value flags the row only if it is stored.
		if ( type != nType )
		{
			type = nType;
			modified = rowId >= 0;
		}
	}

	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		return super.buildUpdate().withValue( strings[0], type ).withValue( strings[1], label );
	}

	@Override
	public ContentProviderOperation.Builder buildInsert( final long lContactId )
	{
		return super.buildInsert( lContactId ).withValue( strings[0], type ).withValue( strings[1], label );
	}

	@Override
	public void release()
	{
		label = null;
	}

	private final String getLabel()
	{
		return label;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		// After the parent reset, type and label go back to the same defaults as the field
		// initializers.
		type = 0;
		label = "";

	}

	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x1b, 0x6c, 0x1c, 0x66, 0x4c }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x4c;
		return keyChars;
	}
}
