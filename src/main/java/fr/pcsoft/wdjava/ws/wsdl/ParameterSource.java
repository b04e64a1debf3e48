package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Noeud d'où viennent les paramètres d'une opération (son message d'entrée).
 */
public interface ParameterSource
{
}
