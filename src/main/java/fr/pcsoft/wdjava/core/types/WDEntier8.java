/*
 * Holds a Java long; each conversion reads it directly, with no narrowing on assignment.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDObjet
{
	private long m_nValeur;

	public WDEntier8()
	{
		m_nValeur = 0;
	}

	public WDEntier8(long nValeur)
	{
		m_nValeur = nValeur;
	}

	public WDEntier8(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return Long.toString(m_nValeur);
	}

	@Override
	public long getLong()
	{
		return m_nValeur;
	}

	@Override
	public double getDouble()
	{
		return m_nValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_nValeur != 0;
	}

	@Override
	public Object getJSONValue()
	{
		return Long.valueOf(m_nValeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The source decides the conversion: a WDReel gives its value cut toward zero, so 2.9
		// gives 2.
		m_nValeur = valeur.getLong();
	}

	@Override
	public void setValeur(long valeur)
	{
		m_nValeur = valeur;
	}

	@Override
	public void setValeur(int valeur)
	{
		// The int is widened to a long, so its value and sign are kept.
		m_nValeur = valeur;
	}
}
