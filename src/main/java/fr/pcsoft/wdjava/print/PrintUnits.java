package fr.pcsoft.wdjava.print;

/**
 * Conversion des unites d'impression.
 */
public final class PrintUnits
{
	private PrintUnits()
	{
	}

	/**
	 * @param cm une longueur en centimetres
	 * @return la longueur en points (1/72 de pouce)
	 */
	public static double toPoints(double cm)
	{
		return cm * 72.0 / 2.54;
	}
}
