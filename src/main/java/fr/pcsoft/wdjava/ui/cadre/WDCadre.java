package fr.pcsoft.wdjava.ui.cadre;

/**
 * Frame (border and background) of a control, as described by the editor.
 * It is drawn on the Android view of the control.
 */
public class WDCadre
{
	protected int m_nType = 0;
	protected int m_nCouleurBord = -1;
	protected int m_nCouleurBord2 = -1;
	protected int m_nCouleurFond = -1;
	protected double m_dRayonX = 0.0;
	protected double m_dRayonY = 0.0;
	protected int m_nParam1 = 0;
	protected int m_nParam2 = 0;
	protected int[] m_tabBords = null;
	protected int[] m_tabRayons = null;

	public WDCadre(int nType, int nCouleurBord, int nCouleurBord2, int nCouleurFond, double dRayonX, double dRayonY, int nParam1, int nParam2)
	{
		m_nType = nType;
		m_nCouleurBord = nCouleurBord;
		m_nCouleurBord2 = nCouleurBord2;
		m_nCouleurFond = nCouleurFond;
		m_dRayonX = dRayonX;
		m_dRayonY = dRayonY;
		m_nParam1 = nParam1;
		m_nParam2 = nParam2;
	}

	/**
	 * @param tabBords for each side (left, top, right, bottom): colour, thickness, style.
	 * @param tabRayons the radii of the corners.
	 */
	public WDCadre(int nCouleurFond, int[] tabBords, int[] tabRayons)
	{
		m_nCouleurFond = nCouleurFond;
		m_tabBords = tabBords;
		m_tabRayons = tabRayons;
	}
}
