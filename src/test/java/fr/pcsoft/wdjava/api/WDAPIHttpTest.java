/*
 * Posts a four-field form to a local HTTP server and checks the fields it recorded. It then sends
 * to a page the server lacks, and finally sends with the server stopped. WDAPIHttp keeps the form
 * named FORM between calls, so the same form is sent three times. HTTPDonneResultat reads the
 * result of the send just made.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import stubs.http.HttpStandIn;

/**
 * A form posted as the app posts its token, against the HTTP stand-in.
 */
public class WDAPIHttpTest
{
	@Test
	public void formulairePosteAuStandIn() throws Exception
	{
		HttpStandIn serveur = new HttpStandIn(0, null);
		serveur.start();
		String strURL = "http://127.0.0.1:" + serveur.getPort() + "/receiveToken.php";
		WDAPIHttp.HTTPCreeFormulaire("FORM");
		WDAPIHttp.HTTPAjouteParametre("FORM", "type", new WDChaineA("Android"));
		WDAPIHttp.HTTPAjouteParametre("FORM", "uid", new WDChaineA("7c41e0b95d2a3f86"));
		WDAPIHttp.HTTPAjouteParametre("FORM", "version", new WDChaineA("15"));
		// The token holds an accent and the characters + & =, so it only reaches the server
		// unchanged if the body is encoded.
		WDAPIHttp.HTTPAjouteParametre("FORM", "token", new WDChaineA("jeton é+&="));
		try
		{
			assertTrue(WDAPIHttp.HTTPEnvoieFormulaire("FORM", strURL, 2, "").getBoolean());
			assertEquals("1", WDAPIHttp.HTTPDonneResultat(2).getString());
			Map<String, String> attendu = new LinkedHashMap<String, String>();
			attendu.put("type", "Android");
			attendu.put("uid", "7c41e0b95d2a3f86");
			attendu.put("version", "15");
			attendu.put("token", "jeton é+&=");
			// Map equality ignores order, so this checks that the first recorded token holds
			// exactly these four fields and values.
			assertEquals(attendu, serveur.tokens().get(0));
			// A page that the server does not have: it answered (404), so the call succeeds.
			assertTrue(WDAPIHttp.HTTPEnvoieFormulaire("FORM", strURL.replace("receiveToken", "inconnue"), 2, "").getBoolean());
			// The 404 answer gives an empty result even though the send itself succeeded.
			assertEquals("", WDAPIHttp.HTTPDonneResultat(2).getString());
		}
		finally
		{
			serveur.stop();
		}
		// With the server stopped the send returns false and the result is empty. The error info
		// names the URL that failed.
		assertFalse(WDAPIHttp.HTTPEnvoieFormulaire("FORM", strURL, 2, "").getBoolean());
		assertEquals("", WDAPIHttp.HTTPDonneResultat(2).getString());
		assertTrue(WDAPIVM.erreurInfo().getString().contains(strURL));
	}
}
