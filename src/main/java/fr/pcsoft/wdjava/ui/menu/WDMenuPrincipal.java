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
	}

	public void setStyleOptionSurvol(int nCouleur, int nCouleurFond, WDPolice police)
	{
	}
}
