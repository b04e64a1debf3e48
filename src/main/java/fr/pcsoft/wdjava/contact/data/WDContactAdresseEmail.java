package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Type WL ContactAdresseEmail : une adresse email du contact.
 */
public class WDContactAdresseEmail extends ContactLabeledRow
{
	private String valeur = "";

	public WDContactAdresseEmail()
	{
		super();
	}

	public WDContactAdresseEmail(Cursor cursor)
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
	protected int normalizeType(int type)
	{
		return type >= ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && type <= ContactsContract.CommonDataKinds.Email.TYPE_MOBILE ? type : ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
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

	private void changerValeur(String s)
	{
		if (!s.equals(valeur))
		{
			valeur = s;
			modified = rowId >= 0;
		}
	}
}
