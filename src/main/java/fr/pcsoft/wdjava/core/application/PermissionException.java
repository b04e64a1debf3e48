package fr.pcsoft.wdjava.core.application;

/**
 * Permission Android refusee a l'application.
 */
public class PermissionException extends RuntimeException
{
	public PermissionException(String strMessage)
	{
		super(strMessage);
	}
}
