/*
 * Stand-in for org.ksoap2clone.serialization.KvmSerializable, a type of the renamed ksoap2 SOAP library
 * that the framework's ws/soap package calls and that no package registry serves: an object written as
 * an element whose children are its named properties.
 */
package org.ksoap2clone.serialization;

public interface KvmSerializable
{
	int getPropertyCount();

	Object getProperty(int index);

	String getPropertyName(int index);
}
