/*
 * Receives start and finish notifications from a FrameAnimationDrawable.
 */
package fr.pcsoft.wdjava.ui.bitmap;

public interface AnimationCallback
{
	public void onStarted(FrameAnimationDrawable pAnimation);
	public void onFinished(FrameAnimationDrawable pAnimation);
}
