package fr.pcsoft.wdjava.ui.champs.onglet;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Tab control: a row of tabs, one for each pane; its value is the number of the current pane
 * (1-based), and a change of pane runs modification.
 */
public class WDOnglet extends WDChamp
{
	protected List<WDVoletOnglet> m_listeVolets = new ArrayList<WDVoletOnglet>();
	protected boolean m_bEcouteurModification = false;
	protected int m_nVoletCourant = 1;
	protected String m_strImage = "";

	/**
	 * Number of the event "Modification" (change of pane) for executerTraitement.
	 */
	public static final int TRT_MODIFICATION = 1;

	public WDOnglet()
	{
		super();
	}

	public WDOnglet getWDOngletThis()
	{
		return this;
	}

	/**
	 * Event "Modification" (change of pane): the generated classes override it with their code.
	 */
	public void modification()
	{
	}

	@Override
	protected void declencherTraitement(int nTraitement)
	{
		if (nTraitement == TRT_MODIFICATION)
		{
			modification();
		}
	}

	/**
	 * The row of tabs: the tab of each pane, side by side; a tap on a tab makes its pane the current one.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		LinearLayout barre = new LinearLayout(contexte);
		barre.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < m_listeVolets.size(); i++)
		{
			final int nVolet = i + 1;
			View onglet = m_listeVolets.get(i).creerVueOnglet(contexte);
			onglet.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					changerVolet(nVolet);
				}
			});
			onglet.setSelected(nVolet == m_nVoletCourant);
			barre.addView(onglet, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		return barre;
	}

	/**
	 * A tap on a tab: its pane becomes the current one, then modification runs.
	 */
	protected void changerVolet(int nVolet)
	{
		if (nVolet == m_nVoletCourant)
		{
			return;
		}
		afficherVolet(nVolet);
		if (m_bEcouteurModification)
		{
			executerTraitement(TRT_MODIFICATION);
		}
	}

	protected void afficherVolet(int nVolet)
	{
		m_nVoletCourant = nVolet;
		for (int i = 0; i < m_listeVolets.size(); i++)
		{
			View onglet = m_listeVolets.get(i).getVue();
			if (onglet != null)
			{
				onglet.setSelected(i + 1 == nVolet);
			}
		}
	}

	/**
	 * A change of pane will run modification.
	 */
	public void activerEcouteurModification()
	{
		m_bEcouteurModification = true;
	}

	/**
	 * The pane of the given number (from 1).
	 */
	@Override
	public WDObjet get(int nIndice)
	{
		if (nIndice < 1 || nIndice > m_listeVolets.size())
			throw new WDException("Le volet " + nIndice + " n'existe pas dans " + getNom());
		return m_listeVolets.get(nIndice - 1);
	}

	/**
	 * The value of a tab control is the number of its current pane.
	 */
	@Override
	public WDObjet getValeur()
	{
		return new WDEntier4(m_nVoletCourant);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		afficherVolet(valeur.getInt());
	}

	public void ajouterVolet(WDVoletOnglet volet)
	{
		m_listeVolets.add(volet);
	}

	public void setValeurInitiale(int nVolet)
	{
		m_nVoletCourant = nVolet;
	}

	public void setCadreExterieur(WDCadre cadre)
	{
		setCadreExterieur(cadre, 0, 0, 0, 0);
	}

	public void setImage(String strImage, boolean bImage)
	{
		m_strImage = strImage;
	}

	public void setParamTabs(int nHauteur, int nParam1, int nParam2)
	{
	}

	public void setScrollAuDoigt(boolean bScroll)
	{
	}

	public void setStyleVoletActif(int nCouleurFond, int nCouleurTexte, WDPolice police, int nParam1, int nParam2, int nCouleurInactif)
	{
	}

	public void setStyleVoletInactif(int nCouleurFond, int nCouleurTexte, WDPolice police, int nParam1, int nParam2, int nCouleurInactif)
	{
	}
}
