package fr.pcsoft.wdjava.persistence;

/**
 * Persistance nommée (type 1 de ChampDescriptor.create) : les préférences de l'application.
 */
public class NamedChampDescriptor extends PreferencesPersistence
{
	public NamedChampDescriptor(String strNom)
	{
		super(strNom);
	}
}
