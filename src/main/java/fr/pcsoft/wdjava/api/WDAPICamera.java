package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fonctions WL de la caméra.
 */
public class WDAPICamera
{
	public static void videoArreteDecodage(WDObjet champCamera)
	{
		throw new UnsupportedOperationException();
	}
}
