package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Le thread principal (interface) : son Handler, et l'envoi d'un traitement à exécuter sur lui.
 */
public final class ThreadUtils
{
	private static Handler ms_handler = null;

	private ThreadUtils()
	{
	}

	public static synchronized Handler getHandler()
	{
		if (ms_handler == null)
		{
			ms_handler = new Handler(Looper.getMainLooper());
		}
		return ms_handler;
	}

	public static boolean isMainThread()
	{
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Le traitement sera exécuté par la boucle du thread principal.
	 */
	public static void post(Runnable traitement)
	{
		getHandler().post(traitement);
	}
}
