/*
 * Holds a Java int; every conversion reads that int, and wider inputs are cut to 32 bits by casts.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 4 octets.
 */
public class WDEntier4 extends WDObjet
{
	private int m_nValeur;

	public WDEntier4()
	{
		m_nValeur = 0;
	}

	public WDEntier4(int nValeur)
	{
		m_nValeur = nValeur;
	}

	public WDEntier4(long nValeur)
	{
		// The cast keeps the low 32 bits: 4294967297L becomes 1.
		m_nValeur = (int) nValeur;
	}

	/**
	 * Le nombre de tête de la chaîne.
	 */
	public WDEntier4(String strValeur)
	{
		// The number read from the text is narrowed by intValue, so a large value wraps like the
		// long constructor does.
		m_nValeur = WDChaine.lireNombre(strValeur).intValue();
	}

	public WDEntier4(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return Integer.toString(m_nValeur);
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
		return Integer.valueOf(m_nValeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Goes through getLong, so a WDReel holding 2.9 gives 2, and values beyond the int range
		// wrap.
		m_nValeur = (int) valeur.getLong();
	}

	@Override
	public void setValeur(int valeur)
	{
		m_nValeur = valeur;
	}
}
