package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Rôle d'un élément d'opération : entrée, sortie, ou aucun.
 */
public enum ElementKind
{
	NONE,
	INPUT,
	OUTPUT
}
