package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ qui en contient d'autres : son nom entre dans le chemin de persistance des champs qu'il
 * contient.
 */
public abstract class ContainerChamp implements ChampElement
{
	public abstract String getName();
}
