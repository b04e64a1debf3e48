/*
 * Stand-in for org.ksoap2clone.HeaderProperty, a class of the renamed ksoap2 SOAP library that the
 * framework's ws/soap package calls and that no package registry serves: an HTTP header (name, value).
 */
package org.ksoap2clone;

public class HeaderProperty
{
	private final String key;
	private final String value;

	public HeaderProperty(String key, String value)
	{
		this.key = key;
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}
}
