package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.file.FileUtils;

/**
 * Fonctions WL de trace : une ligne par appel, dans le fichier ouvert par TraceDébut, sinon dans le
 * journal Android.
 */
public class WDAPITrace
{
	private static final String TAG = "WDTrace";
	private static File s_fichierTrace = null;

	public static synchronized void trace(WDObjet message)
	{
		String strLigne = message.getString();
		if (s_fichierTrace == null)
		{
			Log.i(TAG, strLigne);
			return;
		}
		try (FileOutputStream sortie = new FileOutputStream(s_fichierTrace, true))
		{
			sortie.write((strLigne + "\r\n").getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			Log.w(TAG, "Trace impossible dans " + s_fichierTrace + " : " + e.getMessage());
			Log.i(TAG, strLigne);
		}
	}

	/**
	 * TraceDébut(destination, fichier) : les traces suivantes s'ajoutent au fichier.
	 */
	public static synchronized void traceDebut(int nDestination, String strFichier)
	{
		s_fichierTrace = FileUtils.getFile(strFichier);
	}

	/**
	 * TraceFin() : les traces suivantes retournent au journal Android.
	 */
	public static synchronized void traceFin()
	{
		s_fichierTrace = null;
	}
}
