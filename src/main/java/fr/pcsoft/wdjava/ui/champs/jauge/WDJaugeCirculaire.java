package fr.pcsoft.wdjava.ui.champs.jauge;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.cadre.DrawableFrame;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

/**
 * Jauge circulaire : cadran gradué avec aiguille ou zones de couleur, dessiné par CircularGaugeView.
 */
public class WDJaugeCirculaire
{
	/**
	 * Couleur d'une zone du cadran selon son pourcentage du cadran (0 à 100).
	 */
	interface ColorProvider
	{
		int getColor(int nPourcentage);
	}

	/**
	 * Styles des éléments du cadran, par numéro d'élément (police des libellés, couleur des valeurs...).
	 */
	interface Styles
	{
		Object getStyle(int nElement);
	}

	static final int borderWidth=DisplayUtils.normalLine;

	double minValue;
	double maxValue;
	double value;
	/** Angles de début et de fin du cadran, en degrés (0 à droite, sens horaire) */
	double startAngle;
	double endAngle;
	int options;
	Styles styles;
	DrawableFrame backgroundPainter;
	String backgroundImage;
	String frameImage;
	String centerImage;
	Drawable backgroundDrawable;
	Drawable frameDrawable;
	Drawable centerDrawable;
	boolean colorZoneMode;
	ColorProvider colorProvider;
	int zoneColor;
	double zoneWidthRatio;
	int borderColor;
	int centerColor;
	int needleColor;
	int tickColor;
	int smallTickColor;
	int needleStyle;
	int needleWidth;
	double needleLength;
	double needleBaseRatio;
	double centerRatio;
	double centerXRatio;
	double centerYRatio;
	double tickRadiusRatio;
}
