/*
 * Provides real horizontal and vertical scroll checks and a screen-size lookup that can include
 * the navigation bar. getScreenSize reads the current activity's default display. With pWithNavbar
 * it calls two Display getters found by name through reflection, and on any failure it logs and
 * falls back to VersionCompat's DisplayMetrics size. Without pWithNavbar it uses Display.getSize.
 */
package fr.pcsoft.wdjava.compat;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public class IceCreamSandwichCompat
				extends
				HoneycombCompat
{
	/**
	 * Three names built once at class load by decrypt: the first is the log tag, and the second
	 * and third name the Display getters whose results fill x and y.
	 */
	private static final String[] lookupNames = {
					decrypt(toKeyChars("")),
					decrypt(toKeyChars("")),
					decrypt(toKeyChars(""))

	};

	@Override
	public final boolean canScrollHorizontally(View pView, int pDirection)
	{
		return pView.canScrollHorizontally(pDirection);
	}

	@Override
	public final boolean canScrollVertically(View pView, int pDirection)
	{
		return pView.canScrollVertically(pDirection);
	}

	@SuppressWarnings({ "deprecation" })
	@Override
	public Point getScreenSize(boolean pWithNavbar)
	{
		// With no current activity the point stays (0, 0).
		Point oReturn = new Point();
		Activity activity = ActivityTracker.getCurrentActivity();
		if (activity != null)
		{
			Display display = activity.getWindowManager().getDefaultDisplay();
			if (pWithNavbar)
			{
				try
				{
					// If either reflective call fails after x was set, the fallback returns a
					// fresh point from super, so the partial value is discarded.
					oReturn.x = (Integer) Display.class.getMethod(lookupNames[1]).invoke(display);
					oReturn.y = (Integer) Display.class.getMethod(lookupNames[2]).invoke(display);
				}
				catch (Exception e)
				{
					DebugLog.logException(lookupNames[0], e);
					return super.getScreenSize(pWithNavbar);
				}
			}
			else
			{
				display.getSize(oReturn);
			}
		}
		return oReturn;
	}

	private static String decrypt(char[] pValues)
	{
		// Each char is XORed in place with a key picked by its index mod 5; for example index 7
		// gives 7 % 5 = 2 and key 123. Applying the same pass twice restores the input.
		for (int n = 0, nLen = pValues.length; nLen > n; ++n)
		{
			switch (n % 5)
			{
				case 0:
					pValues[n] ^= 35;
					break;
				case 1:
					pValues[n] ^= 107;
					break;
				case 2:
					pValues[n] ^= 123;
					break;
				case 3:
					pValues[n] ^= 98;
					break;
				default:
					pValues[n] ^= 80;
			}
		}
		// intern makes equal results share the JVM's canonical String instance.
		return new String(pValues).intern();

	}

	private static char[] toKeyChars(String pChars)
	{
		char[] oChars = pChars.toCharArray();
		// Arrays shorter than two chars get their first char XORed with 80 before decrypt applies
		// its own keys.
		if (oChars.length < 2)
			oChars[0] ^= 80;
		return oChars;
	}

}
