package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Partie d'une description de service : elle connaît sa description.
 */
public interface DocumentPart
{
	void clear();

	ServiceDescription getDocument();

	default ServiceDescription getDescription()
	{
		return getDocument();
	}
}
