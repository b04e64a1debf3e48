/*
 * Fades pages by their distance from centre: alpha is 1 minus the absolute position, so 0.5 gives
 * half opacity; pages beyond ±1 are untouched.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class AlphaPageTransformer
		implements ViewPager.PageTransformer
{
	@Override
	public void transformPage(final View view,
														final float position)
	{
		if(-1.0f<=position&&position<=1.0f)
			view.setAlpha(1.0f-Math.abs(position));
	}

	AlphaPageTransformer()
	{
		super();
	}
}
