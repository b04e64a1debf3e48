/*
 * Stand-in for org.ksoap2clone.serialization.SoapObject, a class of the renamed ksoap2 SOAP library that
 * the framework's ws/soap package calls and that no package registry serves: an element (namespace,
 * name) and its child properties in order.
 */
package org.ksoap2clone.serialization;

import java.util.ArrayList;

public class SoapObject implements KvmSerializable
{
	private final String namespace;
	private final String name;
	private final ArrayList<String> names = new ArrayList<String>();
	private final ArrayList<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name)
	{
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public String getName()
	{
		return name;
	}

	public SoapObject addProperty(String propertyName, Object value)
	{
		names.add(propertyName);
		values.add(value);
		return this;
	}

	@Override
	public int getPropertyCount()
	{
		return values.size();
	}

	@Override
	public Object getProperty(int index)
	{
		return values.get(index);
	}

	@Override
	public String getPropertyName(int index)
	{
		return names.get(index);
	}
}
