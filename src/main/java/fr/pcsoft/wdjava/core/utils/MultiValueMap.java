package fr.pcsoft.wdjava.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table associant a chaque cle une liste de valeurs, dans l'ordre d'ajout des cles.
 */
public class MultiValueMap<K, V> implements Iterable<Map.Entry<K, List<V>>>
{
	private final LinkedHashMap<K, List<V>> entries;

	public MultiValueMap()
	{
		entries = new LinkedHashMap<>();
	}

	public MultiValueMap(int capacity)
	{
		entries = new LinkedHashMap<>(Math.max(capacity, 1));
	}

	/**
	 * Ajoute une valeur a la liste de la cle.
	 */
	public void addValue(K key, V value)
	{
		List<V> values = entries.get(key);
		if (values == null)
		{
			values = new ArrayList<>();
			entries.put(key, values);
		}
		values.add(value);
	}

	public void add(K key, V value)
	{
		addValue(key, value);
	}

	public void put(K key, V value)
	{
		addValue(key, value);
	}

	public void addValues(K key, Collection<? extends V> values)
	{
		for (V value : values)
		{
			addValue(key, value);
		}
	}

	/**
	 * Remplace les valeurs de la cle par la seule valeur fournie.
	 */
	public void putValue(K key, V value)
	{
		List<V> values = new ArrayList<>();
		values.add(value);
		entries.put(key, values);
	}

	/**
	 * @return la liste des valeurs de la cle, null si la cle est absente
	 */
	public List<V> getValues(K key)
	{
		return entries.get(key);
	}

	public List<V> get(K key)
	{
		return getValues(key);
	}

	/**
	 * @return la premiere valeur de la cle, null s'il n'y en a pas
	 */
	public V getFirstValue(K key)
	{
		List<V> values = entries.get(key);
		return values != null && !values.isEmpty() ? values.get(0) : null;
	}

	public V getParameter(K key)
	{
		return getFirstValue(key);
	}

	public boolean containsKey(K key)
	{
		return entries.containsKey(key);
	}

	public void removeKey(K key)
	{
		entries.remove(key);
	}

	@Override
	public Iterator<Map.Entry<K, List<V>>> iterator()
	{
		return entries.entrySet().iterator();
	}
}
