package fr.pcsoft.wdjava.ui.font;

/**
 * Font of a control: name, size (negative: in points) and style.
 */
public class WDPolice
{
	protected String m_strNom = "";
	protected double m_dTaille = 0.0;
	protected int m_nStyle = 0;

	public WDPolice(String strNom, double dTaille, int nStyle)
	{
		m_strNom = strNom;
		m_dTaille = dTaille;
		m_nStyle = nStyle;
	}
}
