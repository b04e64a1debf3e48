package fr.pcsoft.wdjava.core.source;

/**
 * Ce qui est à l'origine d'une erreur (SourcedException.getSource).
 */
public interface ErrorSource
{
}
