package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Parcours des éléments d'une fenêtre : chaque méthode rend false pour arrêter le parcours ; par défaut, il continue.
 */
public interface ChampVisitor
{
	default boolean visit(WDChamp champ)
	{
		return true;
	}

	default boolean visit(WDFenetre fenetre)
	{
		return true;
	}

	default boolean visitContainer(ChampContainer conteneur)
	{
		return true;
	}

	default boolean visitElement(UIElement element)
	{
		return true;
	}
}
