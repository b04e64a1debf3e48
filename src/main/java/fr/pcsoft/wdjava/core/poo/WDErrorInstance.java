package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Instance d'un objet rendu par une opération qui a échoué : l'objet (vide) et l'erreur qui l'explique.
 */
public class WDErrorInstance extends WDInstance
{
	private final Exception m_erreur;

	public WDErrorInstance(WDObjet objet, Exception erreur)
	{
		super(objet);
		m_erreur = erreur;
	}

	public Exception getErreur()
	{
		return m_erreur;
	}
}
