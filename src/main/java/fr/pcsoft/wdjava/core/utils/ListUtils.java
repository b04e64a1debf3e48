package fr.pcsoft.wdjava.core.utils;

import java.util.Collections;
import java.util.List;

/**
 * Deplacements d'elements dans une liste (indices a partir de 0).
 */
public final class ListUtils
{
	private ListUtils()
	{
	}

	/**
	 * Echange deux elements.
	 *
	 * @throws InvalidIndexException si un des indices est hors de la liste
	 */
	public static void swap(List<?> list, int index1, int index2) throws InvalidIndexException
	{
		check(list, index1);
		check(list, index2);
		Collections.swap(list, index1, index2);
	}

	/**
	 * Deplace un element a une autre position, les elements entre les deux se decalant.
	 *
	 * @throws InvalidIndexException si un des indices est hors de la liste
	 */
	public static <T> void move(List<T> list, int from, int to) throws InvalidIndexException
	{
		check(list, from);
		check(list, to);
		list.add(to, list.remove(from));
	}

	private static void check(List<?> list, int index) throws InvalidIndexException
	{
		if (list == null || index < 0 || index >= list.size())
		{
			throw new InvalidIndexException(index + 1);
		}
	}
}
