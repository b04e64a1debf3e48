package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * Fonctions WL sur l'exécutable.
 */
public class WDAPIExe
{
	/**
	 * ExeInfo(info) : "VERSION" la version de l'application (celle du projet) ; "LANCEMENT" le mode
	 * de lancement, vide pour un lancement depuis le lanceur ; "NOM" le nom de l'application (celui
	 * de son APK) ; vide pour une autre information.
	 */
	public static WDObjet exeInfo(String strInfo)
	{
		if (strInfo.equalsIgnoreCase("NOM"))
		{
			return new WDChaineA(Application.getInstance().getProject().getNomAPK());
		}
		if (strInfo.equalsIgnoreCase("VERSION"))
		{
			return new WDChaineA(Application.getInstance().getProject().getVersionApplication());
		}
		if (strInfo.equalsIgnoreCase("LANCEMENT"))
		{
			return new WDChaineA(WDAbstractLanceur.getModeLancement());
		}
		return new WDChaineA("");
	}
}
