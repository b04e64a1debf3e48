/*
 * Answers the native library directory from the application's ApplicationInfo instead of throwing
 * SourcedException as the base class does.
 */
package fr.pcsoft.wdjava.compat;

import android.content.pm.ApplicationInfo;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.exception.SourcedException;

public class GingerbreadCompat
				extends
				FroyoCompat
{
	@Override
	public String getNativeLibraryDir()
											throws SourcedException
	{
		// Stays an empty string when getApplicationInfo returns null, so callers get a non-null
		// result in that case.
		String sReturn = "";
		ApplicationInfo infos = Application.getInstance().getContext().getApplicationInfo();
		if (infos != null)
			sReturn = infos.nativeLibraryDir;
		return sReturn;
	}

}
