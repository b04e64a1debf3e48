package fr.pcsoft.wdjava.core.application;

/**
 * Collection de procédures globales, retrouvée par son nom dans le projet.
 */
public abstract class WDCollProc
{
	protected abstract String getNomCollection();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();
}
