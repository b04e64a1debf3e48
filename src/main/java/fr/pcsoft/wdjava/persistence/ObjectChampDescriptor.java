package fr.pcsoft.wdjava.persistence;

/**
 * Persistance désignée par un objet (types 3 et 4 de ChampDescriptor.create) : les préférences de
 * l'application, sous le nom de l'objet.
 */
public class ObjectChampDescriptor extends PreferencesPersistence
{
	public ObjectChampDescriptor(Object objet, int nMode)
	{
		super(String.valueOf(objet));
	}
}
