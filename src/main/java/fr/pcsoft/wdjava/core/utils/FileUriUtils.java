package fr.pcsoft.wdjava.core.utils;

import android.net.Uri;

import java.io.File;

/**
 * Adresses (Uri) des fichiers locaux.
 */
public final class FileUriUtils
{
	private FileUriUtils()
	{
	}

	/**
	 * @return l'adresse file:// du fichier
	 */
	public static Uri toUri(File file)
	{
		return Uri.fromFile(file);
	}
}
