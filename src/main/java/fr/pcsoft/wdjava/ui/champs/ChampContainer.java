package fr.pcsoft.wdjava.ui.champs;

/**
 * Elément qui contient des champs.
 */
public interface ChampContainer
{
}
