package fr.pcsoft.wdjava.ui.champs;

/**
 * Elément d'une fenêtre : un champ ou un conteneur de champs.
 */
public interface ChampElement
{
	/**
	 * Le champ qui le contient, ou null.
	 */
	default ContainerChamp getSuperChamp()
	{
		return null;
	}
}
