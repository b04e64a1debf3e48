package fr.pcsoft.wdjava.ui.champs.jauge;

import android.view.View;

/**
 * Jauge : une valeur entre deux bornes, dessinée par sa vue, avec l'animation éventuelle du passage d'une valeur à l'autre.
 */
public class WDJauge
{
	int borneMin;
	int borneMax;
	int valeur;
	boolean vertical;
	View gaugeView;
	GaugeAnimator animation;

	final boolean isVertical()
	{
		return vertical;
	}

	final int getProgressValue()
	{
		return valeur;
	}
}
