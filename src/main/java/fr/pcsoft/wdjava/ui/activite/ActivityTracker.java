package fr.pcsoft.wdjava.ui.activite;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Bundle;

import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * L'activité au premier plan et son contexte.
 * Les activités de l'application sont suivies de leur création à leur destruction ; la dernière
 * reprise (onResume) qui ne se termine pas est l'activité courante.
 */
public class ActivityTracker
{
	private static final List<Activity> ms_activites = new ArrayList<Activity>();
	private static android.app.Application ms_application = null;
	/**
	 * Les activités démarrées (visibles) ; à 0, l'application est en arrière-plan.
	 */
	private static int ms_nDemarrees = 0;
	private static boolean ms_bArrierePlan = false;

	/**
	 * Suit les activités de cette application Android (appelé par l'activité de lancement).
	 */
	public static void suivre(android.app.Application application)
	{
		if (ms_application == application)
		{
			return;
		}
		ms_application = application;
		ms_activites.clear();
		ms_nDemarrees = 0;
		ms_bArrierePlan = false;
		application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
		{
			@Override
			public void onActivityCreated(Activity activite, Bundle etat)
			{
				ms_activites.remove(activite);
				ms_activites.add(activite);
			}

			@Override
			public void onActivityResumed(Activity activite)
			{
				ms_activites.remove(activite);
				ms_activites.add(activite);
			}

			@Override
			public void onActivityDestroyed(Activity activite)
			{
				ms_activites.remove(activite);
				if (activite.isFinishing())
				{
					terminerSiSansActivite();
				}
			}

			/**
			 * Au premier plan après l'arrière-plan : le code d'activation du projet.
			 */
			@Override
			public void onActivityStarted(Activity activite)
			{
				ms_nDemarrees++;
				WDProjet projet = Application.getInstance().getProject();
				if (ms_bArrierePlan && projet != null)
				{
					ms_bArrierePlan = false;
					projet.trtActivationApplication();
				}
			}

			@Override
			public void onActivityPaused(Activity activite)
			{
			}

			/**
			 * La dernière activité visible s'arrête (hors changement de configuration) : le code de
			 * désactivation du projet (l'application passe en arrière-plan).
			 */
			@Override
			public void onActivityStopped(Activity activite)
			{
				ms_nDemarrees--;
				WDProjet projet = Application.getInstance().getProject();
				if (ms_nDemarrees == 0 && !activite.isChangingConfigurations() && projet != null)
				{
					ms_bArrierePlan = true;
					projet.trtDesactivationApplication();
				}
			}

			@Override
			public void onActivitySaveInstanceState(Activity activite, Bundle etat)
			{
			}
		});
	}

	/**
	 * L'application se termine quand sa dernière activité est détruite, sauf si un thread
	 * persistant continue : le code de terminaison du projet s'exécute.
	 */
	public static void terminerSiSansActivite()
	{
		WDProjet projet = Application.getInstance().getProject();
		if (ms_activites.isEmpty() && !WDAPIThread.isThreadPersistantEnCours() && projet != null)
		{
			ms_bArrierePlan = false;
			projet.trtTerminaisonProjet();
		}
	}

	public static Activity getCurrentActivity()
	{
		for (int i = ms_activites.size() - 1; i >= 0; i--)
		{
			if (!ms_activites.get(i).isFinishing())
			{
				return ms_activites.get(i);
			}
		}
		return null;
	}

	public static Context getContext()
	{
		Activity activite = getCurrentActivity();
		return (activite != null) ? activite : Application.getInstance().getContext();
	}
}
