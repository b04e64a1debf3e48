package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Edit control: the user types its value in an EditText.
 */
public class WDChampSaisie extends WDChamp
{
	protected int m_nCadrageHorizontal = 0;
	protected int m_nCadrageVertical = 0;
	protected WDObjet m_masqueSaisie = null;
	protected boolean m_bMiseABlancSiZero = false;
	protected int m_nTypeSaisie = 0;
	protected int m_nCouleurTexte = -1;
	protected int m_nCouleurFondTexte = -1;
	protected WDPolice m_police = null;
	protected int m_nParamTexte1 = 0;
	protected int m_nParamTexte2 = 0;
	protected int m_nCouleurTexteInactif = -1;

	public WDChampSaisie()
	{
		super();
	}

	public void setCadrageHorizontal(int nCadrage)
	{
		m_nCadrageHorizontal = nCadrage;
	}

	public void setCadrageVertical(int nCadrage)
	{
		m_nCadrageVertical = nCadrage;
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		m_masqueSaisie = masque;
	}

	public void setMiseABlancSiZero(boolean bMiseABlanc)
	{
		m_bMiseABlancSiZero = bMiseABlanc;
	}

	public void setTypeSaisie(int nTypeSaisie)
	{
		m_nTypeSaisie = nTypeSaisie;
	}

	/**
	 * Style of the text typed: colour, background colour, font, two layout parameters, colour when
	 * grayed.
	 */
	public void setStyleLibelle(int nCouleur, int nCouleurFond, WDPolice police, int nParam1, int nParam2, int nCouleurInactif)
	{
		m_nCouleurTexte = nCouleur;
		m_nCouleurFondTexte = nCouleurFond;
		m_police = police;
		m_nParamTexte1 = nParam1;
		m_nParamTexte2 = nParam2;
		m_nCouleurTexteInactif = nCouleurInactif;
	}
}
