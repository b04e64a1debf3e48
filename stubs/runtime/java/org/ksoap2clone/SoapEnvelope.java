/*
 * Stand-in for org.ksoap2clone.SoapEnvelope, a class of the renamed ksoap2 SOAP library that the
 * framework's ws/soap package calls and that no package registry serves: the SOAP envelope, written
 * and read over org.xmlpull. A Fault in the response body is reported as an IOException.
 */
package org.ksoap2clone;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope
{
	public static final int VER11 = 110;
	public static final int VER12 = 120;
	public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	public final int version;
	public final String env;
	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version)
	{
		this.version = version;
		this.env = version == VER12 ? ENV12 : ENV11;
	}

	public void write(XmlSerializer writer) throws IOException
	{
		writer.setPrefix("i", XSI);
		writer.setPrefix("d", XSD);
		writer.setPrefix("v", env);
		writer.startTag(env, "Envelope");
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	public abstract void writeBody(XmlSerializer writer) throws IOException;

	/**
	 * Reads the envelope: bodyIn receives the first element of the body.
	 */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, env, "Envelope");
		while (parser.nextTag() == XmlPullParser.START_TAG && !"Body".equals(parser.getName()))
		{
			skip(parser);
		}
		parser.require(XmlPullParser.START_TAG, env, "Body");
		if (parser.nextTag() == XmlPullParser.START_TAG)
		{
			boolean fault = "Fault".equals(parser.getName()) && env.equals(parser.getNamespace());
			Object body = parseBody(parser);
			if (fault)
			{
				throw new IOException(faultText(body));
			}
			bodyIn = body;
		}
	}

	/**
	 * Reads the element the parser is on; leaves the parser on its end tag.
	 */
	protected abstract Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;

	protected abstract String faultText(Object fault);

	private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int depth = 1;
		while (depth > 0)
		{
			int event = parser.next();
			if (event == XmlPullParser.START_TAG)
			{
				depth++;
			}
			else if (event == XmlPullParser.END_TAG)
			{
				depth--;
			}
		}
	}
}
