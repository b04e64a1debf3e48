package fr.pcsoft.wdjava.errors;

import fr.pcsoft.wdjava.core.exception.BaseException;

/**
 * <p>
 * Exception portant un message d'erreur.
 * </p>
 */
public class ErrorException extends BaseException
{
	//************************************************************************************/
	//* CONSTRUCTEURS																	*/
	//************************************************************************************/
	/**
	 * <em>[ Constructeur de la classe ErrorException ]</em><br/>
	 *
	 * @param p_message
	 *            <p>
	 *            Le message de l'exception.
	 *            </p>
	 */
	public ErrorException( String p_message )
	{
		super( p_message );
	}
}
