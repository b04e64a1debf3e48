/*
 * ANSI string that behaves like WDChaine and adds only constructors.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * Chaîne ANSI.
 */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
		super();
	}

	public WDChaineA(String strValeur)
	{
		super(strValeur);
	}
}
