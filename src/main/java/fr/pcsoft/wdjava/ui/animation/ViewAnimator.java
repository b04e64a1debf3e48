/*
 * Drives an Android view animation on a target view. The class acts as the LinearInterpolator of a
 * ProgressAnimation built around itself. showDrawable stores the drawable and starts that
 * animation on the view. release drops the drawable, the animation and the view.
 */
package fr.pcsoft.wdjava.ui.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class ViewAnimator extends LinearInterpolator {

	// Animation
	Drawable drawable;
	View targetView=null;
	private Animation animation;
	/**
	 * Bit set of the FLAG_ constants: it starts as FLAG_STARTED (2), and setHold(true) makes it
	 * 10.
	 */
	int flags=0;
	
	private final static int FLAG_HOLD = 8;
	private final static int FLAG_VISIBLE = 4;
	private final static int FLAG_STARTED = 2;
	private final static int FLAG_INITIALIZED = 1;
	
	public ViewAnimator(int duree, View vue) {
		targetView=vue;
		animation = new ProgressAnimation(this);
		// At least 10 at construction, so 0 becomes 10; setDuration below applies no such minimum.
		animation.setDuration(Math.max(10,duree));
		animation.setInterpolator(this);
		flags=FLAG_STARTED;
	}
	
	public final void showDrawable(Drawable drawable) {
		this.drawable =drawable;
		// With no target view the drawable is stored but nothing starts.
		if (targetView!= null) {
			targetView.startAnimation(animation);
		}
	}
	
	public void cancelAnimation() {
    // The null check lets this run safely after release.
    if (animation!=null){
      animation.cancel();
    }
  }
	
	public void release() {
	  drawable=null;
	  animation=null;
	  this.targetView=null;
	}

	protected void onAnimationEnd() {
	}

	public final void setDuration(int duree) {
		animation.setDuration(duree);
	}

	public final boolean hasDuration() {
		// A duration of 0 or less, as set through setDuration, counts as having no duration.
		return animation.getDuration() > 0;
	}

	public final void setHold(boolean a) {
		if (a) {
			flags |= FLAG_HOLD;
		} else {
			// Clears only the hold bit and leaves FLAG_STARTED and the other bits as they are.
			flags &= ~FLAG_HOLD;
		}
	}

	public final void setAnimationListener(Animation.AnimationListener animationListener) {
		if (animation != null) {
			animation.setAnimationListener(animationListener);
		}		
	}

}
