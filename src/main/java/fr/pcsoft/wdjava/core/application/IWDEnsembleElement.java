package fr.pcsoft.wdjava.core.application;

/**
 * Ensemble qui contient des éléments (fenêtres, collections de procédures) : le projet.
 */
public interface IWDEnsembleElement
{
}
