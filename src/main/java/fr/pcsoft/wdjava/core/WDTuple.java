package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Plusieurs valeurs à la fois : ce que renvoie une procédure à plusieurs valeurs de retour, ou la
 * liste de variables (a, b) qui les reçoit. Lu comme une seule valeur, c'est la première.
 */
public class WDTuple<A extends WDObjet, B extends WDObjet> extends WDObjet
{
	private final WDObjet[] m_tabValeurs;

	public WDTuple(A valeur1, B valeur2)
	{
		m_tabValeurs = new WDObjet[] { valeur1, valeur2 };
	}

	/**
	 * (a, b) = tuple : chaque variable reçoit la valeur de même rang ; une valeur seule va à la première.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDTuple)
		{
			WDObjet[] tabSource = ((WDTuple<?, ?>) v).m_tabValeurs;
			for (int i = 0; i < m_tabValeurs.length && i < tabSource.length; i++)
			{
				m_tabValeurs[i].setValeur(tabSource[i]);
			}
		}
		else
		{
			m_tabValeurs[0].setValeur(v);
		}
	}

	@Override
	public WDObjet get(int nIndice)
	{
		if (nIndice < 1 || nIndice > m_tabValeurs.length)
		{
			throw new WDException("Indice " + nIndice + " hors des " + m_tabValeurs.length + " valeurs");
		}
		return m_tabValeurs[nIndice - 1];
	}

	@Override
	public String getString()
	{
		return m_tabValeurs[0].getString();
	}

	@Override
	public long getLong()
	{
		return m_tabValeurs[0].getLong();
	}

	@Override
	public double getDouble()
	{
		return m_tabValeurs[0].getDouble();
	}

	@Override
	public boolean getBoolean()
	{
		return m_tabValeurs[0].getBoolean();
	}
}
