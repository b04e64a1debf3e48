package fr.pcsoft.wdjava.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Fonctions WL HTTP : des formulaires nommés, envoyés en POST (application/x-www-form-urlencoded,
 * UTF-8) par HttpURLConnection ; le corps de la dernière réponse reste lisible par
 * HTTPDonneRésultat.
 */
public class WDAPIHttp
{
	private static final Map<String, List<String[]>> ms_formulaires = new HashMap<String, List<String[]>>();
	private static int ms_nTimeout = 20000;
	private static String ms_strResultat = "";

	/**
	 * HTTPCréeFormulaire(nom) : un formulaire vide de ce nom (il remplace celui qui le portait).
	 */
	public static synchronized void HTTPCreeFormulaire(String strFormulaire)
	{
		ms_formulaires.put(strFormulaire, new ArrayList<String[]>());
	}

	/**
	 * HTTPAjouteParamètre(formulaire, nom, valeur) : un paramètre de plus, même si le nom y est déjà.
	 */
	public static synchronized void HTTPAjouteParametre(String strFormulaire, String strNom, WDObjet valeur)
	{
		ms_formulaires.get(strFormulaire).add(new String[] {strNom, valeur.getString()});
	}

	/**
	 * HTTPEnvoieFormulaire(formulaire, url, méthode, agent) : poste les paramètres du formulaire à
	 * l'adresse (la méthode 2 de l'application est le POST) ; vrai si le serveur a répondu (son
	 * corps est gardé), faux sinon (ErreurInfo dit pourquoi).
	 */
	public static WDObjet HTTPEnvoieFormulaire(String strFormulaire, String strURL, int nMethode, String strAgent)
	{
		StringBuilder corps = new StringBuilder();
		int nTimeout;
		synchronized (WDAPIHttp.class)
		{
			for (String[] parametre : ms_formulaires.get(strFormulaire))
			{
				if (corps.length() > 0)
				{
					corps.append('&');
				}
				corps.append(URLEncoder.encode(parametre[0], StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(parametre[1], StandardCharsets.UTF_8));
			}
			nTimeout = ms_nTimeout;
			ms_strResultat = "";
		}
		HttpURLConnection connexion = null;
		try
		{
			connexion = (HttpURLConnection) new URL(strURL).openConnection();
			connexion.setConnectTimeout(nTimeout);
			connexion.setReadTimeout(nTimeout);
			connexion.setRequestMethod("POST");
			connexion.setDoOutput(true);
			connexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream sortie = connexion.getOutputStream())
			{
				sortie.write(corps.toString().getBytes(StandardCharsets.UTF_8));
			}
			ByteArrayOutputStream reponse = new ByteArrayOutputStream();
			try (InputStream entree = connexion.getResponseCode() >= 400 ? connexion.getErrorStream() : connexion.getInputStream())
			{
				if (entree != null)
				{
					entree.transferTo(reponse);
				}
			}
			synchronized (WDAPIHttp.class)
			{
				ms_strResultat = reponse.toString(StandardCharsets.UTF_8.name());
			}
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			WDAPIVM.setErreur("Echec de l'envoi du formulaire à " + strURL + " : " + e);
			return new WDBooleen(false);
		}
		finally
		{
			if (connexion != null)
			{
				connexion.disconnect();
			}
		}
	}

	/**
	 * HTTPDonneRésultat(type) : le corps de la dernière réponse (le type que l'application demande
	 * est 2).
	 */
	public static synchronized WDObjet HTTPDonneResultat(int nType)
	{
		return new WDChaineA(ms_strResultat);
	}

	/**
	 * HTTPTimeout() : le délai de connexion et de réponse, en millisecondes.
	 */
	public static synchronized WDEntier4 HTTPTimeout()
	{
		return new WDEntier4(ms_nTimeout);
	}

	public static synchronized void HTTPTimeout(WDObjet delai)
	{
		ms_nTimeout = delai.getInt();
	}
}
