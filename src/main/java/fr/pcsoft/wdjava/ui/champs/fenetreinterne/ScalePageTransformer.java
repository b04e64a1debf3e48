/*
 * Shrinks a page about its centre while it is swiped and shifts it along the swipe axis.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Réduction de la page pendant le balayage, avec un décalage vers la page voisine.
 */
public class ScalePageTransformer
	implements ViewPager.PageTransformer
{
	public void transformPage(View pView, float pPosition)
	{
		if(!(pPosition >= -1.0f || pPosition <= 1.0f))
			return;

		float h = pView.getHeight();
		float w = pView.getWidth();
		// The scale is 1 - |position|, never below 0.25, so beyond 0.75 pages away a page stays at
		// a quarter of its size.
		float scaleY = Math.max(0.25f, 1.0f - Math.abs(pPosition));
		pView.setPivotX(w * 0.5F);
		pView.setPivotY(h * 0.5F);
		// f5 and f6 are half the height and half the width lost to shrinking. Example: a
		// horizontal swipe with width 800, height 400 and position 0.5 gives scale 0.5, f5 = 100
		// and f6 = 200, so translationX is -200 + 50 = -150.
		float f5 = (1.0f - scaleY) * h / 2.0f;
		float f6 = (1.0f - scaleY) * w / 2.0f;
		if(champ.isBalayageVertical())
		{
			if(pPosition < 0.0f)
				pView.setTranslationY(f5 - f6 / 2.0f);
			else
				pView.setTranslationY(-f5 + f6 / 2.0f);
		}
		else if(pPosition < 0.0f)
			pView.setTranslationX(f6 - f5 / 2.0f);
		else
			pView.setTranslationX(-f6 + f5 / 2.0f);
		pView.setScaleX(scaleY);
		pView.setScaleY(scaleY);
	}

	public ScalePageTransformer(WDChampFenetreInterne champFenetreInterneExt)
	{
		champ = champFenetreInterneExt;
	}

	final WDChampFenetreInterne champ;
	private static final float MIN_SCALE = 0.25f;
}
