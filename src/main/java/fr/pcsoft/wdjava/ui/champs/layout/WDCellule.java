package fr.pcsoft.wdjava.ui.champs.layout;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Cell of a layout control: holds controls, one under the other.
 */
public class WDCellule extends WDChamp
{
	protected List<WDChamp> m_listeChamps = new ArrayList<WDChamp>();

	public WDCellule()
	{
		super();
	}

	public void ajouterChamp(WDChamp champ)
	{
		m_listeChamps.add(champ);
	}

	/**
	 * A FrameLayout holding the views of its controls at their places.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		FrameLayout cellule = new FrameLayout(contexte);
		for (WDChamp champ : m_listeChamps)
		{
			if (champ.getVue() != null)
			{
				cellule.addView(champ.getVue());
			}
		}
		return cellule;
	}
}
