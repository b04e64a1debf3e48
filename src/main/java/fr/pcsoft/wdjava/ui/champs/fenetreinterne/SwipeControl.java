package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import androidx.viewpager.widget.ViewPager;

/**
 * Défilement des pages par balayage : activable, avec une transformation des pages pendant le balayage.
 */
interface SwipeControl
{
	boolean isSwipeEnabled();

	void setSwipeEnabled(boolean swipeEnabled);

	void setTransformer(ViewPager.PageTransformer transformer);
}
