package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Type d'échange d'une opération, selon l'ordre de son entrée et de sa sortie.
 */
public enum OperationType
{
	NONE,
	ONE_WAY,
	REQUEST_RESPONSE,
	NOTIFICATION,
	SOLICIT_RESPONSE
}
