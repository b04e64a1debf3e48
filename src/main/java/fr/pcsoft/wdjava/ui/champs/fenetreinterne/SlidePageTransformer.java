/*
 * Slides pages within one position of centre. Pages at negative positions stay put, and pages at
 * positive positions are shifted back by their size times their position. A page at 0.25 on a
 * 400-wide horizontal pager moves by -100. isBalayageVertical chooses the Y axis instead of X.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class SlidePageTransformer
		implements ViewPager.PageTransformer
{
	@Override
	public void transformPage(final View view,
														final float position)
	{
		if(-1.0f<=position&&position<=1.0f)
		{
			if(champ.isBalayageVertical())
				view.setTranslationY(position<0.0f?0.0f:-view.getHeight()*position);
			else
				view.setTranslationX(position<0.0f?0.0f:-view.getWidth()*position);
		}
	}

	SlidePageTransformer(final WDChampFenetreInterne fenetreInterne)
	{
		super();
		champ=fenetreInterne;
	}

	final WDChampFenetreInterne champ;
}
