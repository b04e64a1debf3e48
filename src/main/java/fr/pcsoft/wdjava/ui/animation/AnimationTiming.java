/*
 * Lets callers check whether an animation runs and read its duration.
 */
package fr.pcsoft.wdjava.ui.animation;

public interface AnimationTiming {

	boolean isRunning();

	int getDuration();
}
