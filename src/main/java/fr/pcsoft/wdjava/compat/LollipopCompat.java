/*
 * Implements decor-view elevation removal and status bar coloring with platform calls, where the
 * base class leaves both empty.
 */
package fr.pcsoft.wdjava.compat;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LollipopCompat
				extends
				JellyBeanMr1Compat
{

	@Override
	public void removeElevation(Activity pActivity)
	{
		Window window = pActivity.getWindow();
		// A missing window or decor view makes the call do nothing.
		View view = window != null ? window.getDecorView() : null;
		if (view != null)
		{
			// The view's Z is elevation plus translation Z, so both are reset to 0 and outline
			// clipping is turned off.
			view.setElevation(0.0f);
			view.setZ(0.0f);
			view.setClipToOutline(false);
		}
	}

	@Override
	public void setStatusBarColor(Window pWindow, int pColor)
	{
		// -2 : couleur non redéfinie
		if (pColor == -2)
		{
			// Clearing the flag hands the status bar background back to the system, so a color set
			// earlier is no longer drawn by this window.
			pWindow.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
		else
		{
			pWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// The flag is added first because the window paints the status bar color only while it
			// draws system bar backgrounds.
			pWindow.setStatusBarColor(pColor);
		}
	}

}
