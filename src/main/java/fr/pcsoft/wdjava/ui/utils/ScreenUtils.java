/*
 * Reads the screen density in dots per inch from the system display metrics.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;

/**
 * Caractéristiques de l'écran.
 */
public class ScreenUtils
{
	public static int getDensityDpi()
	{
		return Resources.getSystem().getDisplayMetrics().densityDpi;
	}
}
