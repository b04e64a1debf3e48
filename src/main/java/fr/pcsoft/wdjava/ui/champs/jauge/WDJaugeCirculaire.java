package fr.pcsoft.wdjava.ui.champs.jauge;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;

import fr.pcsoft.wdjava.ui.cadre.DrawableFrame;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.utils.DimensionUtils;

/**
 * Jauge circulaire : sa valeur entre deux bornes, ses angles de début et de fin (en degrés), son
 * aiguille, ses graduations, ses images (fond, cadre, centre) et ses couleurs, que sa vue dessine.
 */
public class WDJaugeCirculaire
{
	static final int borderWidth=DimensionUtils.convert(1f,TypedValue.COMPLEX_UNIT_DIP);

	double value;
	double minValue;
	double maxValue;
	double startAngle;
	double endAngle;
	/**
	 * Options d'affichage : 1 grandes graduations, 2 petites graduations, 0x10000 nombres des graduations...
	 */
	int options;
	/**
	 * Styles des éléments, par numéro : 2 couleur des nombres (ArgbColor), 4 leur police (WDPolice).
	 */
	final Styles styles=new Styles();
	DrawableFrame backgroundPainter;
	String backgroundImage;
	String frameImage;
	String centerImage;
	Drawable backgroundDrawable;
	Drawable frameDrawable;
	Drawable centerDrawable;
	int borderColor;
	int centerColor;
	int needleColor;
	int tickColor;
	int smallTickColor;
	int zoneColor;
	int needleStyle;
	int needleWidth;
	double needleLength;
	double needleBaseRatio;
	double centerRatio;
	double centerXRatio;
	double centerYRatio;
	double tickRadiusRatio;
	double zoneWidthRatio;
	/**
	 * Les zones de couleur remplacent l'aiguille ; colorProvider en donne la couleur le long de la jauge.
	 */
	boolean colorZoneMode;
	IWDDegrade colorProvider;

	static final class Styles extends SparseArray<Object>
	{
		Object getStyle(int nElement)
		{
			return get(nElement);
		}
	}
}
