/*
 * Holds a contact's postal addresses as a cursor-backed collection of WDContactAdressePostale,
 * queried through WDContact.queryData. Each read returns a separate object built by reflection and
 * filled with the type, the label and five address properties of the stored element. Inserts
 * accept a GeoAddress by first copying the same seven properties into a new
 * WDContactAdressePostale.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.geo.GeoAddress;

public class ContactPostalAddressCollection extends CursorCollection<WDContact, WDContactAdressePostale>
{

	/**
	 * Index 9 names the class that get instantiates and index 10 is the message logged when that
	 * fails; the rest are query arguments.
	 */
	private static final String[] strings = new String[] { decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ),
			decrypt( toKeyChars( "" ) ) };

	public ContactPostalAddressCollection( WDContact prop )
	{
		super( prop );
	}

	@Override
	protected Cursor queryCursor( final WDContact dataSource )
	{
		// Nine entries reach queryData in the order 2, 5, 1, 8, 7, 3, 4, 6, 0.
		return WDContact.queryData( dataSource, strings[2], strings[5], strings[1], strings[8], strings[7],
				strings[3], strings[4], strings[6], strings[0] );
	}

	@Override
	public WDObjet get( final int i )
	{
		WDObjet item = super.get( i );

		// When checkType yields null the item is not a postal address and is returned as it is.
		final WDContactAdressePostale poEmail = item.checkType( WDContactAdressePostale.class );
		if ( poEmail != null )
		{
			// Un nouvel objet est créé et rempli à chaque appel de get
			try
			{
				// forName or newInstance fails if the class cannot be found or has no accessible
				// no-argument constructor. The catch then logs the error and get falls back to the
				// stored item.
				final WDObjet copy = ( WDObjet )Class.forName( strings[9] ).newInstance();

				copy.setProp( EWDPropriete.PROP_TYPE, poEmail.getProp( EWDPropriete.PROP_TYPE ) );
				copy.setProp( EWDPropriete.PROP_ETIQUETTE, poEmail.getProp( EWDPropriete.PROP_ETIQUETTE ) );

				copy.setProp( EWDPropriete.PROP_VILLE, poEmail.getProp( EWDPropriete.PROP_VILLE ) );
				copy.setProp( EWDPropriete.PROP_PAYS, poEmail.getProp( EWDPropriete.PROP_PAYS ) );
				copy.setProp( EWDPropriete.PROP_REGION, poEmail.getProp( EWDPropriete.PROP_REGION ) );
				copy.setProp( EWDPropriete.PROP_CODEPOSTAL, poEmail.getProp( EWDPropriete.PROP_CODEPOSTAL ) );
				copy.setProp( EWDPropriete.PROP_RUE, poEmail.getProp( EWDPropriete.PROP_RUE ) );

				return copy;
			}
			catch ( Exception e )
			{
				DebugLog.logError( strings[10], e );
			}
		}

		return item;
	}

	// Une adresse géographique est convertie en WDContactAdressePostale avant d'être ajoutée
	@Override
	public void insert( WDObjet element, WDObjet sourceElement, final int nPosition )
	{
		final GeoAddress poEmail = element.checkType( GeoAddress.class );
		if ( poEmail != null )
		{
			// The GeoAddress is read through its WDObjet view, and element is replaced, so
			// super.insert receives the contact address and not the geographic one.
			final WDObjet address = ( WDObjet )poEmail;
			final WDContactAdressePostale poContactAddr = new WDContactAdressePostale();
			element = poContactAddr;

			poContactAddr.setProp( EWDPropriete.PROP_TYPE, address.getProp( EWDPropriete.PROP_TYPE ) );
			poContactAddr.setProp( EWDPropriete.PROP_ETIQUETTE, address.getProp( EWDPropriete.PROP_ETIQUETTE ) );

			poContactAddr.setProp( EWDPropriete.PROP_VILLE, address.getProp( EWDPropriete.PROP_VILLE ) );
			poContactAddr.setProp( EWDPropriete.PROP_PAYS, address.getProp( EWDPropriete.PROP_PAYS ) );
			poContactAddr.setProp( EWDPropriete.PROP_REGION, address.getProp( EWDPropriete.PROP_REGION ) );
			poContactAddr.setProp( EWDPropriete.PROP_CODEPOSTAL, address.getProp( EWDPropriete.PROP_CODEPOSTAL ) );
			poContactAddr.setProp( EWDPropriete.PROP_RUE, address.getProp( EWDPropriete.PROP_RUE ) );
		}

		// Elements of any other type reach super.insert unchanged.
		super.insert( element, sourceElement, nPosition );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdressePostale();
	}

	@Override
	public Class<WDContactAdressePostale> getElementClass()
	{
		return WDContactAdressePostale.class;
	}

	@Override
	protected WDContactAdressePostale createElement( Cursor cursor )
	{
		return new WDContactAdressePostale( cursor );
	}

	/**
	 * Same in-place XOR decoding as the other classes, using this class's own five-char key.
	 */
	private static String decrypt( char[] keyChars )
	{
		for ( int i = 0, len = keyChars.length; i < len; ++i )
		{
			keyChars[i] ^= new char[] { 0x2b, 0x2f, 0x12, 0x66, 0x26 }[i % 5];
		}
		return new String( keyChars ).intern();
	}

	/**
	 * An array shorter than two chars has its first char XORed with the last key value.
	 */
	private static char[] toKeyChars( String s )
	{
		char[] keyChars = s.toCharArray();
		if ( keyChars.length < 2 )
			keyChars[0] ^= 0x26;
		return keyChars;
	}

	@Override
	public int getTypeElement()
	{
		return 0x6f;
	}
}
