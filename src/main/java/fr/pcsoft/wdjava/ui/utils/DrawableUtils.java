package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Dessin d'un Drawable dans un rectangle.
 */
public class DrawableUtils
{
	/**
	 * @param bProportions true : l'image garde ses proportions et est centrée dans le rectangle ; false : elle le remplit
	 */
	public static void draw(Drawable drawable,Canvas canvas,Rect rect,boolean bProportions)
	{
		int nLargeur=drawable.getIntrinsicWidth();
		int nHauteur=drawable.getIntrinsicHeight();
		if(bProportions && nLargeur>0 && nHauteur>0)
		{
			float fEchelle=Math.min(rect.width()/(float)nLargeur,rect.height()/(float)nHauteur);
			int nL=Math.round(nLargeur*fEchelle),nH=Math.round(nHauteur*fEchelle);
			int nX=rect.left+(rect.width()-nL)/2,nY=rect.top+(rect.height()-nH)/2;
			drawable.setBounds(nX,nY,nX+nL,nY+nH);
		}
		else
		{
			drawable.setBounds(rect);
		}
		drawable.draw(canvas);
	}
}
