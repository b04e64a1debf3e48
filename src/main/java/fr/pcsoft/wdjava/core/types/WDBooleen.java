/*
 * Boolean held as a Java boolean: "1" or "0" as a string, 1 or 0 as a number, and true or false in
 * JSON.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Booléen : "1" ou "0" en chaîne, 1 ou 0 en nombre.
 */
public class WDBooleen extends WDObjet
{
	private boolean m_bValeur;

	public WDBooleen()
	{
		m_bValeur = false;
	}

	public WDBooleen(boolean bValeur)
	{
		m_bValeur = bValeur;
	}

	public WDBooleen(int nValeur)
	{
		// Any non-zero value is true; for example, -1 gives true.
		m_bValeur = (nValeur != 0);
	}

	public WDBooleen(WDObjet valeur)
	{
		// The conversion is left to the source's getBoolean; for example, a WDChaine holding
		// "vrai" gives true.
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return m_bValeur ? "1" : "0";
	}

	@Override
	public long getLong()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public boolean getBoolean()
	{
		return m_bValeur;
	}

	@Override
	public Object getJSONValue()
	{
		return Boolean.valueOf(m_bValeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_bValeur = valeur.getBoolean();
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_bValeur = valeur;
	}
}
