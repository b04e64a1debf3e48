package fr.pcsoft.wdjava.statistics;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Controles et arrondis sur les reels.
 */
public final class DoubleChecks
{
	private DoubleChecks()
	{
	}

	/**
	 * @return true si la valeur n'est ni infinie ni NaN
	 */
	public static boolean isFinite(double value)
	{
		return !Double.isNaN(value) && !Double.isInfinite(value);
	}

	/**
	 * Arrondit au plus proche avec le nombre de decimales demande (demi vers le haut).
	 */
	public static double round(double value, int decimals)
	{
		if (!isFinite(value))
		{
			return value;
		}
		return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}
}
