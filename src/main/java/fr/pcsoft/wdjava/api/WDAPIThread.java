package fr.pcsoft.wdjava.api;

import java.util.Map;
import java.util.TreeMap;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Fonctions WL des threads : chaque thread exécute une procédure (par son nom) dans son propre
 * contexte d'appel ; ils sont retrouvés par leur nom, sans casse.
 */
public class WDAPIThread
{
	/**
	 * ThreadEtat : le thread s'exécute.
	 */
	private static final int ETAT_EN_COURS = 0;
	/**
	 * ThreadEtat : aucun thread de ce nom ne s'exécute (jamais lancé, ou terminé).
	 */
	private static final int ETAT_INEXISTANT = -1;

	private static final Map<String, Thread> ms_threads = new TreeMap<String, Thread>(String.CASE_INSENSITIVE_ORDER);
	/**
	 * Les notifications des threads persistants, par nom de thread.
	 */
	private static final Map<String, WDNotification> ms_notificationsPersistantes = new TreeMap<String, WDNotification>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Levée par ThreadFin : elle termine la procédure du thread en cours.
	 */
	private static final class FinThread extends RuntimeException
	{
	}

	public static synchronized WDObjet threadEtat(String strNom)
	{
		Thread thread = ms_threads.get(strNom);
		return new WDEntier4((thread != null && thread.isAlive()) ? ETAT_EN_COURS : ETAT_INEXISTANT);
	}

	/**
	 * ThreadExécute(nom, options, procédure) : la procédure s'exécute sur un nouveau thread de ce nom.
	 */
	public static synchronized void threadExecute(final String strNom, int nOptions, WDObjet procedure)
	{
		final WDCallback callback = WDCallback.create(procedure, -1, true);
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					callback.execute();
				}
				catch (FinThread fin)
				{
				}
				finally
				{
					finThread(strNom);
				}
			}
		}, strNom);
		ms_threads.put(strNom, thread);
		thread.start();
	}

	/**
	 * ThreadFin() : termine le thread en cours.
	 */
	public static void threadFin()
	{
		throw new FinThread();
	}

	/**
	 * ThreadPersistant(nom, notification) : le thread continue quand l'application n'a plus de
	 * fenêtre ; sa notification reste affichée jusqu'à la fin du thread.
	 */
	public static synchronized void threadPersistant(String strNom, WDObjet notification)
	{
		Thread thread = ms_threads.get(strNom);
		if (thread != null && thread.isAlive())
		{
			WDNotification notificationAndroid = notification.checkType(WDNotification.class);
			notificationAndroid.afficher(true);
			ms_notificationsPersistantes.put(strNom, notificationAndroid);
		}
	}

	/**
	 * Un thread persistant s'exécute (l'application continue sans fenêtre).
	 */
	public static synchronized boolean isThreadPersistantEnCours()
	{
		return !ms_notificationsPersistantes.isEmpty();
	}

	/**
	 * La fin d'un thread : la notification d'un thread persistant est retirée, et l'application se
	 * termine si elle n'a plus de fenêtre.
	 */
	private static synchronized void finThread(String strNom)
	{
		if (ms_threads.get(strNom) != Thread.currentThread())
		{
			return;
		}
		final WDNotification notification = ms_notificationsPersistantes.remove(strNom);
		if (notification != null)
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					notification.retirer();
					ActivityTracker.terminerSiSansActivite();
				}
			});
		}
	}
}
