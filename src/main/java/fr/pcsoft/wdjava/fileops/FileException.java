/*
 * Exception for file operations that carries an integer error code, which stays 0 when it is built
 * from a tag and a message.
 */
package fr.pcsoft.wdjava.fileops;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class FileException extends BaseException
{
	private int code = 0;

	public FileException(String message, int code)
	{
		super(message);
		this.code = code;
	}

	public FileException(String tag, String message)
	{
		super(tag, message);
	}

	@Override
	public int getCode()
	{
		return code;
	}

}
