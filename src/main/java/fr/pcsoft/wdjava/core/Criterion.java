package fr.pcsoft.wdjava.core;

/**
 * Critère de tri ou de recherche passé aux fonctions de collection.
 */
public interface Criterion
{
}
