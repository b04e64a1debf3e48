package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/**
 * Champ qui affiche dans sa zone les champs d'une fenêtre interne (sa fenêtre source).
 */
public class WDChampFenetreInterne extends WDChamp
{
	private String m_strFenetreSource = "";
	private WDFenetreInterne m_fenetreChargee = null;

	/**
	 * Le nom de la fenêtre interne source du champ.
	 */
	public void setFenetreInterne(String strFenetreSource)
	{
		m_strFenetreSource = strFenetreSource;
	}

	/**
	 * Balayage vertical des pages de fenêtres internes : les classes générées le redéfinissent.
	 */
	protected boolean isBalayageVertical()
	{
		return false;
	}

	/**
	 * La zone du champ, qui reçoit la vue de la fenêtre interne chargée.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	/**
	 * ChangeFenêtreSource : la fenêtre interne chargée est déchargée, la nouvelle est chargée dans la
	 * zone, puis sa déclaration des globales (avec ses paramètres) et son initialisation s'exécutent.
	 * Le volet latéral de la fenêtre se referme.
	 */
	public void changerFenetreSource(WDFenetreInterne fenetreInterne, WDObjet[] tabParametres)
	{
		if (m_fenetreChargee != null)
		{
			m_fenetreChargee.liberer();
		}
		View vue = fenetreInterne.charger(m_fenetre);
		((ViewGroup) m_vue).addView(vue, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		m_fenetreChargee = fenetreInterne;
		m_strFenetreSource = fenetreInterne.getNom();
		WDSlidingMenu slidingMenu = m_fenetre.getSlidingMenu();
		if (slidingMenu != null)
		{
			slidingMenu.setOuvert(false);
		}
		initialiserFenetreInterne(fenetreInterne, tabParametres);
	}

	/**
	 * Exécute la déclaration des globales (avec ses paramètres) puis l'initialisation d'une fenêtre
	 * interne chargée dans le champ.
	 */
	void initialiserFenetreInterne(WDFenetreInterne fenetreInterne, WDObjet[] tabParametres)
	{
		fenetreInterne.initialiser(tabParametres);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_FENETRESOURCE)
		{
			return new WDChaineA(m_strFenetreSource);
		}
		return super.getProp(propriete);
	}
}
