package fr.pcsoft.wdjava.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation de la vue d'un ViewAnimator : la vue apparaît en fondu, puis la fin est signalée à l'animateur.
 */
final class ProgressAnimation extends Animation
{
	private final ViewAnimator animator;
	private boolean fini=false;

	ProgressAnimation(ViewAnimator animator)
	{
		this.animator=animator;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,Transformation t)
	{
		t.setAlpha(interpolatedTime);
		if(interpolatedTime>=1f && !fini)
		{
			fini=true;
			animator.onAnimationEnd();
		}
	}

	@Override
	public void start()
	{
		fini=false;
		super.start();
	}
}
