/*
 * Turns the layer, layout-transition, bitmap-mutability, touch-outside and AsyncTask hooks into
 * real platform calls, where VersionCompat does nothing or throws SourcedException. The three
 * LAYER constants copy View's layer types, so callers can pass them to setLayerType and compare
 * them with getLayerType without referring to View directly.
 */
package fr.pcsoft.wdjava.compat;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.core.exception.SourcedException;

public class HoneycombCompat
				extends
				GingerbreadCompat
{
	public final static int LAYER_HARDWARE = android.view.View.LAYER_TYPE_HARDWARE;
	public final static int LAYER_NONE    = android.view.View.LAYER_TYPE_NONE;
	public final static int LAYER_SOFTWARE = android.view.View.LAYER_TYPE_SOFTWARE;

	@Override
	public void enableSoftwareLayer(View pView)
	{
		pView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public void enableHardwareLayer(View pView)
	{
		pView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public void setFinishOnTouchOutside(Activity pActivity, boolean pFinish)
	{
		pActivity.setFinishOnTouchOutside(pFinish);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public < T > void executeTask(AsyncTask pTask, T... pParams)
	{
		// Runs the task on AsyncTask's shared thread pool executor rather than through plain
		// execute as the base class does.
		pTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pParams);
	}

	@Override
	public int getLayerType(View pView)
											throws SourcedException
	{
		return pView.getLayerType();
	}

	@Override
	public void setLayerType(View pView, int pType, Paint pPaint)
											throws SourcedException
	{
		pView.setLayerType(pType, pPaint);
	}

	@Override
	public void setInMutable(BitmapFactory.Options pOptions, boolean pInMutable)
											throws SourcedException
	{
		pOptions.inMutable = pInMutable;
	}

	@Override
	public void enableLayoutTransition(ViewGroup pView)
	{
		// Creates a transition only when none is set, so a transition already configured on the
		// group, with its own animations, is kept and repeated calls change nothing.
		if (pView.getLayoutTransition() == null)
		{
			pView.setLayoutTransition(new LayoutTransition());
		}
	}

	@Override
	public void disableLayoutTransition(ViewGroup pView)
	{
		// Passing null removes any transition, including one installed before
		// enableLayoutTransition was called.
		pView.setLayoutTransition(null);
	}
}
