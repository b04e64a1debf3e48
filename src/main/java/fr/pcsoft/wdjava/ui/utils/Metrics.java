package fr.pcsoft.wdjava.ui.utils;

import android.util.TypedValue;

/**
 * Marges communes des éléments de liste, en pixels de l'écran.
 */
public class Metrics
{
	public static final int itemPaddingLeft=DimensionUtils.convert(8f,TypedValue.COMPLEX_UNIT_DIP);
	public static final int itemPaddingRight=DimensionUtils.convert(8f,TypedValue.COMPLEX_UNIT_DIP);
}
