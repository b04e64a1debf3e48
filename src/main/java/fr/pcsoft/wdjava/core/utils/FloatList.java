/*
 * Growable list of primitive floats on an array that doubles when full, avoiding boxing.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.Arrays;

/**
 * Liste de flottants sans conversion en objets.
 */
public final class FloatList
{
	private float[] valeurs;
	private int taille=0;

	public FloatList(int capacite)
	{
		// A capacity of at least 1 keeps doubling from staying at zero.
		valeurs=new float[Math.max(capacite,1)];
	}

	public void add(float valeur)
	{
		// With capacity 4, the fifth add copies to 8 slots.
		if(taille==valeurs.length)
			valeurs=Arrays.copyOf(valeurs,taille*2);
		valeurs[taille++]=valeur;
	}

	public int size()
	{
		return taille;
	}

	public float get(int index)
	{
		if(index>=taille)
			throw new IndexOutOfBoundsException(String.valueOf(index));
		return valeurs[index];
	}
}
