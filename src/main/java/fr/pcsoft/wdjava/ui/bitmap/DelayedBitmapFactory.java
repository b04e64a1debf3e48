/*
 * Turns each bitmap into a FitBitmapDrawable carrying the delay fixed at construction.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DelayedBitmapFactory
	implements BitmapDrawableFactory
{
	private long	 delay			= 0;

	@Override
	public Drawable toDrawable(Bitmap pBitmap)
	{
		return new FitBitmapDrawable( pBitmap,
									  delay );
	}

	public DelayedBitmapFactory(long pTimer)
	{
		super();
		// The delay is kept for every later toDrawable call.
		delay			= pTimer;
	}
}
