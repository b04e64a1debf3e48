package fr.pcsoft.wdjava.ui.champs.layout;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Layout control: cells side by side or one under the other.
 */
public class WDChampDisposition extends WDChamp
{
	protected List<WDCellule> m_listeCellules = new ArrayList<WDCellule>();
	protected int[] m_tabParamDisposition = null;

	public WDChampDisposition()
	{
		super();
	}

	public void ajouterCellule(WDCellule cellule)
	{
		m_listeCellules.add(cellule);
	}

	/**
	 * A LinearLayout holding the views of its cells one after the other (orientation 1: one under
	 * the other).
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		LinearLayout disposition = new LinearLayout(contexte);
		disposition.setOrientation((m_tabParamDisposition != null && m_tabParamDisposition[0] != 1) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		for (WDCellule cellule : m_listeCellules)
		{
			if (cellule.getVue() != null)
			{
				disposition.addView(cellule.getVue());
			}
		}
		return disposition;
	}

	public void setIndiceCelluleAncree(int nIndice)
	{
	}

	/**
	 * @param nOrientation direction in which the cells follow each other.
	 */
	public void setParamDisposition(int nOrientation, int nParam1, int nParam2, int nEspacement, boolean bOption)
	{
		m_tabParamDisposition = new int[] {nOrientation, nParam1, nParam2, nEspacement};
	}
}
