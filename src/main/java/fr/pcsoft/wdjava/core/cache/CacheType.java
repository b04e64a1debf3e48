package fr.pcsoft.wdjava.core.cache;

/**
 * Où un champ liste garde les lignes qu'il a lues.
 */
public enum CacheType
{
	MEMORY
}
