/*
 * Stand-in for org.ksoap2clone.serialization.PropertyInfo, a class of the renamed ksoap2 SOAP library
 * that the framework's ws/soap package calls and that no package registry serves: the classes of the
 * primitive property types.
 */
package org.ksoap2clone.serialization;

public class PropertyInfo
{
	public static final Class INTEGER_CLASS = Integer.class;
	public static final Class LONG_CLASS = Long.class;
	public static final Class STRING_CLASS = String.class;
}
