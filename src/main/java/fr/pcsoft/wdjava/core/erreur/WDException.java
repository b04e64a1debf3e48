package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur WL déclenchée par le framework : elle remonte jusqu'au premier bloc qui la traite.
 * La dernière exception déclenchée reste l'exception courante jusqu'à reset().
 */
public class WDException extends RuntimeException
{
	private static WDException s_exceptionCourante = null;

	public WDException(String strMessage)
	{
		this(strMessage, null);
	}

	public WDException(String strMessage, Throwable cause)
	{
		super(strMessage == null ? "" : strMessage, cause);
		s_exceptionCourante = this;
	}

	/**
	 * L'exception déclenchée en dernier et non encore traitée, ou null.
	 */
	public static WDException getExceptionCourante()
	{
		return s_exceptionCourante;
	}

	/**
	 * Fin du traitement d'une exception : il n'y a plus d'exception courante.
	 */
	public static void reset()
	{
		s_exceptionCourante = null;
	}
}
