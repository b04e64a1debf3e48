package fr.pcsoft.wdjava.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Identifiants d'une authentification HTTP.
 */
public final class Credentials
{
	/**
	 * Valeur de l'en-tête d'authentification "Basic" pour cet utilisateur et ce mot de passe.
	 */
	public static String encode(String strMotDePasse, String strUtilisateur)
	{
		String identifiants = (strUtilisateur != null ? strUtilisateur : "") + ":" + (strMotDePasse != null ? strMotDePasse : "");
		return "Basic " + Base64.encodeToString(identifiants.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
}
