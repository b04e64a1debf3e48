package fr.pcsoft.wdjava.ui.utils;

import android.util.TypedValue;

/**
 * Dimensions d'affichage communes, en pixels de l'écran.
 */
public class DisplayUtils
{
	public static final int defaultPadding=DimensionUtils.convert(4f,TypedValue.COMPLEX_UNIT_DIP);

	/**
	 * Marges gauche et droite du texte d'une ligne de liste.
	 */
	public static final int itemPaddingLeft=DimensionUtils.convert(8f,TypedValue.COMPLEX_UNIT_DIP);
	public static final int itemPaddingRight=itemPaddingLeft;

	/**
	 * Épaisseurs de trait : fin, normal et épais.
	 */
	public static final int thinLine=Math.max(1,DimensionUtils.convert(1f,TypedValue.COMPLEX_UNIT_DIP));
	public static final int normalLine=Math.max(1,DimensionUtils.convert(2f,TypedValue.COMPLEX_UNIT_DIP));
	public static final int thickLine=Math.max(1,DimensionUtils.convert(3f,TypedValue.COMPLEX_UNIT_DIP));

	public static int scale(int nValeur,int nUnite)
	{
		return DimensionUtils.convert(nValeur,nUnite);
	}
}
