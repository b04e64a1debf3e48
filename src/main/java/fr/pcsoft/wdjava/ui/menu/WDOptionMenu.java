/*
 * Menu option control that keeps its image, number and action-bar flag, and turns a click trigger
 * into a call to selectionOptionMenu. setProp lets the parent control store a property first, then
 * tells the owning window about label and visibility changes. setEtat and setVisible write the
 * inherited fields directly, so unlike setProp they cause no menu invalidation.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Option d'un menu : son traitement de sélection (selectionOptionMenu) s'exécute quand elle est
 * choisie.
 */
public class WDOptionMenu extends WDChamp
{
	private final boolean m_bParam2;
	private String m_strImage = "";
	private int m_nNumero = 0;
	private boolean m_bAffichageDansActionBar = false;

	public WDOptionMenu(boolean bDansMenu, boolean bParam2)
	{
		m_bParam2 = bParam2;
	}

	/**
	 * Traitement de sélection de l'option (vide quand l'option n'a pas de code).
	 */
	public void selectionOptionMenu()
	{
	}

	public void activerEcouteurSelectionMenu()
	{
	}

	/**
	 * Only the click trigger (TRT_CLIC) runs the selection code; any other trigger number does
	 * nothing here.
	 */
	@Override
	protected void declencherTraitement(int nTraitement)
	{
		if (nTraitement == TRT_CLIC)
		{
			selectionOptionMenu();
		}
	}

	public boolean isAffichageDansActionBar()
	{
		return m_bAffichageDansActionBar;
	}

	public void setConteneurMenu(WDMenuPrincipal menu)
	{
	}

	/**
	 * Writes the inherited state field directly, bypassing setProp, so the window's menu is not
	 * invalidated by this call.
	 */
	public void setEtat(int nEtat)
	{
		m_nEtat = nEtat;
	}

	public void setImage(String strImage)
	{
		m_strImage = strImage;
	}

	/**
	 * Sets the inherited visibility field directly; changing visibility through
	 * setProp(PROP_VISIBLE) is what invalidates the window's menu.
	 */
	public void setVisible(boolean bVisible)
	{
		m_bVisible = bVisible;
	}

	public void setCochee(boolean bCochee)
	{
	}

	public void setNumero(int nNumero)
	{
		m_nNumero = nNumero;
	}

	public void setAffichageDansActionBar(boolean bAffichage)
	{
		m_bAffichageDansActionBar = bAffichage;
	}

	public void setIconePredefinie(int nIcone)
	{
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// The parent stores the value first, so the window sees the new label or visibility when
		// it handles the invalidation.
		super.setProp(propriete, valeur);
		// Only label and visibility changes matter, and only when the option belongs to a window
		// (m_fenetre not null).
		if (m_fenetre != null && (propriete == EWDPropriete.PROP_LIBELLE || propriete == EWDPropriete.PROP_VISIBLE))
		{
			m_fenetre.invaliderMenu();
		}
	}
}
