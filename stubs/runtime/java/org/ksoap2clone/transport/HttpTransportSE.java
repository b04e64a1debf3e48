/*
 * Stand-in for org.ksoap2clone.transport.HttpTransportSE, a class of the renamed ksoap2 SOAP library that
 * the framework's ws/soap package calls and that no package registry serves: posts the serialized
 * envelope over HTTP and reads the response envelope.
 */
package org.ksoap2clone.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2clone.HeaderProperty;
import org.ksoap2clone.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE
{
	private final String url;
	private final int timeout;
	private String userAgent = null;
	private String xmlVersionTag = "";
	/** The text of the last request sent. */
	public String requestDump = null;

	public HttpTransportSE(String url, int timeout)
	{
		this.url = url;
		this.timeout = timeout;
	}

	public void setUserAgent(String userAgent)
	{
		this.userAgent = userAgent;
	}

	public void setXmlVersionTag(String xmlVersionTag)
	{
		this.xmlVersionTag = xmlVersionTag != null ? xmlVersionTag : "";
	}

	public String getPath()
	{
		try
		{
			return new URL(url).getPath();
		}
		catch (IOException e)
		{
			return url;
		}
	}

	protected ServiceConnection getServiceConnection() throws IOException
	{
		return new ServiceConnection(url, timeout);
	}

	/**
	 * Sends the envelope and reads the response into it; returns the response headers.
	 */
	public List call(String soapAction, SoapEnvelope envelope, List requestHeaders) throws IOException, XmlPullParserException
	{
		byte[] request = serialize(envelope);
		// This stub keeps the request text on every call, while ksoap2 fills requestDump only when
		// its debug flag is set.
		requestDump = new String(request, StandardCharsets.UTF_8);
		ServiceConnection connection = getServiceConnection();
		try
		{
			if (userAgent != null)
			{
				connection.setRequestProperty("User-Agent", userAgent);
			}
			if (envelope.version == SoapEnvelope.VER12)
			{
				connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8" + (soapAction != null ? ";action=\"" + soapAction + "\"" : ""));
			}
			else
			{
				connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
				connection.setRequestProperty("SOAPAction", "\"" + (soapAction != null ? soapAction : "") + "\"");
			}
			if (requestHeaders != null)
			{
				for (Object header : requestHeaders)
				{
					connection.setRequestProperty(((HeaderProperty) header).getKey(), ((HeaderProperty) header).getValue());
				}
			}
			try (OutputStream out = connection.openOutputStream())
			{
				out.write(request);
			}
			int status = connection.getResponseCode();
			InputStream in = connection.openInputStream();
			if (in == null)
			{
				throw new IOException("HTTP " + status);
			}
			try
			{
				XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
				parser.setInput(in, null);
				envelope.parse(parser);
			}
			finally
			{
				in.close();
			}
			List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
			for (Map.Entry<String, List<String>> entry : connection.getResponseProperties().entrySet())
			{
				for (String value : entry.getValue())
				{
					responseHeaders.add(new HeaderProperty(entry.getKey(), value));
				}
			}
			return responseHeaders;
		}
		finally
		{
			connection.disconnect();
		}
	}

	private byte[] serialize(SoapEnvelope envelope) throws IOException, XmlPullParserException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(xmlVersionTag.getBytes(StandardCharsets.UTF_8));
		XmlSerializer writer = XmlPullParserFactory.newInstance().newSerializer();
		writer.setOutput(out, "UTF-8");
		envelope.write(writer);
		writer.flush();
		return out.toByteArray();
	}
}
