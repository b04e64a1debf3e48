/*
 * Holds a contact's postal address as five separate strings rather than one value. The cursor
 * constructor fills them from the StructuredPostal columns, and the properties mapped by
 * PostalAddressPropertyMap read and write them one by one. buildInsert and buildUpdate add all
 * five columns to the operation built by the parent, while getDataValue joins the filled ones into
 * a single text.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.BaseTypes;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Type WL ContactAdressePostale : une adresse postale du contact (rue, ville, code postal, region, pays).
 */
public class WDContactAdressePostale extends ContactLabeledRow
{
	/**
	 * The order of this array must match champs: index i of one is index i of the other, both in
	 * the constructor and in withChamps.
	 */
	private static final String[] COLONNES = { StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.POSTCODE, StructuredPostal.REGION, StructuredPostal.COUNTRY };

	/**
	 * Rue, ville, code postal, region et pays, dans l'ordre de PostalAddressPropertyMap
	 */
	private final String[] champs = { "", "", "", "", "" };

	public WDContactAdressePostale()
	{
		super();
	}

	public WDContactAdressePostale(Cursor cursor)
	{
		super(cursor);
		for (int i = 0; i < COLONNES.length; i++)
		{
			String valeur = CursorUtils.getString(cursor, COLONNES[i]);
			// A missing column is stored as an empty string, so getDataValue and the setters never
			// see null.
			champs[i] = valeur != null ? valeur : "";
		}
	}

	/**
	 * @return l'adresse formatee : les champs renseignes, un par ligne
	 */
	@Override
	protected String getDataValue()
	{
		StringBuilder adresse = new StringBuilder();
		for (String champ : champs)
		{
			if (champ.length() > 0)
			{
				// Newlines go only between filled fields. A street S and a postcode P with the
				// rest empty give "S\nP", with no blank lines.
				if (adresse.length() > 0)
				{
					adresse.append('\n');
				}
				adresse.append(champ);
			}
		}
		return adresse.toString();
	}

	@Override
	protected int normalizeType(int type)
	{
		// Types from TYPE_CUSTOM to StructuredPostal.TYPE_OTHER are kept; anything outside that
		// range falls back to TYPE_OTHER.
		return type >= BaseTypes.TYPE_CUSTOM && type <= StructuredPostal.TYPE_OTHER ? type : StructuredPostal.TYPE_OTHER;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// The map gives 1 to 5 for postal fields and another value for the rest. Entry 2, for
		// instance, reads champs[1], which the constructor filled from the CITY column.
		int champ = PostalAddressPropertyMap.postalPropertyOrdinals[propriete.ordinal()];
		if (champ >= 1 && champ <= champs.length)
		{
			return new WDChaine(champs[champ - 1]);
		}
		return super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		int champ = PostalAddressPropertyMap.postalPropertyOrdinals[propriete.ordinal()];
		if (champ >= 1 && champ <= champs.length)
		{
			String s = valeur.getString();
			// As in the other rows, an unchanged value leaves the flag alone. Only a row already
			// stored (rowId of 0 or more) is flagged modified.
			if (!s.equals(champs[champ - 1]))
			{
				champs[champ - 1] = s;
				modified = rowId >= 0;
			}
		}
		else
		{
			super.setProp(propriete, valeur);
		}
	}

	@Override
	public ContentProviderOperation.Builder buildInsert(long lContactId)
	{
		return withChamps(super.buildInsert(lContactId));
	}

	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		return withChamps(super.buildUpdate());
	}

	private ContentProviderOperation.Builder withChamps(ContentProviderOperation.Builder builder)
	{
		// All five columns are written, empty ones included, so a field cleared in WL is sent as
		// an empty string on update.
		for (int i = 0; i < COLONNES.length; i++)
		{
			builder.withValue(COLONNES[i], champs[i]);
		}
		return builder;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		for (int i = 0; i < champs.length; i++)
		{
			champs[i] = "";
		}
	}
}
