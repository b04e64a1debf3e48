package fr.pcsoft.wdjava.ui;

/**
 * Ce qu'un descripteur de persistance sait montrer en texte : un élément d'interface.
 */
public interface UiContext
{
}
