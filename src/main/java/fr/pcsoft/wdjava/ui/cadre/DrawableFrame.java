package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Cadre qui se dessine lui-même, autour d'une vue ou dans un rectangle.
 */
public abstract class DrawableFrame
{
	/**
	 * Dessine le cadre aux dimensions de la vue, ou dans le rectangle s'il est donné.
	 */
	public abstract void draw(Canvas canvas,View vue,Rect rect);

	/**
	 * Dessine le cadre dans le rectangle (x, y, largeur, hauteur), limité au rectangle de découpe s'il est donné.
	 */
	public abstract void draw(Canvas canvas,int x,int y,int largeur,int hauteur,Rect rectDecoupe);

	/**
	 * Epaisseur de la bordure, en pixels.
	 */
	public abstract int getBorderWidth();
}
