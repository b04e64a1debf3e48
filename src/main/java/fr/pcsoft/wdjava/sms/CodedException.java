/*
 * Exception whose getCode returns an integer that only the (int, String) constructor sets; the
 * other two constructors leave it at 0.
 */
package fr.pcsoft.wdjava.sms;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class CodedException
		extends BaseException
{
	private int priority = 0;

	public CodedException(String paramString)
	{
		super(paramString);
	}
	public CodedException(int code, String paramString)
	{
		super(paramString);
		this.priority = code;
	}
	public CodedException(String message, String beanDetails)
	{
		super(message, beanDetails);
	}
	@Override
	public int getCode()
	{
		return this.priority;
	}
}
