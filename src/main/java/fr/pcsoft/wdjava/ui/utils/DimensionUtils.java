package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Conversion d'une dimension en pixels de l'écran.
 */
public class DimensionUtils
{
	/**
	 * La dimension en pixels (arrondie).
	 * @param fValeur la dimension
	 * @param nUnite son unité (TypedValue.COMPLEX_UNIT_* : 1 dip, 2 sp, 3 pt, 4 pouce, 5 mm)
	 */
	public static int convert(float fValeur,int nUnite)
	{
		return Math.round(TypedValue.applyDimension(nUnite,fValeur,Resources.getSystem().getDisplayMetrics()));
	}

	public static int toPixels(float fValeur,int nUnite)
	{
		return convert(fValeur,nUnite);
	}
}
