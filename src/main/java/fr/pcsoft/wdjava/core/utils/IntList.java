/*
 * Growable list of primitive ints on an array that doubles when full, avoiding boxing.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.Arrays;

/**
 * Liste d'entiers sans conversion en objets.
 */
public final class IntList
{
	private int[] valeurs;
	private int taille = 0;

	public IntList(int capacite)
	{
		// The minimum of 1 keeps taille * 2 above zero on the first growth.
		valeurs = new int[Math.max(capacite, 1)];
	}

	public void add(int valeur)
	{
		// With capacity 2, the third add copies to 4 slots.
		if (taille == valeurs.length)
		{
			valeurs = Arrays.copyOf(valeurs, taille * 2);
		}
		valeurs[taille++] = valeur;
	}

	public int size()
	{
		return taille;
	}

	public int get(int index)
	{
		if (index >= taille)
		{
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		return valeurs[index];
	}
}
