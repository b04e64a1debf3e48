package fr.pcsoft.wdjava.ui.animation;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import fr.pcsoft.wdjava.thread.ThreadUtils;

public abstract class TimedInterpolator extends LinearInterpolator implements Runnable {

	// Instant de démarrage (SystemClock.uptimeMillis), 0 si l'animation est arrêtée.
	private long startTime=0;
	private  Handler handler;
	private  int duration=0;
	private int pendingDelay=0;
		
	public TimedInterpolator() {
		this(AnimationSpec.DEFAULT_DURATION);
	}
	/**
	 * Initialise une animation d'une durée de <duration> millisecondes
	 */
	public TimedInterpolator(int duration) {
		handler=ThreadUtils.getHandler();
		setDuration(duration);
	}

	/**
	 * Démarre l'animation après le délai donné en millisecondes, si elle n'est pas déjà en cours.
	 */
	public final void startAfter(int duration) {
		pendingDelay=duration;
		if (isRunning()) {
			return;
		}
		onStart();
		startTime=SystemClock.uptimeMillis();
		handler.postDelayed(this, pendingDelay);
	}
	
	/**
	 * Remet à zéro l'état d'exécution de l'animation.
	 */
	protected void reset() {
		startTime=0;
		pendingDelay=0;
	}

	protected void onStart() {	}
	
	@Override
	public void run() {
		if (pendingDelay>0) {
			startTime=SystemClock.uptimeMillis()-AnimationSpec.FRAME_DELAY_MS; // Permet d'appliquer une première transformation correcte.
			pendingDelay=0;
		}
		float applyTransformation = getInterpolation((float)(SystemClock.uptimeMillis()-startTime)/(float)duration);
		if (applyTransformation < 1.0f) {
			if (onStep(applyTransformation)) {
				handler.postDelayed(this, AnimationSpec.FRAME_DELAY_MS);
			} else {
				reset();
			}
		} else {
			reset();
		}
	}

	protected abstract boolean onStep(float applyTransformation);
	
	public final void stopAnimation() {
		if (!isRunning()) {
			return;
		}
		handler.removeCallbacks(this);
		reset();
	};
	
	public final boolean isRunning() {
		return startTime>0;
	}

	public final void setDuration(int duree) {
		if (isRunning()){
			// Arrêt de l'animation en cours avant le changement de durée.
			stopAnimation();
		}
		this.duration=AnimationSpecImpl.clampDuration(duree);
	}


	public final int getDuration() {
		return this.duration;
	}
	public final boolean hasDuration() {
		return duration > 0;
	}
	
	/**
	 * Arrête l'animation et libère le handler.
	 */
	public void release() {
		this.stopAnimation();
		this.handler=null;
	}


}
