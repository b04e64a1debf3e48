package fr.pcsoft.wdjava.contact;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.poo.cursor.OperationBatch;

/**
 * Type WL Contact : un contact du carnet d'adresses Android, dont les donnees (adresses,
 * emplois, evenements...) sont lues par ses collections.
 */
public abstract class WDContact extends OperationBatch
{
	/**
	 * Identifiant du contact, -1 s'il n'est pas enregistre
	 */
	protected long id = -1;

	/**
	 * Lit les lignes de donnees d'un type du contact.
	 *
	 * @param contact le contact
	 * @param mimeType le type des donnees (ContactsContract.Data.MIMETYPE)
	 * @param columns les colonnes lues
	 * @return le curseur sur les lignes, null si le contact n'est pas enregistre
	 */
	public static Cursor queryData(WDContact contact, String mimeType, String... columns)
	{
		if (contact == null || contact.id < 0)
		{
			return null;
		}
		return Application.getInstance().getContentResolver().query(ContactsContract.Data.CONTENT_URI, columns,
			ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
			new String[] { String.valueOf(contact.id), mimeType }, null);
	}
}
