package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Bordure et fond dessinés derrière une vue.
 */
public abstract class Bordure
{
	/**
	 * Dessine la bordure aux dimensions de la vue, ou dans le rectangle s'il est donné.
	 */
	public abstract void dessiner(Canvas canvas,View vue,Rect rect);

	public abstract void setCouleurFond(int nCouleur);

	/**
	 * Libère les ressources de dessin de la bordure.
	 */
	public abstract void liberer();
}
