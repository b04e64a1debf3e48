/*
 * Keeps one string and exposes it as the ValeurBrute property for reading and writing; every other
 * property is handled by WDObjet.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * WL type CodeBarres: a barcode decoded by the camera; ..ValeurBrute is its text.
 */
public class WDCodeBarres extends WDObjet
{
	/**
	 * Starts empty, so reading ValeurBrute before any write gives "" rather than null.
	 */
	protected String m_strValeurBrute = "";

	public WDCodeBarres()
	{
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// Each read builds a new WDChaineA from the current text.
		if (propriete == EWDPropriete.PROP_VALEURBRUTE)
			return new WDChaineA(m_strValeurBrute);
		return super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Any assigned value is stored as its getString() text.
		if (propriete == EWDPropriete.PROP_VALEURBRUTE)
			m_strValeurBrute = valeur.getString();
		else
			super.setProp(propriete, valeur);
	}
}
