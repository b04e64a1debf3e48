package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Champ qui affiche dans sa zone les champs d'une fenêtre interne (sa fenêtre source).
 */
public class WDChampFenetreInterne extends WDChamp
{
	private String m_strFenetreSource = "";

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
	 * Exécute la déclaration des globales (avec ses paramètres) puis l'initialisation d'une fenêtre interne chargée dans le champ.
	 */
	void initialiserFenetreInterne(WDFenetreInterne fenetreInterne, WDObjet[] tabParametres)
	{
		fenetreInterne.declarerGlobale(tabParametres);
		fenetreInterne.init();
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
