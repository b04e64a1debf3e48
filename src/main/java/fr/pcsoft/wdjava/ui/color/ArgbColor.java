/*
 * Wraps a single packed ARGB int and supplies shared named colors. Each named getter creates its
 * instance on first call and returns that same object afterwards. fromArgb translates the integer
 * codes it lists into those shared instances or SystemColor ones. getValue returns the stored
 * value unchanged, while getIndex passes it through ColorUtils.swapRedBlue.
 */
package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

/**
 * ARGB Color.
 * 
 */
public class ArgbColor implements ColorSource
{				
	public static final int GRAY = -7829368;

	/**
	 * This is a separate instance from the one black() caches, so identity comparisons between
	 * them fail even though both hold the same value.
	 */
	public static final ArgbColor BLACK = new ArgbColor(Color.BLACK);
	
	private static ArgbColor blackCache = null;
	private static ArgbColor whiteCache = null;
	private static ArgbColor redCache = null;
	private static ArgbColor silverCache = null;
	private static ArgbColor blueCache = null;
	private static ArgbColor cyanCache = null;
	private static ArgbColor magentaCache = null;
	private static ArgbColor transparentCache = null;
	private static ArgbColor yellowCache = null;
	private static ArgbColor greenCache = null;
	private static ArgbColor grayCache = null;
	private static ArgbColor darkGrayCache = null;
	private static ArgbColor orangeCache = null;
	private static ArgbColor pinkCache = null;

	/**
	 * Starts as opaque black; both constructors overwrite it.
	 */
	private int argbValue = Color.BLACK;

	public static final ArgbColor black()
	{
		if( blackCache == null )
		  blackCache = new ArgbColor( Color.BLACK );
		return blackCache; 
	}
	
	public static final ArgbColor magenta()
	{
		if( magentaCache == null )
		  magentaCache = new ArgbColor( Color.MAGENTA );
		return magentaCache;
	}

	public static final ArgbColor orange()
	{
		if( orangeCache == null )
		 orangeCache = new ArgbColor( 0xffffc800 );
		return orangeCache; 
	}

	public static final ArgbColor pink()
	{
		if( pinkCache == null )
		 pinkCache = new ArgbColor( 0xffffafaf );
		return pinkCache;
	}

	public static final ArgbColor darkGray()
	{
		// Packs to 0xFF808080, the same RGB that fromArgb code 8421504 (0x808080) selects.
		if( darkGrayCache == null )
		 darkGrayCache = new ArgbColor( 128 , 128, 128 , 255 );
		return darkGrayCache; 
	}
	
	public static final ArgbColor gray()
	{
	  if( grayCache == null )
		grayCache = new ArgbColor( GRAY );
	  return grayCache;
	}

	public static final ArgbColor green()
	{
		if( greenCache == null )
		 greenCache = new ArgbColor( Color.GREEN );
		return greenCache;
	}

	public static final ArgbColor yellow()
	{
		if( yellowCache == null )
		 yellowCache = new ArgbColor( Color.YELLOW );
		return yellowCache;
	}

	public static final ArgbColor transparent()
	{
		if( transparentCache == null )
		  transparentCache = new ArgbColor( Color.TRANSPARENT );
		return transparentCache;
	}


	public static final ArgbColor cyan()
	{
		if( cyanCache == null )
		 cyanCache = new ArgbColor( Color.CYAN );
		return cyanCache;
	}

	public static final ArgbColor blue()
	{
		if( blueCache == null )
		 blueCache = new ArgbColor( Color.BLUE );
		return blueCache;
	}

	public static final ArgbColor silver()
	{
		if( silverCache == null )
		  silverCache = new ArgbColor( 192 , 192, 192 , 255 );
		return silverCache;
	}

	public static final ArgbColor red()
	{
		if( redCache == null )
		  redCache = new ArgbColor( Color.RED );
		return redCache;
	}

	public static final ArgbColor white()
	{
		if( whiteCache == null )
		  whiteCache = new ArgbColor( Color.WHITE );
		return whiteCache;
	}
	
	public ArgbColor(int red, int green, int blue, int alpha)
	{
		// Each component is masked to 8 bits before shifting, so out-of-range inputs wrap, e.g.
		// red 256 becomes 0; (192,192,192,255) packs to 0xFFC0C0C0.
		argbValue = ((alpha & 0xFF ) << 24 |
    	        (red & 0xFF)  << 16 |
    	        (green & 0xFF)<<  8 |
    	        (blue & 0xFF) <<  0);
	}
	
	public ArgbColor( int rgb )
	{
		// The int is stored as given with no alpha forced, so 0x00FF0000 is treated as fully
		// transparent.
		this.argbValue = rgb;
	}

	public int getRed()
	{
		return Color.red(argbValue);
	}
	
	public int getGreen()
	{
		return Color.green(argbValue);
	}
	
	public int getBlue()
	{
		return Color.blue(argbValue);
	}

	@Override
	public int getValue()
	{
		return argbValue;
	}
	
	@Override
	public boolean isTransparent() 
	{
		// True only when alpha is 0, whatever the RGB bits are, as with transparent(), which is
		// built from Color.TRANSPARENT.
		return ( ColorUtils.getAlpha( argbValue ) == 0 );
	}
	
	// Codes are BGR (red is 0x0000FF); most negative codes select system colors
	public static final ArgbColor fromArgb(int code)
	{
		// Unlisted codes return null, so callers must handle a missing color; code 255 gives red()
		// and 16711680 gives blue(). Code 0 returns black() while -16777215 returns the separate
		// BLACK constant.
		ArgbColor c;
		switch (code)
		{
			case -150994944 :
				c = SystemColor.defaultColor();
				break;

			case -150994943 :
				c = SystemColor.control();
				break;

			case -1 :
				c = transparent();
				break;

			case 0 :
				c = black();
				break;

			case -251658240 :
			case -243269632 :
				c = SystemColor.white2();
				break;

			case -234881024 :
				c = SystemColor.buttonFace();
				break;

			case -218103808 :
				c = SystemColor.shadow();
				break;

			case -209715200 :
				c = SystemColor.threeDShadow();
				break;

			case -201326592 :
				c = SystemColor.windowText();
				break;

			case -192937984 :
				c = SystemColor.menu();
				break;

			case -184549376 :
				c = SystemColor.activeCaption();
				break;

			case -176160768 :
				c = SystemColor.highlight();
				break;

			case -167772160 :
				c = SystemColor.windowText();
				break;

			case -159383552 :
				c = SystemColor.buttonFace();
				break;

			case -16777215 :
				c = BLACK;
				break;

			case 255 :
				c = red();
				break;

			case 65280 :
				c = green();
				break;

			case 65535 :
				c = yellow();
				break;

			case 8421504 :
				c = darkGray();
				break;

			case 12632256 :
				c = silver();
				break;

			case 16711680 :
				c = blue();
				break;

			case 16711935 :
				c = magenta();
				break;

			case 16776960 :
				c = cyan();
				break;

			case 16777215 :
				c = white();
				break;

			default :
				c = null;
				break;
		}
		return c;
	}
	
	@Override
	public int getIndex()
	{
		return ColorUtils.swapRedBlue( argbValue );
	}

	
    @Override
    public boolean isSystem()
    {
	    // SystemColor overrides this to return true.
	    return false;
    }

	@Override
	public int hashCode()
	{
		// Colors with equal packed values hash equally.
		return argbValue;
	}
	
}
