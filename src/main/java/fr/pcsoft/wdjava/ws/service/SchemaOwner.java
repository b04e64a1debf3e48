package fr.pcsoft.wdjava.ws.service;

import fr.pcsoft.wdjava.ws.wsdl.SchemaTypes;

/**
 * Propriétaire des schémas XSD : donne accès aux types qu'ils déclarent.
 */
public interface SchemaOwner
{
	SchemaTypes getTypes();
}
