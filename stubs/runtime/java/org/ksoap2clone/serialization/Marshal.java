/*
 * Stand-in for org.ksoap2clone.serialization.Marshal, a type of the renamed ksoap2 SOAP library that the
 * framework's ws/soap package calls and that no package registry serves: reads and writes the text of
 * values of a mapped XSD type.
 */
package org.ksoap2clone.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public interface Marshal
{
	Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException;

	void writeInstance(XmlSerializer writer, Object instance) throws IOException;
}
