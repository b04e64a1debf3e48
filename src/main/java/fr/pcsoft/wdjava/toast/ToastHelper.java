/*
 * Wraps the toast arguments in a ToastTask and hands it to ThreadUtils.post, so the toast is built
 * and shown in ToastTask.run rather than here.
 */
package fr.pcsoft.wdjava.toast;

import fr.pcsoft.wdjava.thread.ThreadUtils;

public class ToastHelper
{
	public static final void show(String message,int duration,int gravityVertical,int gravityHorizontal)
	{
		ThreadUtils.post(new ToastTask(message,duration,gravityVertical,gravityHorizontal));
	}
}
