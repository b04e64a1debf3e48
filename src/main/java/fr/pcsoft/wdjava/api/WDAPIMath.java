package fr.pcsoft.wdjava.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Fonctions WL mathématiques.
 */
public class WDAPIMath
{
	/**
	 * Arrondi(n, décimales) : arrondi au plus proche, les moitiés loin de zéro (2,45 donne 2,5 ;
	 * -2,45 donne -2,5).
	 */
	public static WDObjet arrondi(WDObjet valeur, int nDecimales)
	{
		return new WDReel(BigDecimal.valueOf(valeur.getDouble()).setScale(nDecimales, RoundingMode.HALF_UP).doubleValue());
	}
}
