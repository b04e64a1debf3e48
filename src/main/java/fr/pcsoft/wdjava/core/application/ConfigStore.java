/*
 * Reads typed settings from the application's manifest meta-data, where each key is named as the
 * section, a dot and the key. getBoolean and getInt parse what getString returns. Every lookup
 * falls back to the caller's default.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Configuration de l'application : les meta-donnees de son manifeste, nommees "SECTION.cle".
 * Une valeur absente (ou une application sans contexte) donne la valeur par defaut.
 */
public final class ConfigStore
{
	private ConfigStore()
	{
	}

	public static String getString(ConfigKey section, String strCle, String strDefaut)
	{
		Bundle donnees = getDonnees();
		// For section DEBUG and key "trace", the looked-up name is "DEBUG.trace"; a missing bundle
		// or entry yields null.
		Object valeur = donnees != null ? donnees.get(section.name() + "." + strCle) : null;
		return valeur != null ? valeur.toString() : strDefaut;
	}

	public static boolean getBoolean(ConfigKey section, String strCle, boolean bDefaut)
	{
		String strValeur = getString(section, strCle, null);
		// Any text other than "true" (case ignored) reads as false, not as the default.
		return strValeur != null ? Boolean.parseBoolean(strValeur) : bDefaut;
	}

	public static boolean lireBooleen(ConfigKey section, String strCle, boolean bDefaut)
	{
		return getBoolean(section, strCle, bDefaut);
	}

	public static int getInt(ConfigKey section, String strCle, int nDefaut)
	{
		String strValeur = getString(section, strCle, null);
		try
		{
			// Spaces around the number are trimmed, so " 12 " gives 12, while "12a" gives the
			// default.
			return strValeur != null ? Integer.parseInt(strValeur.trim()) : nDefaut;
		}
		catch (NumberFormatException e)
		{
			return nDefaut;
		}
	}

	private static Bundle getDonnees()
	{
		Context contexte = Application.getInstance().getContext();
		// Without a context, or if the package lookup fails, there is no bundle, so every getter
		// returns its default.
		if (contexte == null)
		{
			return null;
		}
		try
		{
			return contexte.getPackageManager().getApplicationInfo(contexte.getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
