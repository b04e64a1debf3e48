package fr.pcsoft.wdjava.jni;

/**
 * Echec du moteur de base de données.
 */
public class WDJNIException extends Exception
{
	public WDJNIException()
	{
	}

	public WDJNIException(String strMessage)
	{
		super(strMessage);
	}
}
