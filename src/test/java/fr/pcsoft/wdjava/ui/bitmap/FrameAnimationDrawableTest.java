/*
 * Checks that FrameAnimationDrawable.fromAnimation, given -1 as the duration, copies each frame's
 * own duration from the source AnimationDrawable.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimationDrawableTest
{
	@Test
	public void uneCopieSansDureeGardeCelleDeChaqueImage()
	{
		AnimationDrawable animation=new AnimationDrawable();
		animation.addFrame(new ColorDrawable(0xFFFF0000),100);
		animation.addFrame(new ColorDrawable(0xFF0000FF),200);
		// With -1 the copy keeps 100 ms and 200 ms, the durations of the two frames, instead of
		// one shared value.
		FrameAnimationDrawable copie=FrameAnimationDrawable.fromAnimation(animation,-1,false,false,true);
		assertEquals(100,copie.getDuration(0));
		assertEquals(200,copie.getDuration(1));
	}
}
