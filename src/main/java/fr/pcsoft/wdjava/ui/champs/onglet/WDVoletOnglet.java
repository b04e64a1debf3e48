package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Pane of a tab control: its tab shows a caption and/or an image.
 */
public class WDVoletOnglet extends WDChamp
{
	protected WDOnglet m_onglet = null;
	protected String m_strImage = "";

	public WDVoletOnglet()
	{
		super();
	}

	public void setOnglet(WDOnglet onglet)
	{
		m_onglet = onglet;
	}

	public void setImage(String strImage)
	{
		m_strImage = strImage;
	}
}
