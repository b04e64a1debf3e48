/*
 * Cuts a bitmap into equal-width vertical strips and builds a StateListDrawable from them: strip 0
 * for normal, 1 for pressed, 2 for disabled and 3 for focused. Each strip becomes a drawable
 * either through an optional inner factory or as a plain BitmapDrawable.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public class SliceStateFactory
	implements BitmapDrawableFactory
{
	private int	sliceCount	= 5;
	private BitmapDrawableFactory innerFactory = null;

	private static final String SLICE_COUNT_MESSAGE	= decryptString(toKeyChars(""));
	@Override
	public Drawable toDrawable(Bitmap pFullImage)
	{
		final StateListDrawable res	= new StateListDrawable();
		DebugLog.assertValue( sliceCount,1L,SLICE_COUNT_MESSAGE );
		// Integer division drops leftover columns: width 103 with 5 slices gives 20 px strips and
		// leaves the last 3 px unused. A slice count of 0 would throw here.
		final int	sliceWidth	= pFullImage.getWidth()/sliceCount;
		final Resources r		= Application.getInstance().getResources();
		int	i;
		for (i = 0; i < sliceCount; i++)
		{
			final Bitmap dr = Bitmap.createBitmap(pFullImage, i * sliceWidth, 0, sliceWidth, pFullImage.getHeight());

			// The inner factory lets each strip become, for example, a nine-patch instead of a
			// plain bitmap.
			final Drawable d	= innerFactory!=null?innerFactory.toDrawable(dr):new BitmapDrawable(r,dr);
			// States are added in loop order, and a StateListDrawable uses the first matching
			// entry. So pressed wins over focused, and disabled only matches once the enabled
			// entries fail. Strips from index 4 on are cut but never added.
			switch( i )
			{
				case 0:
				{
					// STATE_NORMAL
					res.addState( new int[]{ -android.R.attr.state_pressed,
											 -android.R.attr.state_focused,
											  android.R.attr.state_enabled,
											},
								  d );
					break;
				}

				case 1:
				{
					res.addState( new int[]{ android.R.attr.state_pressed,
											 android.R.attr.state_enabled
										},
								  d );
					break;
				}

				case 3:
				{
					res.addState( new int[]{ android.R.attr.state_focused,
											 android.R.attr.state_enabled
										},
								  d );
					break;
				}

				case 2:
				{
					res.addState( new int[]{ -android.R.attr.state_enabled
										},
								  d );
					break;
				}
			}
		}

		return res;
	}

	public SliceStateFactory(int sliceCount)
	{
		super();
		this.sliceCount = sliceCount;
	}

	public SliceStateFactory(int pSliceCount, BitmapDrawableFactory pInnerFactory)
	{
		this(pSliceCount);
		innerFactory	= pInnerFactory;
	}
	 private static String decryptString( char[] pChars ) { final int	length = pChars.length; final char[] auxCharArray = pChars; for(int	k = 0;	length > k;	k++) { switch( k%5 ) {case 0: auxCharArray [ k ] ^= 50; break; case 2: auxCharArray [ k ] ^= 124; break; case 3: auxCharArray [ k ] ^= 83; break; case 4: auxCharArray [ k ] ^= 67; break; case 1: auxCharArray [ k ] ^= 94; break; }	} return new String(pChars).intern();	} private static char [] toKeyChars( String pString ) {	char[] xcs = pString.toCharArray(); if( xcs.length < 2 ) xcs [ 0 ] ^= 67; return xcs;	}

}
