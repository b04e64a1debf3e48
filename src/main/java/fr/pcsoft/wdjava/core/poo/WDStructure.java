package fr.pcsoft.wdjava.core.poo;

/**
 * Structure WL : une classe sans méthodes, copiée membre à membre.
 */
public abstract class WDStructure extends WDClasse
{
}
