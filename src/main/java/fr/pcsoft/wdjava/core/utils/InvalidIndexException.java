package fr.pcsoft.wdjava.core.utils;

/**
 * Indice hors d'une liste.
 */
public class InvalidIndexException extends Exception
{
	private final int index;

	/**
	 * @param index l'indice invalide, en WL (a partir de 1)
	 */
	public InvalidIndexException(int index)
	{
		super(String.valueOf(index));
		this.index = index;
	}

	/**
	 * @return l'indice invalide, en WL (a partir de 1)
	 */
	public int getIndex()
	{
		return index;
	}
}
