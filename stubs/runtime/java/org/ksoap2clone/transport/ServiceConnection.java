/*
 * Stand-in for org.ksoap2clone.transport.ServiceConnection, a class of the renamed ksoap2 SOAP library
 * that the framework's ws/soap package calls and that no package registry serves: one HTTP(S) POST
 * over HttpURLConnection.
 */
package org.ksoap2clone.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class ServiceConnection
{
	private final HttpURLConnection connection;

	public ServiceConnection(String url, int timeout) throws IOException
	{
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setUseCaches(false);
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestMethod("POST");
	}

	public void setHostnameVerifier(HostnameVerifier verifier)
	{
		if (connection instanceof HttpsURLConnection)
		{
			((HttpsURLConnection) connection).setHostnameVerifier(verifier);
		}
	}

	public void setSSLSocketFactory(SSLSocketFactory factory)
	{
		if (connection instanceof HttpsURLConnection)
		{
			((HttpsURLConnection) connection).setSSLSocketFactory(factory);
		}
	}

	public void setRequestProperty(String key, String value)
	{
		connection.setRequestProperty(key, value);
	}

	public OutputStream openOutputStream() throws IOException
	{
		return connection.getOutputStream();
	}

	public int getResponseCode() throws IOException
	{
		return connection.getResponseCode();
	}

	/**
	 * The response body; for an HTTP error, the error body (a SOAP fault), if any.
	 */
	public InputStream openInputStream() throws IOException
	{
		return connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
	}

	public Map<String, List<String>> getResponseProperties()
	{
		return connection.getHeaderFields();
	}

	public void disconnect()
	{
		connection.disconnect();
	}
}
