package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/**
 * Traces de mise au point du framework : les assertions et vérifications qui échouent
 * écrivent leur message dans le journal Android, sans interrompre le traitement.
 */
public final class DebugLog
{
	private static final String TAG = "DebugLog";

	private DebugLog()
	{
	}

	private static void echec(String strMessage)
	{
		Log.e(TAG, strMessage == null ? "" : strMessage);
	}

	public static void assertTrue(boolean bCondition, String strMessage)
	{
		if (!bCondition)
		{
			echec(strMessage);
		}
	}

	public static void assertFalse(boolean bCondition, String strMessage)
	{
		assertTrue(!bCondition, strMessage);
	}

	public static void check(boolean bCondition, String strMessage)
	{
		assertTrue(bCondition, strMessage);
	}

	/**
	 * Trace le message si la condition est fausse.
	 */
	public static void log(boolean bCondition, String strMessage)
	{
		assertTrue(bCondition, strMessage);
	}

	public static void assertNull(Object obj, String strMessage)
	{
		assertTrue(obj == null, strMessage);
	}

	public static void assertNotNull(Object obj, String strMessage)
	{
		assertTrue(obj != null, strMessage);
	}

	public static void checkNotNull(Object obj, String strMessage)
	{
		assertTrue(obj != null, strMessage);
	}

	public static void assertSame(Object obj1, Object obj2, String strMessage)
	{
		assertTrue(obj1 == obj2, strMessage);
	}

	public static void assertInstance(Object obj, Class<?> classe, String strMessage)
	{
		assertTrue(classe.isInstance(obj), strMessage);
	}

	/**
	 * Vérifie que la chaîne n'est pas vide.
	 */
	public static void verifier(String str, String strMessage)
	{
		assertTrue(str != null && str.length() > 0, strMessage);
	}

	public static void assertAtLeast(long nValeur, long nMin, String strMessage)
	{
		assertTrue(nValeur >= nMin, strMessage);
	}

	public static void assertGreater(long nValeur, long nMin, String strMessage)
	{
		assertTrue(nValeur > nMin, strMessage);
	}

	/**
	 * Vérifie que la valeur vaut au moins nMin (elle sert ensuite de diviseur ou de nombre d'éléments).
	 */
	public static void assertValue(long nValeur, long nMin, String strMessage)
	{
		assertTrue(nValeur >= nMin, strMessage);
	}

	public static void checkEquals(long nValeur, long nAttendu, String strMessage)
	{
		assertTrue(nValeur == nAttendu, strMessage);
	}

	/**
	 * Trace le message en mise au point si la valeur ne dépasse pas le seuil (identifiant non trouvé).
	 */
	public static void debug(int nValeur, int nSeuil, String strMessage)
	{
		if (nValeur <= nSeuil)
		{
			Log.d(TAG, strMessage == null ? "" : strMessage);
		}
	}

	public static void fail(String strMessage)
	{
		echec(strMessage);
	}

	public static void reportError(String strMessage)
	{
		echec(strMessage);
	}

	public static void warning(String strMessage)
	{
		Log.w(TAG, strMessage == null ? "" : strMessage);
	}

	public static void log(String strMessage)
	{
		Log.i(TAG, strMessage == null ? "" : strMessage);
	}

	public static void logMessage(String strMessage)
	{
		log(strMessage);
	}

	public static void log(String strMessage, Throwable e)
	{
		Log.w(TAG, strMessage == null ? "" : strMessage, e);
	}

	public static void logException(Throwable e)
	{
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public static void logException(String strMessage, Throwable e)
	{
		Log.e(TAG, strMessage == null ? "" : strMessage, e);
	}

	public static void logError(String strMessage, Throwable e)
	{
		logException(strMessage, e);
	}

	public static void error(String strMessage, Throwable e)
	{
		logException(strMessage, e);
	}
}
