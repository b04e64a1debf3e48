package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fonctions WL des sockets.
 */
public class WDAPISocket
{
	public static WDObjet socketConnecte(String strNom, int nPort, String strAdresse, WDObjet delai)
	{
		throw new UnsupportedOperationException();
	}

	public static WDObjet socketChangeModeTransmission(String strNom, int nMode)
	{
		throw new UnsupportedOperationException();
	}

	public static WDObjet socketEcrit(String strNom, WDObjet message)
	{
		throw new UnsupportedOperationException();
	}

	public static WDObjet socketLit(String strNom, boolean bUDP, WDObjet delai)
	{
		throw new UnsupportedOperationException();
	}

	public static WDObjet socketExiste(String strNom)
	{
		throw new UnsupportedOperationException();
	}

	public static void socketFerme(String strNom)
	{
		throw new UnsupportedOperationException();
	}
}
