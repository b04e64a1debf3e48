package fr.pcsoft.wdjava.ui.cadre;

/**
 * Frame (border and background) of a control, as described by the editor.
 * It is drawn on the Android view of the control.
 */
public class WDCadre
{
	protected int m_nType = 0;
	protected int m_nCouleurFond = -1;
	protected int m_nParam1 = 0;

	public WDCadre(int nType, int nCouleurBord, int nCouleurBord2, int nCouleurFond, double dRayonX, double dRayonY, int nParam1, int nParam2)
	{
		m_nType = nType;
		m_nCouleurFond = nCouleurFond;
		m_nParam1 = nParam1;
	}

	/**
	 * @param tabBords for each side (left, top, right, bottom): colour, thickness, style.
	 * @param tabRayons the radii of the corners.
	 */
	public WDCadre(int nCouleurFond, int[] tabBords, int[] tabRayons)
	{
		m_nCouleurFond = nCouleurFond;
	}
}
