package fr.pcsoft.wdjava.core;

/**
 * Procedure WL passee a une fonction de collection pour etre executee sur ses elements.
 */
public interface Procedure
{
}
