package fr.pcsoft.wdjava.api;

import android.os.Build;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * Fonctions WL sur le système.
 */
public class WDAPISys
{
	private static final int INFO_MODELE = 1;
	private static final int INFO_FABRICANT = 2;

	/**
	 * SysIdentifiant() : l'identifiant de l'appareil (Settings.Secure.ANDROID_ID).
	 */
	public static WDObjet sysIdentifiant()
	{
		String strId = Settings.Secure.getString(Application.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
		return new WDChaineA(strId == null ? "" : strId);
	}

	/**
	 * SysInfoAppareil(info) : 1 le modèle, 2 le fabricant.
	 */
	public static WDObjet sysInfoAppareil(int nInfo)
	{
		switch (nInfo)
		{
			case INFO_MODELE:
				return new WDChaineA(Build.MODEL);
			case INFO_FABRICANT:
				return new WDChaineA(Build.MANUFACTURER);
			default:
				return new WDChaineA("");
		}
	}

	/**
	 * SysVersionAndroid() : la version d'Android ("15").
	 */
	public static WDObjet sysVersionAndroid()
	{
		return new WDChaineA(Build.VERSION.RELEASE);
	}

	/**
	 * SysVersionAndroid(1) : le numéro de version d'Android, que Val() lit.
	 */
	public static WDObjet sysVersionAndroid(int nInfo)
	{
		return sysVersionAndroid();
	}
}
