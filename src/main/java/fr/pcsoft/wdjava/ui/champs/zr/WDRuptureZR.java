package fr.pcsoft.wdjava.ui.champs.zr;

import java.util.HashSet;
import java.util.Set;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Break of a looper: a header (haut) or footer (bas) band shown where the value of its attribute
 * changes from one row to the next; it can be rolled up (enroulee) to hide the rows under it.
 */
public class WDRuptureZR extends WDChamp
{
	protected String m_strAttributRupture = "";
	protected Set<String> m_setValeursEnroulees = new HashSet<String>();

	public WDRuptureZR()
	{
		super();
	}

	/**
	 * @param bHaut true for the header band of the break, false for its footer band.
	 */
	public void setHaut(boolean bHaut)
	{
	}

	/**
	 * @param strNomAttribut name of the attribute (or of the row control) whose value starts a new break.
	 */
	public void setAttributRupture(String strNomAttribut)
	{
		m_strAttributRupture = strNomAttribut;
	}
}
