package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;

/**
 * Fonctions WL de la caméra.
 */
public class WDAPICamera
{
	/**
	 * VidéoArrêteDécodage : le champ Caméra ne décode plus les images qu'il affiche.
	 */
	public static void videoArreteDecodage(WDObjet champCamera)
	{
		champCamera.checkType(WDChampCamera.class).arreterDecodage();
	}
}
