package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * L'activité d'une fenêtre vue hors de ce paquet : l'activité et la fenêtre qu'elle affiche.
 */
public final class ActiviteFenetre
{
	private final WDActivite activite;

	public ActiviteFenetre(WDActivite activite)
	{
		this.activite=activite;
	}

	public Activity getActivite()
	{
		return activite;
	}

	public WDFenetre getFenetre()
	{
		return activite.getFenetre();
	}
}
