/*
 * Sends SOAP requests over HTTP with the application's user agent and the configured HTTP timeout.
 * execute hands a request's action, envelope and headers to call, which sets the XML version tag
 * and turns a NullPointerException into an IOException naming the path. execute then reports
 * parser errors through the error manager, wraps I/O errors in a WebServiceException, and logs the
 * request dump when a debug setting is on. The connection is built once in getServiceConnection
 * and reused, so setSslMode only takes effect if called before that first build.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ConfigKey;
import fr.pcsoft.wdjava.core.application.ConfigStore;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.net.http.HttpConfig;
import fr.pcsoft.wdjava.ws.WebServiceException;

import java.io.IOException;
import java.util.List;

import org.ksoap2clone.SoapEnvelope;
import org.ksoap2clone.transport.HttpTransportSE;
import org.ksoap2clone.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class SoapTransport extends HttpTransportSE
{
	private static final String[]	STRINGS		= {decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))};
	/**
	 * Stays null until the first getServiceConnection call, so getConnection returns null before
	 * any request has been sent.
	 */
	private ServiceConnection	connection	= null;
	/**
	 * Bit flags read once when the connection is built: bit 2 installs the configured hostname
	 * verifier, and any nonzero mode other than exactly 2 also installs an SSL socket factory for
	 * that mode; for example 3 gives both, 2 only the verifier, 1 only the factory, 0 neither.
	 */
	private int					sslMode		= 0;
	
	public SoapTransport(String str)
	{
		super(str,HttpConfig.getTimeout());
		String userAgent = Application.getInstance().getUserAgent();
		setUserAgent(userAgent);
	}
	
	public void execute(SoapRequest request) throws WebServiceException
	{
		try
		{
			call(request.getSoapAction(),request.getEnvelope(),request.buildHeaders());
		}
		catch(XmlPullParserException e)
		{
			// Parser failures are reported rather than thrown, so execute returns normally after
			// one.
			WDErreurManager.reportError(e.getMessage(),new String[] { Messages.formatLegacyMessage(STRINGS[5],new String[0]) });
		}
		catch(IOException e)
		{
			throw new WebServiceException(Messages.formatLegacyMessage(STRINGS[3],e.getMessage()));
		}
		finally
		{
			// Runs on success and on failure alike, so the dump is written even when the call
			// throws.
			if(ConfigStore.getBoolean(ConfigKey.DEBUG,STRINGS[4],false)) DirectoryUtils.logDebug(requestDump);
		}
	}
	
	@Override
	protected ServiceConnection getServiceConnection() throws IOException
	{
		if(connection==null)
		{
			// Gestion de la connexion SSL
			connection = super.getServiceConnection();
			if(sslMode>0)
			{
				if((sslMode&2)>0) connection.setHostnameVerifier(HttpConfig.getHostnameVerifier());
				if(sslMode!=2) connection.setSSLSocketFactory(HttpConfig.getSSLSocketFactory(sslMode));
			}
		}
		
		return connection;
	}
	
	// Surcharge la méthode pour ajouter une gestion plus fine des exceptions
	@Override
	public List call(String soapAction,SoapEnvelope envelope,List requestHeaders) throws IOException,XmlPullParserException
	{
		try
		{
			setXmlVersionTag(StringFormat.format(STRINGS[1],new String[] { STRINGS[0] }));
			// An empty action string is passed on as null.
			return super.call(StringFormat.isEmpty(soapAction)?null:soapAction,envelope,requestHeaders);
		}
		catch(NullPointerException e)
		{
			// Une NullPointerException est renvoyée sous forme d'IOException
			throw new IOException(Messages.formatLegacyMessage(STRINGS[2],getPath()));
		}
	}
	
	public final ServiceConnection getConnection()
	{
		return connection;
	}
	
	public final void setSslMode(int mode)
	{
		sslMode = mode;
	}
	
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for(int i = 0; length > i; i++)
		{
			char ch = chars[i];
			int index = i % 5;
			chars[i] = (char) (ch ^ (index != 0 ? index != 1 ? index != 2 ? index != 3 ? 5 : 92 : 117 : 75 : 81));
		}
		return new String(chars).intern();
	}
	
	private static char[] prepare(String str)
	{
		char[] chars = str.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 5;
		}
		return chars;
	}
}
