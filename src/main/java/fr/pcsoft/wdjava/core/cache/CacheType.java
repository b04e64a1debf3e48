package fr.pcsoft.wdjava.core.cache;

/**
 * Lieu où un cache garde ses données.
 */
public enum CacheType
{
	MEMORY
}
