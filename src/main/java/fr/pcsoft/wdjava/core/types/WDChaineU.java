/*
 * Unicode string: the same as WDChaine, except that isUnicode returns true.
 */
package fr.pcsoft.wdjava.core.types;

/**
 * Chaîne Unicode.
 */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
		super();
	}

	public WDChaineU(String strValeur)
	{
		super(strValeur);
	}

	@Override
	public boolean isUnicode()
	{
		return true;
	}
}
