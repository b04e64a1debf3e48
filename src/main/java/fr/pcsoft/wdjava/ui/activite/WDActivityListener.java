package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

/**
 * Ecouteur des événements de l'activité d'une fenêtre : chaque méthode ne fait rien par défaut.
 */
public abstract class WDActivityListener
{
	/**
	 * L'activité vient d'être terminée (finish).
	 */
	public void onFinish(Activity activite)
	{
	}
}
