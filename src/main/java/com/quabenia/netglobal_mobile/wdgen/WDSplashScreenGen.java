/*
 * Supplies fixed splash-screen settings to the runtime through IWDSplashScreen: a background image
 * and version string from the app's generated resources, a loading animation, a white background
 * and no gradient.
 */
package com.quabenia.netglobal_mobile.wdgen;

import com.quabenia.netglobal_mobile.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen
	implements IWDSplashScreen
{
	/**
	 * The message, application name and logo getters return 0 instead of a resource id.
	 */
	public int getIdMessageChargement()
	{
		return 0;
	}
	
	public int getIdImageFond()
	{
		return R.drawable.s_p_l_a_s_c_r_e_e_n________3;
	}
	
	public int getIdNomApplication()
	{
		return 0;
	}
	
	public boolean isAvecAnimationChargement()
	{
		return true;
	}
	
	public int getIdLogo()
	{
		return 0;
	}
	
	public int getModeAffichageImageFond()
	{
		return 8;
	}
	
	public int getCouleurLibelle()
	{
		return 0x008000;
	}
	
	public int getCouleurFond()
	{
		return 0xffffff;
	}
	
	public IWDDegrade getFondDegrade()
	{
		return null;
	}
	
	public int getIdInfoVersion()
	{
		return R.string.splashscreen_version;
	}
}
