/*
 * Defines an animation's kind and duration, plus the duration bounds (20 to 5000) and the 16 ms
 * frame delay used by the animation classes.
 */
package fr.pcsoft.wdjava.ui.animation;

public interface AnimationSpec {

	public static final int MAX_DURATION = 5000;
	public static final int DEFAULT_DURATION = 300;
	public static final int ZERO_DURATION = 0;
	public static final int DEFAULT_KIND_LIMIT = 21;
	public static final int FRAME_DELAY_MS = 16;
	public static final int MIN_DURATION = 20;

	void prepare();

	int getDuration();

	int getKind();
}
