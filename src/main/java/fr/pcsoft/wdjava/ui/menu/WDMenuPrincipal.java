package fr.pcsoft.wdjava.ui.menu;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Menu principal de la fenêtre : ses options, dans l'ordre où elles sont ajoutées.
 */
public class WDMenuPrincipal extends WDChamp
{
	private final List<WDOptionMenu> m_options = new ArrayList<WDOptionMenu>();
	private int m_nCouleurOptionRepos = 0;
	private int m_nCouleurFondOptionRepos = 0;
	private WDPolice m_policeOptionRepos = null;
	private int m_nCouleurOptionSurvol = 0;
	private int m_nCouleurFondOptionSurvol = 0;
	private WDPolice m_policeOptionSurvol = null;

	public void ajouterMenu(WDOptionMenu option)
	{
		m_options.add(option);
	}

	public List<WDOptionMenu> getOptions()
	{
		return m_options;
	}

	public void setStyleOptionRepos(int nCouleur, int nCouleurFond, WDPolice police)
	{
		m_nCouleurOptionRepos = nCouleur;
		m_nCouleurFondOptionRepos = nCouleurFond;
		m_policeOptionRepos = police;
	}

	public void setStyleOptionSurvol(int nCouleur, int nCouleurFond, WDPolice police)
	{
		m_nCouleurOptionSurvol = nCouleur;
		m_nCouleurFondOptionSurvol = nCouleurFond;
		m_policeOptionSurvol = police;
	}
}
