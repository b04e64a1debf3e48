package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fonctions WL des threads.
 */
public class WDAPIThread
{
	public static WDObjet threadEtat(String strNom)
	{
		throw new UnsupportedOperationException();
	}

	public static void threadExecute(String strNom, int nOptions, WDObjet procedure)
	{
		throw new UnsupportedOperationException();
	}

	public static void threadFin()
	{
		throw new UnsupportedOperationException();
	}

	public static void threadPersistant(String strNom, WDObjet notification)
	{
		throw new UnsupportedOperationException();
	}
}
