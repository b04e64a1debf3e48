package fr.pcsoft.wdjava.ui.activite;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.Application;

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
			}

			@Override
			public void onActivityStarted(Activity activite)
			{
			}

			@Override
			public void onActivityPaused(Activity activite)
			{
			}

			@Override
			public void onActivityStopped(Activity activite)
			{
			}

			@Override
			public void onActivitySaveInstanceState(Activity activite, Bundle etat)
			{
			}
		});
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
