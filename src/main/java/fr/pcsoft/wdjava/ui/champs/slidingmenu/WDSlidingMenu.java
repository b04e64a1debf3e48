package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Volet latéral de la fenêtre (ouvert par le bouton gauche de la barre d'action), qui affiche une
 * fenêtre interne.
 */
public class WDSlidingMenu extends WDChamp
{
	private String m_strFenetreInterne = "";
	private int m_nParam1 = 0;
	private boolean m_bParam2 = false;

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
	}

	/**
	 * Le volet, de la largeur de sa fenêtre interne et de la hauteur de la fenêtre : la fenêtre
	 * interne y est chargée et initialisée avec la fenêtre ; il reste fermé jusqu'à son ouverture.
	 */
	@Override
	public void terminerInitialisation()
	{
		WDFenetreInterne fenetreInterne = (WDFenetreInterne) Application.getInstance().getProject().getElement(m_strFenetreInterne);
		FrameLayout volet = new FrameLayout(m_fenetre.getContexteVues());
		volet.addView(fenetreInterne.charger(m_fenetre));
		volet.setLayoutParams(new FrameLayout.LayoutParams(versPixels(fenetreInterne.getRequestedWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
		volet.setVisibility(View.GONE);
		m_vue = volet;
		fenetreInterne.initialiser(new WDObjet[0]);
	}

	public boolean isOuvert()
	{
		return m_vue != null && m_vue.getVisibility() == View.VISIBLE;
	}

	/**
	 * Ouvre ou referme le volet.
	 */
	public void setOuvert(boolean bOuvert)
	{
		if (m_vue != null)
		{
			m_vue.setVisibility(bOuvert ? View.VISIBLE : View.GONE);
		}
	}
}
