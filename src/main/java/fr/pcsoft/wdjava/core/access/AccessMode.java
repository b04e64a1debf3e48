package fr.pcsoft.wdjava.core.access;

/**
 * Mode d'accès d'une source de données à ses enregistrements.
 */
public enum AccessMode
{
	/**
	 * Lecture directe dans le fichier de données.
	 */
	DIRECT_ACCESS
}
