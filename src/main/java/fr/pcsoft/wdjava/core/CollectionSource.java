package fr.pcsoft.wdjava.core;

/**
 * Source des éléments ajoutés ou insérés en bloc dans une collection.
 */
public interface CollectionSource
{
}
