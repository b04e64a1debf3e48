package fr.pcsoft.wdjava.core.poo;

/**
 * Propriété d'une classe WL (procédures de lecture et d'écriture), trouvée par
 * getProprieteByName ou getProprieteByIndex.
 */
public abstract class WDPropriete
{
}
