/*
 * Wraps a bitmap in a NinePatchDrawable whose single stretchable band is computed from the bitmap
 * size according to a split mode. toDrawable chooses the band edges, and buildPatchData encodes
 * them into a nine-patch chunk so the platform drawable stretches only that band. Mode 3 takes the
 * band from insets, and an unknown mode is reported and then handled like mode 2.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchFactory
	implements BitmapDrawableFactory
{
	private static final String INVALID_MODE_MESSAGE = decryptString(toKeyChars(""));
	private int		 mode	 = 2;
	private Rect	 insets	 = null;

	// Nine-patch chunk: 2 x-divs, 2 y-divs, 9 colours
	private static ByteBuffer buildPatchData(int pTop, int pLeft, int pBottom, int pRight)
	{
		// 84 bytes is exactly the four single bytes plus the twenty ints written below.
		ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
		buffer.put((byte) 1);
		buffer.put((byte) 2);
		buffer.put((byte) 2);
		buffer.put((byte) 9);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);

		// HORIZONTAL STRETCH
		buffer.putInt(pLeft);
		buffer.putInt(pRight);

		// VERTICAL STRETCH
		buffer.putInt(pTop);
		buffer.putInt(pBottom);

		// colours of the 9 regions
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		return buffer;
	}

	@Override
	public Drawable toDrawable(Bitmap pSrc)
	{
		int srcWidth = pSrc.getWidth();
		int srcHeight = pSrc.getHeight();

		// By default the whole bitmap stretches in both directions.
		int left = 0;
		int right = srcWidth;
		int top = 0;
		int bottom = srcHeight;
		switch (this.mode)
		{
			case 1:
			{
				// Mode 1 stretches horizontally only: a bitmap wider than 32 px gets a centred 16
				// px band, so width 100 gives 42 to 58.
				if( srcWidth>32 )
					left	= (srcWidth-16)/2;
				right	= srcWidth-left;
				break;
			}

			case 2:
			{
				// Mode 2 keeps 10 px fixed on each side when the bitmap is wider than 20 px, and
				// stretches a centred 16 px vertical band when it is taller than 32 px; 40 x 50
				// gives 10 to 30 by 17 to 33.
				if( srcWidth>20 )
					left = 10;
				if( srcHeight>32 )
				 	top 	= (srcHeight-16)/2;
				bottom	= srcHeight-top;
				right	= srcWidth-left;
				break;
			}

			case 3:
			{
				// Each inset is the fixed margin on that side; the constructor taking only the
				// mode gives empty insets, so the whole bitmap stretches.
				top		= this.insets.top;
				bottom	= srcHeight-this.insets.bottom;
				left	= this.insets.left;
				right	= pSrc.getWidth()-this.insets.right;
				break;
			}

			default:
			{
				DebugLog.reportError( INVALID_MODE_MESSAGE );
				if (srcWidth > 20)
				{
					left = 10;
				}
				if (srcHeight > 32)
				{
					top = (srcHeight - 16) / 2;
				}
				bottom = srcHeight - top;
				right = srcWidth - left;
			}
		}

		ByteBuffer buf = buildPatchData(top, left, bottom, right);
		return new NinePatchDrawable(Application.getInstance().getResources(), pSrc, buf.array(), new Rect(), null);
	}

	public NinePatchFactory(int pSplitMode)
	{
		super();
		this.mode = pSplitMode;
		if( pSplitMode==3 )
			this.insets = new Rect();
	}

	public NinePatchFactory(Rect pInsets)
	{
		super();
		this.mode	= 3;
		this.insets	= pInsets;
	}
	 private static String decryptString( char[] pChars ) { final int	length = pChars.length; final char[] auxCharArray = pChars; for(int	k = 0;	length > k;	k++) { switch( k%5 ) {case 2: auxCharArray [ k ] ^= 55; break; case 4: auxCharArray [ k ] ^= 78; break; case 3: auxCharArray [ k ] ^= 72; break; case 0: auxCharArray [ k ] ^= 125; break; case 1: auxCharArray [ k ] ^= 13; break; }	} return new String(pChars).intern();	} private static char [] toKeyChars( String pString ) {	char[] xcs = pString.toCharArray(); if( xcs.length < 2 ) xcs [ 0 ] ^= 78; return xcs;	}
}
