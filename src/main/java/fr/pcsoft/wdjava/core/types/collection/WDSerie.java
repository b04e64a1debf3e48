/*
 * Wraps an array of WL values written in square brackets, giving 1-based reads and an occurrence
 * count through the WDObjet API.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Série de valeurs écrite entre crochets dans le code : [a, b, c].
 */
public class WDSerie extends WDObjet
{
	private final WDObjet[] m_tabValeurs;

	public WDSerie(WDObjet[] tabValeurs)
	{
		// The caller's array is kept as is, so later changes to it show through.
		m_tabValeurs = tabValeurs;
	}

	@Override
	public WDObjet get(int nIndice)
	{
		// Valid indices run from 1 to length: with 3 values, get(3) reads slot 2, while get(0) or
		// get(4) throws.
		if (nIndice < 1 || nIndice > m_tabValeurs.length)
		{
			throw new WDException("Indice " + nIndice + " hors de la série (" + m_tabValeurs.length + " éléments)");
		}
		return m_tabValeurs[nIndice - 1];
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// The occurrence count is the array length, and other properties fall back to WDObjet.
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
		{
			return new WDEntier4(m_tabValeurs.length);
		}
		return super.getProp(propriete);
	}
}
