package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Volet latéral de la fenêtre (ouvert par le bouton gauche de la barre d'action), qui affiche une
 * fenêtre interne.
 */
public class WDSlidingMenu extends WDChamp
{
	private String m_strFenetreInterne = "";
	private int m_nParam1 = 0;
	private boolean m_bParam2 = false;
	private int m_nParam3 = 0;

	/**
	 * Le nom de la fenêtre interne affichée dans le volet.
	 */
	public void setFenetreInterne(String strFenetreInterne)
	{
		m_strFenetreInterne = strFenetreInterne;
	}

	public void setParamSlidingMenu(int nParam1, boolean bParam2, int nParam3)
	{
		m_nParam1 = nParam1;
		m_bParam2 = bParam2;
		m_nParam3 = nParam3;
	}
}
