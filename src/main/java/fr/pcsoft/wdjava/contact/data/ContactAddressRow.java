/*
 * Holds the single text value of a contact address row. The cursor constructor reads it from the
 * DATA1 column, and the properties flagged in AddressProtocolPropertyMap read and write it.
 * Everything else goes to ContactLabeledRow. The shown subclasses (email, SIP, web) only supply
 * normalizeType.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Une adresse du contact (email, SIP, site web) : sa valeur et son étiquette.
 */
public abstract class ContactAddressRow extends ContactLabeledRow
{
	private String valeur = "";

	public ContactAddressRow()
	{
		super();
	}

	public ContactAddressRow(Cursor cursor)
	{
		super(cursor);
		valeur = CursorUtils.getString(cursor, ContactsContract.Data.DATA1);
	}

	@Override
	protected String getDataValue()
	{
		return valeur;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// A property whose entry in AddressProtocolPropertyMap is 1 is the address itself; any
		// other property is handled by the parent.
		if (AddressProtocolPropertyMap.addressProtocolPropertyOrdinals[propriete.ordinal()] == 1)
		{
			return new WDChaine(valeur);
		}
		return super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (AddressProtocolPropertyMap.addressProtocolPropertyOrdinals[propriete.ordinal()] == 1)
		{
			changerValeur(valeur.getString());
		}
		else
		{
			super.setProp(propriete, valeur);
		}
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		valeur = "";
	}

	private void changerValeur(String s)
	{
		// Setting the same text again changes nothing. A new value flags the row modified only if
		// it is already stored (rowId of 0 or more).
		if (!s.equals(valeur))
		{
			valeur = s;
			modified = rowId >= 0;
		}
	}
}
