package fr.pcsoft.wdjava.core.binding;

/**
 * Genre de la source d'une liaison : MEMORY pour une variable du programme.
 */
public enum SourceType
{
	MEMORY
}
