/*
 * Flips each page in place while it is swiped, keeping it pinned over the visible slot and
 * shrinking it. The page turns about X for vertical swiping and about Y otherwise, and only pages
 * less than half a page from the centre stay visible.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Retournement de la page pendant le balayage (translation, mise à l'échelle, rotation).
 */
class FlipPageTransformer
	implements ViewPager.PageTransformer
{
	public void transformPage(View pView, float pPosition)
	{
		if(!(pPosition >= -1.0f && pPosition <= 1.0f))
			return;

		float depth = -1.0f * Math.abs(pPosition);
		// scaleX is 1 - |position|, so a page shrinks to nothing as it reaches a neighbouring
		// slot.
		float scaleX = 1.0f + depth;
		pView.setCameraDistance(fr.pcsoft.wdjava.ui.utils.DimensionUtils.convert(2000.0f, 2));
		if((double)pPosition < 0.5D && (double)pPosition > -0.5D)
			pView.setVisibility(View.VISIBLE);
		else
			pView.setVisibility(View.INVISIBLE);
		ViewGroup viewgroup = (ViewGroup)pView.getParent();
		if(champ.isBalayageVertical())
		{
			// The parent's scroll offset minus the view's top cancels the pager's own sliding, so
			// every page stays stacked over the visible slot.
			pView.setTranslationY((float)viewgroup.getScrollY() - (float)pView.getTop());
			float f2;
			// At positions 0 and 1 the page is drawn at full size rather than shrunk.
			if(pPosition == 0.0f || pPosition == 1.0f)
				f2 = 1.0f;
			else
				f2 = scaleX;
			pView.setScaleX(f2);
			pView.setScaleY(f2);
			// The angle is ±(360 - 180·|position|). For example, 0.25 gives -315 and -0.25 gives
			// 315, while 0 gives a full 360 turn, which looks the same as no turn.
			float f3 = -180f * (scaleX + 1.0f);
			if(pPosition <= 0.0f)
				f3 = 180f * (scaleX + 1.0f);
			pView.setRotationX(f3);
			return;
		}
		// The horizontal branch repeats the vertical steps on the X translation and the Y
		// rotation.
		pView.setTranslationX(viewgroup.getScrollX() - pView.getLeft());
		float f4;
		if(pPosition == 0.0f || pPosition == 1.0f)
			f4 = 1.0f;
		else
			f4 = scaleX;
		pView.setScaleX(f4);
		pView.setScaleY(f4);
		float f5 = -180f * (scaleX + 1.0f);
		if(pPosition <= 0.0f)
			f5 = 180f * (scaleX + 1.0f);
		pView.setRotationY(f5);
	}

	private FlipPageTransformer(WDChampFenetreInterne pChamp)
	{
		champ = pChamp;
	}

	FlipPageTransformer(WDChampFenetreInterne pChamp, InitWindowRunnable pUnused)
	{
		this(pChamp);
	}


	final WDChampFenetreInterne champ;
}
