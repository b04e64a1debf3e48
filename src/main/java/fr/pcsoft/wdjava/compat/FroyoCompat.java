/*
 * Adds external cache directory, camcorder profile and plugin-state support on top of
 * EclairCompat, replacing base versions that return null, set default encoders or call a method by
 * reflection.
 */
package fr.pcsoft.wdjava.compat;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.webkit.WebSettings;

import java.io.File;

public class FroyoCompat
				extends
				EclairCompat
{

	@Override
	public File getCacheDir(Context pView)
	{
		return pView.getExternalCacheDir();
	}

	@Override
	public void configureRecorder(MediaRecorder pRecorder, boolean pLowQuality)
	{
		// Quality starts at the low profile and switches to high only when pLowQuality is false,
		// so configureRecorder(r, true) uses QUALITY_LOW.
		int type = CamcorderProfile.QUALITY_LOW;
		if (!pLowQuality)
			type = CamcorderProfile.QUALITY_HIGH;
		pRecorder.setProfile(CamcorderProfile.get(type));
	}

	@Override
	public void setPluginState(WebSettings pSettings, boolean pEnable)
	{
		pSettings.setPluginState(pEnable ? WebSettings.PluginState.ON
																	: WebSettings.PluginState.OFF);
	}

}
