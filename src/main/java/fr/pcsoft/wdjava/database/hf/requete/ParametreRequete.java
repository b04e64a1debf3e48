/*
 * Keeps a query parameter's value and, on each assignment, flags the owning query as modified.
 * Until a value is given, getValeur returns the parameter itself and getString returns an empty
 * string; release clears both the value and the query link.
 */
package fr.pcsoft.wdjava.database.hf.requete;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.database.ElementRubrique;

/**
 * Paramètre d'une requête ({Nom} dans son code SQL) : sa valeur, une fois donnée, sert à l'exécution.
 */
public class ParametreRequete extends ElementRubrique
{
	private final String m_strNom;
	private RequeteHF m_requete;
	private WDObjet m_valeur = null;

	public ParametreRequete(String strNom, RequeteHF requete)
	{
		m_strNom = strNom;
		m_requete = requete;
	}

	public String getNom()
	{
		return m_strNom;
	}

	public boolean estDefini()
	{
		return m_valeur != null;
	}

	@Override
	public WDObjet getValeur()
	{
		return m_valeur != null ? m_valeur : this;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_valeur = valeur.getValeur().getClone();
		if (m_requete != null)
		{
			m_requete.marquerModifiee();
		}
	}

	@Override
	public String getString()
	{
		return m_valeur != null ? m_valeur.getString() : "";
	}

	public ParametreRequete copierPour(RequeteHF requete)
	{
		ParametreRequete copie = new ParametreRequete(m_strNom, requete);
		// The copy shares this value object rather than cloning it again, and is tied to the query
		// passed in.
		copie.m_valeur = m_valeur;
		return copie;
	}

	public void release()
	{
		m_valeur = null;
		m_requete = null;
	}
}
