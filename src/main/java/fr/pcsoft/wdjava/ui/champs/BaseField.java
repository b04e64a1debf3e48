package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.UIElement;

/**
 * Champ d'une fenêtre vu par la persistance : un élément d'interface placé dans ses conteneurs.
 */
public abstract class BaseField implements UIElement, ChampElement
{
}
