package fr.pcsoft.wdjava.ui.utils;

import android.util.TypedValue;

/**
 * Dimensions d'affichage communes, en pixels de l'écran.
 */
public class DisplayUtils
{
	public static final int defaultPadding=DimensionUtils.convert(4f,TypedValue.COMPLEX_UNIT_DIP);

	public static int scale(int nValeur,int nUnite)
	{
		return DimensionUtils.convert(nValeur,nUnite);
	}
}
