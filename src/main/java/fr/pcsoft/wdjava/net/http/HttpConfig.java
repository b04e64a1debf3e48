package fr.pcsoft.wdjava.net.http;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Réglages des connexions HTTP : délai, et erreurs SSL ignorées à la demande.
 */
public final class HttpConfig
{
	/**
	 * Délai de connexion et de lecture, en millisecondes.
	 */
	private static final int DELAI_MS = 20000;

	/**
	 * Bit du mode SSL : certificat invalide accepté.
	 */
	private static final int SSL_CERTIFICAT_IGNORE = 1;

	public static int getTimeout()
	{
		return DELAI_MS;
	}

	/**
	 * Vérificateur qui accepte un nom d'hôte différent de celui du certificat.
	 */
	public static HostnameVerifier getHostnameVerifier()
	{
		return (strHote, session) -> true;
	}

	/**
	 * Fabrique de sockets SSL : elle accepte tout certificat si le mode le demande, sinon celle par défaut.
	 */
	public static SSLSocketFactory getSSLSocketFactory(int nMode)
	{
		if ((nMode & SSL_CERTIFICAT_IGNORE) == 0)
		{
			return HttpsURLConnection.getDefaultSSLSocketFactory();
		}
		TrustManager confiance = new X509TrustManager()
		{
			@Override
			public void checkClientTrusted(X509Certificate[] chaine, String strType)
			{
			}

			@Override
			public void checkServerTrusted(X509Certificate[] chaine, String strType)
			{
			}

			@Override
			public X509Certificate[] getAcceptedIssuers()
			{
				return new X509Certificate[0];
			}
		};
		try
		{
			SSLContext contexte = SSLContext.getInstance("TLS");
			contexte.init(null, new TrustManager[] { confiance }, null);
			return contexte.getSocketFactory();
		}
		catch (GeneralSecurityException e)
		{
			return HttpsURLConnection.getDefaultSSLSocketFactory();
		}
	}
}
