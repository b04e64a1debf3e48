/*
 * Holds a fixed animation kind and a clamped duration.
 */
package fr.pcsoft.wdjava.ui.animation;

public class AnimationSpecImpl implements AnimationSpec {

	private int duration = 300;
	private int mode = 0;

	public AnimationSpecImpl(int mode, int duree) {
		// A duration of 0 is replaced by 300 before clamping; 10 becomes 20 and 9000 becomes 5000.
		this.duration = clampDuration(duree == 0 ? 300 : duree);
		this.mode = mode;
	}

	@Override
	public int getKind() {
		return this.mode;
	}

	@Override
	public int getDuration() {
		return this.duration;
	}

	/**
	 * 0 passes through unchanged, and anything below 20, negatives included, becomes 20.
	 */
	public final static int clampDuration(int duree) {
		if (duree == 0) {
			return duree;
		}
		if (duree < MIN_DURATION) {
			duree = MIN_DURATION;
		} else if (duree > MAX_DURATION) {
			duree = MAX_DURATION;
		}
		return duree;
	}

	@Override
	public void prepare() {}

}
