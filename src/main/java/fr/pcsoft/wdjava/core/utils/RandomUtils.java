package fr.pcsoft.wdjava.core.utils;

import java.util.Random;

/**
 * Generateur aleatoire partage.
 */
public final class RandomUtils
{
	public static final Random random = new Random();

	private RandomUtils()
	{
	}
}
