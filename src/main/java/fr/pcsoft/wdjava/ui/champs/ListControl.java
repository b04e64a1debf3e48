package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ liste.
 */
public interface ListControl
{
}
