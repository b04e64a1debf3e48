package fr.pcsoft.wdjava.core.cache;

/**
 * Cache d'objets par clé.
 */
public interface Cache<K,V>
{
	V get(K cle);

	V put(K cle,V valeur);

	V remove(K cle);

	void clear();
}
