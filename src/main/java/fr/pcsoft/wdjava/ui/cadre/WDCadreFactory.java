/*
 * Static factory methods that build WDCadre frames, each passing its arguments unchanged to the
 * matching WDCadre constructor.
 */
package fr.pcsoft.wdjava.ui.cadre;

/**
 * Builds the frames of the generated controls.
 */
public class WDCadreFactory
{
	public static WDCadre creerCadre_GEN(int nType, int nCouleurBord, int nCouleurBord2, int nCouleurFond, double dRayonX, double dRayonY, int nParam1, int nParam2)
	{
		return new WDCadre(nType, nCouleurBord, nCouleurBord2, nCouleurFond, dRayonX, dRayonY, nParam1, nParam2);
	}

	/**
	 * Per-side frame: tabBords gives colour, thickness and style for each side, and the WDCadre
	 * constructor stores only the background colour.
	 */
	public static WDCadre creerCadre_GEN(int nCouleurFond, int[] tabBords, int[] tabRayons)
	{
		return new WDCadre(nCouleurFond, tabBords, tabRayons);
	}
}
