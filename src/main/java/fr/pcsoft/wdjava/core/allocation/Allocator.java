package fr.pcsoft.wdjava.core.allocation;

/**
 * Crée une nouvelle instance d'un type de valeur.
 */
public interface Allocator<T>
{
	T allocate();
}
