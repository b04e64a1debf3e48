/*
 * Provides fixed opaque colors for system color codes as SystemColor instances, each created on
 * first call and reused. Several getters share one instance: background, highlight and menu return
 * white2, defaultColor returns windowText, and control returns buttonFace. These objects are
 * distinct from ArgbColor's own white() and black() even where the values match, and isSystem
 * reports true for them.
 */
package fr.pcsoft.wdjava.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

/**
 * System color
 *
 */
public class SystemColor extends ArgbColor
{
	private static SystemColor	blackCache2 = null;
	private static SystemColor	faceCache	= null;
	private static SystemColor	shadowCache	         = null;
	private static SystemColor	threeDShadowCache	 = null;
	private static SystemColor	whiteCache2	         = null;
	private static SystemColor	navyCache	         = null;

	
	public static final SystemColor shadow()
	{
		if( shadowCache == null )
		  shadowCache = new SystemColor( 128 , 128 , 128 , 255 );
		return shadowCache;
	}
	
	public static final SystemColor background()
	{
		return white2();
	}
	
	public static final SystemColor white2()
	{
		if( whiteCache2 == null )
		  whiteCache2 = new SystemColor( 255 , 255 , 255 , 255 );
		return whiteCache2;
	}
	
	public static final SystemColor windowText()
	{
		if( blackCache2 == null )
		  blackCache2 = new SystemColor( 0 , 0 , 0 , 255 );
		return blackCache2;
	}

	public static final SystemColor control()
	{
		return buttonFace();
	}

	public static final SystemColor buttonFace()
	{
		if( faceCache == null )
		  faceCache = new SystemColor( 0xd4 , 0xd0 , 0xc8 , 255 );
		return faceCache;
	}

	public static final SystemColor activeCaption()
	{
		if( navyCache == null )
		  navyCache = new SystemColor( 0x0a , 0x24 , 0x6a , 255 );
		return navyCache;
	}
	
	public static final SystemColor highlight()
	{
		return white2();
	}

	public static final SystemColor defaultColor()
	{
		return windowText();
	}
	
	public static final SystemColor menu()
	{
		return white2();
	}

	public static final SystemColor threeDShadow()
	{
		if( threeDShadowCache == null )
		  threeDShadowCache = new SystemColor( 64 , 64 , 64 , 255 );
		return threeDShadowCache;
	}

	/**
	 * Both constructors are private, so instances only come from the getters in this class.
	 */
	private SystemColor(int argb)
	{
		super( argb );
	}

	private SystemColor( int red, int green, int blue, int alpha )
	{
		super(red, green, blue, alpha);
	}
	
	public static final ColorStateList selectedTextColors( TextView pView )
	{
		// White when the view is selected; otherwise the view's default text color as read at this
		// call, so later text color changes are not reflected.
		return new ColorStateList( new int[][]{ new int[]{  android.R.attr.state_selected } , new int[]{} } , new int[] { Color.WHITE , pView.getTextColors().getDefaultColor() } );
	}
	
	@Override
  public final boolean isSystem()
  {
	   return true;
  }

	public static ArgbColor systemColorByCode(int code)
	{
		return null;
	}

	public static ArgbColor systemColorFor(int code)
	{
		return null;
	}
}
