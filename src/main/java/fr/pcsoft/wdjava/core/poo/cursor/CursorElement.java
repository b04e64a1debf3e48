package fr.pcsoft.wdjava.core.poo.cursor;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;

import fr.pcsoft.wdjava.core.poo.PooObject;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

/**
 * Element d'une collection lue par curseur : une ligne d'un fournisseur de contenu,
 * identifiee par son _ID (-1 pour un element pas encore enregistre).
 */
public abstract class CursorElement<T extends OperationBatch> extends PooObject
{
	/**
	 * Identifiant de la ligne, -1 si l'element n'est pas enregistre
	 */
	protected long rowId = -1;

	/**
	 * Vrai si un element enregistre a ete modifie
	 */
	protected boolean modified = false;

	public CursorElement()
	{
	}

	/**
	 * Element de la ligne courante du curseur.
	 */
	public CursorElement(Cursor cursor)
	{
		rowId = CursorUtils.getLong(cursor, BaseColumns._ID);
	}

	public long getId()
	{
		return rowId;
	}

	/**
	 * @param ownerId identifiant du proprietaire de la ligne a creer
	 */
	public abstract ContentProviderOperation.Builder buildInsert(long ownerId);

	public abstract ContentProviderOperation.Builder buildUpdate();

	public abstract ContentProviderOperation.Builder buildDelete();

	/**
	 * @return l'operation qui retire l'element enregistre de son fournisseur
	 */
	public ContentProviderOperation.Builder getOperationBuilder()
	{
		return buildDelete();
	}

	protected void copyFrom(CursorElement<T> element)
	{
		rowId = element.rowId;
		modified = element.modified;
	}

	/**
	 * @return le type WL des objets avances du framework, celui des elements des collections par curseur
	 */
	@Override
	public int getTypeVarExt()
	{
		return 111;
	}

	@Override
	public void razVariable()
	{
		modified = rowId >= 0;
	}
}
