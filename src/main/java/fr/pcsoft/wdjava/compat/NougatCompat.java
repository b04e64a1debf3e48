/*
 * Decides whether an activity is floating by invoking a no-argument method found by reflection on
 * the activity's runtime class and named by lookupName. lookupName is derived once at class load
 * by decrypt and toKeyChars.
 */
package fr.pcsoft.wdjava.compat;

import android.app.Activity;

public class NougatCompat extends LollipopCompat
{
	private static final String	lookupName				= decrypt(toKeyChars(""));

	@Override
	public boolean isFloatingActivity(Activity pActivity)
	{
		try
		{
			return (Boolean) pActivity.getClass().getMethod(lookupName).invoke(pActivity);
		}
		catch (Exception e)
		{
			// Any failure, such as a missing method, a null result or a non-Boolean result, yields
			// false, the same answer the base class gives.
			return false;
		}
	}

	private static String decrypt(char[] pValues)
	{
		for (int nn = 0, nnLen = pValues.length; nnLen > nn; ++nn)
		{
			switch (nn % 5)
			{
				case 0:
					pValues[nn] ^= 60;
					break;
				case 1:
					pValues[nn] ^= 27;
					break;
				case 2:
					pValues[nn] ^= 59;
					break;
				case 3:
					pValues[nn] ^= 25;
					break;
				default:
					pValues[nn] ^= 42;
			}
		}
		return new String(pValues).intern();

	}

	private static char[] toKeyChars(String pChars)
	{
		char[] oChars = pChars.toCharArray();
		if (oChars.length < 2)
			oChars[0] ^= 42;
		return oChars;
	}

}
