package fr.pcsoft.wdjava.core.utils;

/**
 * Decoupage des noms qualifies ("Element.Nom").
 */
public final class NameParser
{
	private NameParser()
	{
	}

	/**
	 * @return le qualificatif et le nom (separes par le dernier point), null si le nom n'est pas qualifie
	 */
	public static String[] split(String strNom)
	{
		int nPoint = strNom != null ? strNom.lastIndexOf('.') : -1;
		if (nPoint <= 0 || nPoint == strNom.length() - 1)
		{
			return null;
		}
		return new String[] { strNom.substring(0, nPoint), strNom.substring(nPoint + 1) };
	}
}
