package fr.pcsoft.wdjava.ui.activite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Lance une activité depuis l'activité courante, ou dans une nouvelle tâche s'il n'y en a pas.
 */
public final class ActivityLauncher
{
	private ActivityLauncher()
	{
	}

	public static void start(Intent intent, Bundle options)
	{
		final Context contexte = ActivityTracker.getContext();
		if (ActivityTracker.getCurrentActivity() == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		contexte.startActivity(intent, options);
	}
}
