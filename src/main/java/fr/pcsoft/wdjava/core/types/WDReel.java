/*
 * Holds a double; getString gives the display form, and getBigDecimal builds on that string.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;
import java.math.MathContext;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Réel (double).
 */
public class WDReel extends WDObjet
{
	private double m_dValeur;

	public WDReel()
	{
		m_dValeur = 0;
	}

	public WDReel(double dValeur)
	{
		m_dValeur = dValeur;
	}

	public WDReel(WDObjet valeur)
	{
		setValeur(valeur);
	}

	/**
	 * 15 chiffres significatifs au plus, sans zéros inutiles ni exposant : 2.5, 3, 0.3.
	 */
	@Override
	public String getString()
	{
		if (Double.isNaN(m_dValeur) || Double.isInfinite(m_dValeur))
		{
			// NaN and infinities cannot become a BigDecimal, whose double constructor throws on
			// them.
			return Double.toString(m_dValeur);
		}
		// Also catches -0.0, which equals 0, so it prints as "0".
		if (m_dValeur == 0)
		{
			return "0";
		}
		// The exact binary value is rounded to 15 digits: 0.1 + 0.2 prints as 0.3, and 1e20 prints
		// in full without an exponent.
		return new BigDecimal(m_dValeur, new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	@Override
	public long getLong()
	{
		// The cast truncates toward zero, turns NaN into 0, and clamps values beyond the long
		// range to Long.MIN_VALUE or Long.MAX_VALUE.
		return (long) m_dValeur;
	}

	@Override
	public double getDouble()
	{
		return m_dValeur;
	}

	@Override
	public BigDecimal getBigDecimal()
	{
		// Built from getString, so it keeps the 15-digit rounding; for NaN or an infinity the
		// BigDecimal constructor throws NumberFormatException.
		return new BigDecimal(getString());
	}

	@Override
	public boolean getBoolean()
	{
		return m_dValeur != 0;
	}

	@Override
	public Object getJSONValue()
	{
		return Double.valueOf(m_dValeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_dValeur = valeur.getDouble();
	}

	@Override
	public void setValeur(double valeur)
	{
		m_dValeur = valeur;
	}
}
