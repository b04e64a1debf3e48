package fr.pcsoft.wdjava.file;

import java.io.File;

import android.database.Cursor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.core.application.Application;

/**
 * Fichiers multimédias et galerie du téléphone (MediaStore).
 */
public final class MediaFileUtils
{
	private MediaFileUtils()
	{
	}

	/**
	 * Vrai si le fichier est déjà un média de la galerie (connu de MediaStore par son chemin).
	 */
	public static boolean isKnownMedia(File fichier)
	{
		final Cursor curseur = Application.getInstance().getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[] {MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[] {fichier.getAbsolutePath()}, null);
		if (curseur == null)
		{
			return false;
		}
		try
		{
			return curseur.moveToFirst();
		}
		finally
		{
			curseur.close();
		}
	}

	/**
	 * Le type MIME du fichier d'après son extension ("image/jpeg"...), "" s'il n'est pas connu.
	 */
	public static String getMimeType(File fichier)
	{
		final String strNom = fichier.getName();
		final int nPoint = strNom.lastIndexOf('.');
		final String strType = (nPoint >= 0) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(strNom.substring(nPoint + 1).toLowerCase()) : null;
		return (strType != null) ? strType : "";
	}
}
