/*
 * Maps version-dependent calls straight onto the platform methods for services, touch events and
 * drawables, replacing the reflective or fixed fallbacks in VersionCompat. Later compat classes
 * inherit these mappings.
 */
package fr.pcsoft.wdjava.compat;

import android.app.Notification;
import android.app.Service;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class EclairCompat
				extends VersionCompat
{

	@Override
	public void startForeground(Service pService, int pId, Notification pNotification)
	{
		pService.startForeground(pId, pNotification);
	}

	@Override
	public void stopForeground(Service pService, int pId)
	{
		// A negative id keeps the notification and zero or above removes it; for example
		// stopForeground(s, -1) passes false.
		pService.stopForeground(pId >= 0);
	}

	@Override
	public int getPointerCount(MotionEvent event)
	{
		// Returns the real pointer count, where the base class always answers 1.
		return event.getPointerCount();
	}

	@Override
	public Drawable newDrawable(Drawable.ConstantState pConstantState, Resources pResources)
	{
		return pConstantState.newDrawable(pResources);
	}
}
