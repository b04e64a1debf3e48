package fr.pcsoft.wdjava.file;

/**
 * Erreur de fichier sous le nom que lui donnent les appelants de ce paquetage :
 * c'est l'erreur de fichier de fileops, dont le code se lit aussi par getErrorCode().
 */
public class FileException extends fr.pcsoft.wdjava.fileops.FileException
{
	public FileException(String strMessage)
	{
		super(strMessage, 0);
	}

	public FileException(String strMessage, String strDetail)
	{
		super(strMessage, strDetail);
	}

	public FileException(int nCode, String strMessage)
	{
		super(strMessage, nCode);
	}

	public int getErrorCode()
	{
		return getCode();
	}
}
