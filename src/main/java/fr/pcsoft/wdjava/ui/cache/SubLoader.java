package fr.pcsoft.wdjava.ui.cache;

import android.graphics.drawable.Drawable;

/**
 * Chargement d'une image : run() la prépare (hors du thread principal), getDrawable() la rend.
 */
public interface SubLoader extends Runnable
{
	/**
	 * Clé d'identification de l'image chargée.
	 */
	String getKey();

	Drawable getDrawable();
}
