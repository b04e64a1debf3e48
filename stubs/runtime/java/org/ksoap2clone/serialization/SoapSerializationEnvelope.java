/*
 * Stand-in for org.ksoap2clone.serialization.SoapSerializationEnvelope, a class of the renamed ksoap2 SOAP
 * library that the framework's ws/soap package calls and that no package registry serves: writes the body
 * object (nested SoapObjects, primitives, values of mapped classes through their Marshal) and reads the
 * response body back into SoapObjects and strings (or mapped values, by xsi:type).
 */
package org.ksoap2clone.serialization;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2clone.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope
{
	/** Parameters are qualified with the namespace of their parent element. */
	public boolean dotNet = false;
	/** No xsi:type is written. */
	public boolean implicitTypes = false;
	public String xsd = XSD;

	private final ArrayList<Object[]> mappings = new ArrayList<Object[]>();

	public SoapSerializationEnvelope(int version)
	{
		super(version);
	}

	public void addMapping(String namespace, String name, Class clazz, Marshal marshal)
	{
		mappings.add(new Object[] { namespace, name, clazz, marshal });
	}

	public void setOutputSoapObject(Object soapObject)
	{
		bodyOut = soapObject;
	}

	/**
	 * The mapping of the instance's class: { namespace, name, class, marshal }, all null when unmapped.
	 */
	public Object[] getInfo(Object type, Object instance)
	{
		Class clazz = type instanceof Class ? (Class) type : instance != null ? instance.getClass() : null;
		for (Object[] mapping : mappings)
		{
			if (mapping[2] == clazz)
			{
				return mapping;
			}
		}
		return new Object[4];
	}

	@Override
	public void writeBody(XmlSerializer writer) throws IOException
	{
		if (bodyOut instanceof KvmSerializable)
		{
			SoapObject body = bodyOut instanceof SoapObject ? (SoapObject) bodyOut : null;
			String namespace = body != null ? body.getNamespace() : "";
			String name = body != null ? body.getName() : bodyOut.getClass().getSimpleName();
			writer.startTag(namespace, name);
			writeObjectBody(writer, (KvmSerializable) bodyOut);
			writer.endTag(namespace, name);
		}
		else
		{
			throw new IOException("Cannot write body " + bodyOut);
		}
	}

	public void writeObjectBody(XmlSerializer writer, SoapObject obj) throws IOException
	{
		writeObjectBody(writer, (KvmSerializable) obj);
	}

	public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException
	{
		String parentNamespace = (dotNet && obj instanceof SoapObject) ? ((SoapObject) obj).getNamespace() : "";
		for (int i = 0; i < obj.getPropertyCount(); i++)
		{
			Object value = obj.getProperty(i);
			String namespace = value instanceof SoapObject && ((SoapObject) value).getNamespace() != null && !((SoapObject) value).getNamespace().isEmpty()
					? ((SoapObject) value).getNamespace() : parentNamespace;
			writer.startTag(namespace, obj.getPropertyName(i));
			writeValue(writer, value);
			writer.endTag(namespace, obj.getPropertyName(i));
		}
	}

	private void writeValue(XmlSerializer writer, Object value) throws IOException
	{
		if (value == null)
		{
			writer.attribute(XSI, "nil", "true");
			return;
		}
		if (value instanceof KvmSerializable)
		{
			writeObjectBody(writer, (KvmSerializable) value);
			return;
		}
		Object[] info = getInfo(null, value);
		// Only classes given to addMapping get an xsi:type in this stub, whereas ksoap2 maps
		// String, Integer, Long and Boolean to XSD types from the start.
		if (!implicitTypes && info[1] != null)
		{
			writer.attribute(XSI, "type", writer.getPrefix((String) info[0], true) + ":" + info[1]);
		}
		if (info[3] != null)
		{
			((Marshal) info[3]).writeInstance(writer, value);
		}
		else
		{
			writer.text(value.toString());
		}
	}

	@Override
	protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		Marshal marshal = findMarshal(parser);
		if (marshal != null)
		{
			return marshal.readInstance(parser, parser.getNamespace(), parser.getName(), null);
		}
		boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
		SoapObject obj = null;
		StringBuilder text = new StringBuilder();
		String namespace = parser.getNamespace();
		String name = parser.getName();
		for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next())
		{
			if (event == XmlPullParser.START_TAG)
			{
				if (obj == null)
				{
					obj = new SoapObject(namespace, name);
				}
				String child = parser.getName();
				obj.addProperty(child, parseBody(parser));
			}
			else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT || event == XmlPullParser.ENTITY_REF)
			{
				text.append(parser.getText());
			}
		}
		if (obj != null)
		{
			return obj;
		}
		// A text-only element comes back as a plain String in this stub, where ksoap2 gives a
		// SoapPrimitive.
		return nil ? null : text.toString();
	}

	private Marshal findMarshal(XmlPullParser parser)
	{
		String type = parser.getAttributeValue(XSI, "type");
		if (type == null)
		{
			return null;
		}
		int colon = type.indexOf(':');
		String namespace = colon > 0 ? parser.getNamespace(type.substring(0, colon)) : parser.getNamespace("");
		String name = type.substring(colon + 1);
		for (Object[] mapping : mappings)
		{
			if (name.equals(mapping[1]) && (namespace == null || namespace.equals(mapping[0])))
			{
				return (Marshal) mapping[3];
			}
		}
		return null;
	}

	@Override
	protected String faultText(Object fault)
	{
		if (!(fault instanceof SoapObject))
		{
			return String.valueOf(fault);
		}
		SoapObject obj = (SoapObject) fault;
		for (int i = 0; i < obj.getPropertyCount(); i++)
		{
			String name = obj.getPropertyName(i);
			if ("faultstring".equals(name) || "Reason".equals(name) || "Text".equals(name))
			{
				return faultText(obj.getProperty(i));
			}
		}
		return obj.getName();
	}
}
