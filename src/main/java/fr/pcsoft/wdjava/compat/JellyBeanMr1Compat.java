/*
 * With pWithNavbar, reports the display's real size through Display.getRealSize. It takes the
 * WindowManager from the current activity or, when none is tracked, from the application context's
 * system service named by lookupName. Without pWithNavbar it defers to the inherited
 * implementation. decrypt and toKeyChars derive lookupName once at class load.
 */
package fr.pcsoft.wdjava.compat;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

public class JellyBeanMr1Compat
				extends
				JellyBeanCompat
{

	private static final String lookupName = decrypt(toKeyChars(""));
	
	@Override
	public Point getScreenSize(boolean pWithNavbar)
	{
		if (pWithNavbar){
			Point oReturn = new Point();
			Activity activity = ActivityTracker.getCurrentActivity();
			WindowManager wm = null;
			// Falling back to the application context lets the size be read even when no activity
			// is tracked.
			if (activity != null){
				wm = activity.getWindowManager();
			}
			else {
				wm = (WindowManager) Application.getInstance().getContext().getSystemService(lookupName);
			}

			// If no WindowManager is obtained, the point is returned as (0, 0).
			if (wm != null){
				Display display = wm.getDefaultDisplay();
				display.getRealSize(oReturn);
			}

			return oReturn;
		}
		else
		return super.getScreenSize(pWithNavbar);
	}

	private static String decrypt(char[] pValues) {
		// Same index-mod-5 XOR pass as the other compat classes with its own keys; for example
		// index 4 uses 101.
		for (int nn = 0, nnLen = pValues.length; nnLen > nn; ++nn) {
			switch (nn % 5) {
			case 0:
				pValues[nn] ^= 91;
				break;
			case 1:
				pValues[nn] ^= 27;
				break;
			case 2:
				pValues[nn] ^= 94;
				break;
			case 3:
				pValues[nn] ^= 46;
				break;
			default:
				pValues[nn] ^= 101;
			}
		}
		return new String(pValues).intern();

	}

	private static char[] toKeyChars(String pChars) {
		char[] oChars = pChars.toCharArray();
		if (oChars.length < 2)
			oChars[0] ^= 101;
		return oChars;
	}

}
