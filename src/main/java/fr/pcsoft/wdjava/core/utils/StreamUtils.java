package fr.pcsoft.wdjava.core.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copie et fermeture de flux.
 */
public final class StreamUtils
{
	private StreamUtils()
	{
	}

	/**
	 * Ferme le flux s'il existe ; une erreur de fermeture est ignorée.
	 */
	public static void closeQuietly(Closeable flux)
	{
		if (flux != null)
		{
			try
			{
				flux.close();
			}
			catch (IOException e)
			{
				// fermeture impossible : le flux n'est plus utilisé
			}
		}
	}

	public static void close(Closeable flux)
	{
		closeQuietly(flux);
	}

	/**
	 * Écrit tout le flux (laissé ouvert) dans le fichier, qu'il remplace.
	 */
	public static void copyToFile(InputStream flux, File fichier) throws IOException
	{
		final OutputStream sortie = new FileOutputStream(fichier);
		try
		{
			final byte[] buffer = new byte[8192];
			int nLu;
			while ((nLu = flux.read(buffer)) > 0)
			{
				sortie.write(buffer, 0, nLu);
			}
		}
		finally
		{
			sortie.close();
		}
	}

	public static void writeToFile(InputStream flux, File fichier) throws IOException
	{
		copyToFile(flux, fichier);
	}
}
