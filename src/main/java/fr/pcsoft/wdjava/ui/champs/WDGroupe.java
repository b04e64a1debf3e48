package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Named set of controls: a property set on the group is set on each of its controls.
 */
public class WDGroupe extends WDChamp
{
	protected List<WDChamp> m_listeChamps = new ArrayList<WDChamp>();

	public WDGroupe()
	{
		super();
	}

	public void ajouterChamp(WDChamp champ)
	{
		m_listeChamps.add(champ);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		for (WDChamp champ : m_listeChamps)
			champ.setProp(propriete, valeur);
	}
}
