package fr.pcsoft.wdjava.sms;

import java.util.ArrayList;
import java.util.List;

import android.content.BroadcastReceiver;

import fr.pcsoft.wdjava.core.application.Application;

/**
 * Les récepteurs d'accusés d'envoi de SMS encore inscrits : release() les désinscrit tous.
 */
final class ResourceReleaser
{
	private static final List<BroadcastReceiver> ms_recepteurs = new ArrayList<BroadcastReceiver>();

	private ResourceReleaser()
	{
	}

	static synchronized void inscrire(BroadcastReceiver recepteur)
	{
		ms_recepteurs.add(recepteur);
	}

	/**
	 * Désinscrit le récepteur s'il est encore inscrit.
	 */
	static synchronized void desinscrire(BroadcastReceiver recepteur)
	{
		if (ms_recepteurs.remove(recepteur))
		{
			Application.getInstance().getContext().unregisterReceiver(recepteur);
		}
	}

	static synchronized void release()
	{
		for (BroadcastReceiver recepteur : new ArrayList<BroadcastReceiver>(ms_recepteurs))
		{
			desinscrire(recepteur);
		}
	}
}
