/*
 * Exception for printing errors, carrying a message and optionally a detail, both passed to
 * BaseException.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.exception.BaseException;

/**
 * Base des erreurs d'impression.
 */
public class BasePrintException extends BaseException
{
	public BasePrintException(String pMessage)
	{
		super(pMessage);
	}

	public BasePrintException(String pMessage, String pDetail)
	{
		super(pMessage, pDetail);
	}
}
