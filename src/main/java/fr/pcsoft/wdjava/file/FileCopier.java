package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.utils.StreamUtils;

/**
 * Copie de fichiers.
 */
public final class FileCopier
{
	private FileCopier()
	{
	}

	/**
	 * Copie le fichier source dans le fichier destination ; une destination qui existe déjà n'est
	 * remplacée que si bEcraser. bCopie est mis à Vrai une fois la copie faite.
	 */
	public static void copy(File source, File destination, WDBooleen bCopie, boolean bEcraser) throws IOException
	{
		if (destination.exists() && !bEcraser)
		{
			throw new IOException("Le fichier " + destination.getPath() + " existe déjà");
		}
		final InputStream flux = new FileInputStream(source);
		try
		{
			StreamUtils.copyToFile(flux, destination);
		}
		finally
		{
			flux.close();
		}
		bCopie.setValeur(true);
	}
}
