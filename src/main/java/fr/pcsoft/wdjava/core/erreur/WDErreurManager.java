package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Déclenchement des erreurs WL du framework : chaque appel lève une WDException portant le message
 * (suivi de ses détails, une ligne chacun), que le premier traitement qui la gère reçoit.
 */
public final class WDErreurManager
{
	private WDErreurManager()
	{
	}

	public static void raiseError(String strMessage)
	{
		throw new WDException(strMessage);
	}

	public static void signalError(String strMessage)
	{
		raiseError(strMessage);
	}

	public static void throwError(String strMessage)
	{
		raiseError(strMessage);
	}

	public static void declencherErreur(String strMessage)
	{
		raiseError(strMessage);
	}

	public static void signalerErreur(String strMessage)
	{
		raiseError(strMessage);
	}

	public static void afficherErreur(String strMessage)
	{
		raiseError(strMessage);
	}

	public static void reportError(String strMessage)
	{
		raiseError(strMessage);
	}

	public static void raise(String strMessage)
	{
		raiseError(strMessage);
	}

	/**
	 * Le premier élément est le message, les suivants ses détails.
	 */
	public static void throwErrorWithDetails(String[] tabMessage)
	{
		raiseError(String.join("\n", tabMessage));
	}

	/**
	 * Erreur WL de code donné : ses détails, une ligne chacun, puis le code.
	 */
	public static void raiseError(int nCode, String[] tabDetails)
	{
		raiseError(String.join("\n", tabDetails) + "\n" + nCode);
	}

	public static void reportError(String strMessage, String[] tabDetails)
	{
		raiseError(strMessage + "\n" + String.join("\n", tabDetails));
	}

	public static void signalerErreur(String strMessage, String[] tabDetails)
	{
		reportError(strMessage, tabDetails);
	}

	/**
	 * Erreur WL née d'une exception Java : une WDException passe telle quelle, une autre devient la cause.
	 */
	public static void raiseException(Exception e)
	{
		if (e instanceof WDException)
		{
			throw (WDException) e;
		}
		throw new WDException(e.getMessage(), e);
	}

	public static void reportError(Exception e)
	{
		raiseException(e);
	}

	public static void handleError(Exception e)
	{
		raiseException(e);
	}

	/**
	 * Erreur constatée sans interrompre le traitement : elle est seulement tracée.
	 */
	public static void logError(String strMessage)
	{
		DebugLog.reportError(strMessage);
	}
}
