package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Attribute of a looper: each row keeps its own value of it, and that value is the given property
 * of the given control of the row template.
 */
public class WDAttributZR
{
	protected String m_strNom = "";
	protected WDChamp m_champAssocie = null;
	protected EWDPropriete m_proprieteAssociee = null;

	public WDAttributZR()
	{
	}

	public WDAttributZR(String strNom, WDChamp champAssocie, EWDPropriete proprieteAssociee)
	{
		m_strNom = strNom;
		m_champAssocie = champAssocie;
		m_proprieteAssociee = proprieteAssociee;
	}

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void setNom(String strNom)
	{
		m_strNom = strNom;
	}

	public String getNom()
	{
		return m_strNom;
	}

	public void setChampAssocie(WDChamp champ)
	{
		m_champAssocie = champ;
	}

	public WDChamp getChampAssocie()
	{
		return m_champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		m_proprieteAssociee = propriete;
	}

	public EWDPropriete getProprieteAssociee()
	{
		return m_proprieteAssociee;
	}
}
