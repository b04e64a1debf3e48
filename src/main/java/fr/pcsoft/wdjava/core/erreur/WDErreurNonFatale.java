package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur non fatale WL : sous gestion automatique des erreurs, elle interrompt le traitement
 * sans être une exception WL.
 */
public class WDErreurNonFatale extends RuntimeException
{
	private final int m_nCode;

	public WDErreurNonFatale(int nCode, String strMessage)
	{
		super(strMessage == null ? "" : strMessage);
		m_nCode = nCode;
	}

	/**
	 * Le code de l'erreur, en texte.
	 */
	public String getErrorCode()
	{
		return Integer.toString(m_nCode);
	}
}
