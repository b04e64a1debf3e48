package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * WL type Image: an image given by the name of its file; it is drawn by the control it is assigned to.
 */
public class WDImage extends WDObjet
{
	protected String m_strImage = "";

	public WDImage()
	{
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_strImage = valeur.getString();
	}

	@Override
	public String getString()
	{
		return m_strImage;
	}
}
