package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Dessins simples.
 */
public class DrawUtils
{
	public static final int ARROW_UP=0;
	public static final int ARROW_RIGHT=1;
	public static final int ARROW_DOWN=2;
	public static final int ARROW_LEFT=3;

	/**
	 * Flèche pleine (triangle) inscrite dans le carré de côté nTaille en (nX, nY).
	 * @param nDirection ARROW_UP, ARROW_RIGHT, ARROW_DOWN ou ARROW_LEFT
	 */
	public static void drawArrow(Canvas canvas,int nX,int nY,int nTaille,int nDirection,int nCouleur,Paint paint)
	{
		Path chemin=new Path();
		float fMilieu=nTaille/2f;
		switch(nDirection)
		{
			case ARROW_UP:
				chemin.moveTo(nX,nY+nTaille);
				chemin.lineTo(nX+nTaille,nY+nTaille);
				chemin.lineTo(nX+fMilieu,nY);
				break;
			case ARROW_RIGHT:
				chemin.moveTo(nX,nY);
				chemin.lineTo(nX,nY+nTaille);
				chemin.lineTo(nX+nTaille,nY+fMilieu);
				break;
			case ARROW_LEFT:
				chemin.moveTo(nX+nTaille,nY);
				chemin.lineTo(nX+nTaille,nY+nTaille);
				chemin.lineTo(nX,nY+fMilieu);
				break;
			default:
				chemin.moveTo(nX,nY);
				chemin.lineTo(nX+nTaille,nY);
				chemin.lineTo(nX+fMilieu,nY+nTaille);
				break;
		}
		chemin.close();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(nCouleur);
		canvas.drawPath(chemin,paint);
	}

	/**
	 * Dessine l'image dans le rectangle : étirée à sa taille, ou, avec bProportions, à la plus grande
	 * taille de mêmes proportions qui y tient, centrée.
	 */
	public static void draw(Drawable image,Canvas canvas,Rect rect,boolean bProportions)
	{
		int nLargeur=image.getIntrinsicWidth();
		int nHauteur=image.getIntrinsicHeight();
		if(!bProportions || nLargeur<=0 || nHauteur<=0)
		{
			image.setBounds(rect);
		}
		else
		{
			float fEchelle=Math.min(rect.width()/(float)nLargeur,rect.height()/(float)nHauteur);
			int nX=rect.left+Math.round((rect.width()-nLargeur*fEchelle)/2);
			int nY=rect.top+Math.round((rect.height()-nHauteur*fEchelle)/2);
			image.setBounds(nX,nY,nX+Math.round(nLargeur*fEchelle),nY+Math.round(nHauteur*fEchelle));
		}
		image.draw(canvas);
	}
}
