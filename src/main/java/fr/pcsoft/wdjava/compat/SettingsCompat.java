/*
 * Reads a secure setting as an integer to decide whether accessibility is enabled. lookupNames,
 * built at class load, supplies the setting key and the log tag.
 */
package fr.pcsoft.wdjava.compat;

import android.provider.Settings;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public class SettingsCompat
	extends JellyBeanMr1Compat
{
	private static final String[] lookupNames = {
		decrypt(toKeyChars("")),
		decrypt(toKeyChars(""))
	};

	@Override
	public boolean isAccessibilityEnabled()
	{
		// Starts at 0, so a missing setting is logged and reported as disabled; any nonzero value
		// counts as enabled, for example 1 gives true.
		int acessibilityEnabled = 0;
		try
		{
			acessibilityEnabled = Settings.Secure.getInt(Application.getInstance().getContentResolver(), lookupNames[0]);
		}
		catch (Settings.SettingNotFoundException e)
		{
			DebugLog.logException(lookupNames[1], e);
		}

		return acessibilityEnabled != 0;
	}

	private static String decrypt(char[] pValues)
	{
		// Same index-mod-5 XOR pass as the other compat classes, with keys 19, 3, 63, 9 and 46.
		for (int n = 0, nLen = pValues.length; nLen > n; ++n)
		{
			switch (n % 5)
			{
				case 0:
					pValues[n] ^= 19;
					break;
				case 1:
					pValues[n] ^= 3;
					break;
				case 2:
					pValues[n] ^= 63;
					break;
				case 3:
					pValues[n] ^= 9;
					break;
				default:
					pValues[n] ^= 46;
			}
		}
		return new String(pValues).intern();
	}

	private static char[] toKeyChars(String pChars)
	{
		char[] oChars = pChars.toCharArray();
		if (oChars.length < 2)
			oChars[0] ^= 46;
		return oChars;
	}

}
