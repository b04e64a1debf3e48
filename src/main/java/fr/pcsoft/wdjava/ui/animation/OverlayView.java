package fr.pcsoft.wdjava.ui.animation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.utils.EventLoop;

/**
 * Image d'une zone de l'écran posée par-dessus l'activité à la même place : une transition se joue sur elle,
 * le contenu réel se mettant à jour dessous.
 */
final class OverlayView extends ImageView
{
	Drawable drawable;

	OverlayView(Activity activite,Rect zone)
	{
		super(activite);
		View decor=activite.getWindow().getDecorView();
		Bitmap capture=Bitmap.createBitmap(Math.max(1,zone.width()),Math.max(1,zone.height()),Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(capture);
		canvas.translate(-zone.left,-zone.top);
		decor.draw(canvas);
		drawable=new BitmapDrawable(activite.getResources(),capture);
		setImageDrawable(drawable);
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(zone.width(),zone.height());
		params.leftMargin=zone.left;
		params.topMargin=zone.top;
		((ViewGroup)decor).addView(this,params);
	}

	/**
	 * Joue l'animation de sortie du type de transition donné (voir ActivityTransitions).
	 * @param nDuree durée en millisecondes
	 * @param bAttendre true : attend la fin de l'animation en traitant les messages du thread
	 */
	void playAnimation(int nAnimation,int nDuree,boolean bAttendre)
	{
		int nIdAnimation=ActivityTransitions.getAnimationResourceId(getResources(),nAnimation,false);
		if(nIdAnimation<=0)
			return;
		Animation animation=AnimationUtils.loadAnimation(getContext(),nIdAnimation);
		animation.setDuration(nDuree);
		animation.setFillAfter(true);
		startAnimation(animation);
		long lFin=SystemClock.uptimeMillis()+nDuree+1000;
		while(bAttendre && !animation.hasEnded() && SystemClock.uptimeMillis()<lFin)
		{
			try
			{
				EventLoop.processPendingEvents();
			}
			catch(Exception e)
			{
				return;
			}
		}
	}

	/**
	 * Retire l'image de l'écran.
	 */
	void detach()
	{
		clearAnimation();
		((ViewGroup)getParent()).removeView(this);
		setImageDrawable(null);
	}
}
