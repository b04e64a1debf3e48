package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Notification du changement d'adapter d'un ViewPager.
 */
interface PagerAdapterChangeListener
{
	/**
	 * Receives the adapter being replaced and the one replacing it.
	 */
	void onAdapterChanged(PagerAdapter oldAdapter,
												PagerAdapter newAdapter);
}
