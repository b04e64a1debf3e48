package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Barre d'action de la fenêtre : titre, bouton gauche, bouton droit et options de menu affichées.
 */
public class WDActionBar extends WDChamp
{
	private boolean m_bBoutonGauche = false;
	private int m_nTypeBoutonGauche = 0;
	private int m_nCouleurFondBarre = 0;
	private String m_strImageFond = "";

	public boolean isBoutonGauche()
	{
		return m_bBoutonGauche;
	}

	public int getCouleurFond()
	{
		return m_nCouleurFondBarre;
	}

	/**
	 * Tap on the left button: a button of type 1 (back) closes the window, one of type 3 opens or
	 * closes the window's sliding menu.
	 */
	public void clicBoutonGauche()
	{
		if (m_bBoutonGauche && m_nTypeBoutonGauche == 1)
		{
			WDAPIFenetre.ferme(m_fenetre);
		}
		else if (m_bBoutonGauche && m_nTypeBoutonGauche == 3 && m_fenetre.getSlidingMenu() != null)
		{
			m_fenetre.getSlidingMenu().setOuvert(!m_fenetre.getSlidingMenu().isOuvert());
		}
	}

	public void setParamBoutonGauche(boolean bVisible, int nType, String strImage, String strBulle)
	{
		m_bBoutonGauche = bVisible;
		m_nTypeBoutonGauche = nType;
	}

	public void setParamBoutonDroit(boolean bVisible, int nType, String strImage, String strBulle)
	{
	}

	public void setStyleActionBar(int nCouleurTexte, int nCouleurFond, boolean bStyle)
	{
		m_nCouleurFondBarre = nCouleurFond;
	}

	public void setImageFond(String strImage)
	{
		m_strImageFond = strImage;
	}

	public void setStyleBarreNavigation(int nCouleur, int nCouleurSeparateur)
	{
	}
}
