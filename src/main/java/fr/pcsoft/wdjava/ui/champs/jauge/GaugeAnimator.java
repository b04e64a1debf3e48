/*
 * Animates a gauge from a start value towards the owner's current progress value: each timed step
 * blends the two by the elapsed-time fraction, stores the rounded result for getCurrentValue, and
 * redraws the owner's gauge view, directly on the main thread or by posting otherwise. The start
 * value stays 0 unless setStartValue is called first.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.animation.TimedInterpolator;

final class GaugeAnimator extends TimedInterpolator {
	final WDJauge owner;
	private int startValue=0;
	private int currentValue=0;

	GaugeAnimator(WDJauge jauge) {
		super();
		owner=jauge;
		
	}
	@Override
	protected void reset() {
		super.reset();
		
		invalidateView();
	}
	private final void invalidateView() {
		if (ThreadUtils.isMainThread()) {
			owner.gaugeView.invalidate();
		} else {
			owner.gaugeView.postInvalidate();
		}
	}
	@Override
	protected boolean onStep(float pourcentageTemps) {
		// For example, at fraction 0.25 with start 20 and progress 100, this gives round(25 + 15)
		// = 40.
		currentValue=Math.round(
				(pourcentageTemps*owner.getProgressValue())+((1-pourcentageTemps)*startValue)
			);
		invalidateView();
		return true;
	}
	/**
	 * Valeur de départ de l'animation
	 * @param valeurInitiale
	 */
	final public void setStartValue(int valeurInitiale) {
		startValue=valeurInitiale;
	}
	final public int getCurrentValue() {
		return currentValue;
	}
}
