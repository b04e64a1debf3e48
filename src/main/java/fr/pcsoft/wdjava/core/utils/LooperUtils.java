package fr.pcsoft.wdjava.core.utils;

import android.os.Looper;

/**
 * Boucle de messages du thread courant.
 */
public final class LooperUtils
{
	private LooperUtils()
	{
	}

	/**
	 * Donne une boucle de messages au thread courant s'il n'en a pas (un service Android qui
	 * rappelle un écouteur la demande au thread qui inscrit l'écouteur).
	 */
	public static void ensureLooper()
	{
		if (Looper.myLooper() == null)
		{
			Looper.prepare();
		}
	}
}
