package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Rotation de la page autour d'un bord (le haut ou le bas pour la rotation en X
 * et la droite ou la gauche pour la rotation en Y).
 */
public class PivotRotateTransformer
	implements ViewPager.PageTransformer
{
	public void transformPage(View pView, float pPosition)
	{
		if(pPosition >= -1.0f && pPosition <= 1.0f)
		{
			if(champ.isBalayageVertical())
			{
				pView.setPivotY(pPosition <= 0.0f ? pView.getHeight() : 0.0f);
				pView.setPivotX(pView.getWidth() * 0.5F);
				pView.setRotationX(-90.0f * pPosition);
			} else
			{
				pView.setPivotX(pPosition >= 0.0f ? 0.0f : pView.getWidth());
				pView.setPivotY(pView.getHeight() * 0.5F);
				pView.setRotationY(90.0f * pPosition);
			}
		}
	}

	public PivotRotateTransformer(WDChampFenetreInterne champFenetreInterneExt)
	{
		champ = champFenetreInterneExt;
	}

	final WDChampFenetreInterne champ;
}
