package fr.pcsoft.wdjava.core.allocation;

/**
 * Cree une nouvelle instance d'un objet du framework.
 */
public interface ObjectAllocator<T>
{
	T newInstance();
}
