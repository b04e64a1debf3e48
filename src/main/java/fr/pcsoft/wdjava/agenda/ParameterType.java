package fr.pcsoft.wdjava.agenda;

/**
 * Encodages d'une valeur de propriete (parametre ENCODING).
 */
enum ParameterType
{
	BIT7("7BIT"),
	BIT8("8BIT"),
	BASE64("BASE64"),
	B("B"),
	QUOTED_PRINTABLE("QUOTED-PRINTABLE");

	private final String value;

	ParameterType(String value)
	{
		this.value = value;
	}

	/**
	 * @return l'encodage de nom donne, null s'il n'est pas connu
	 */
	public static ParameterType get(String value)
	{
		for (ParameterType candidate : values())
		{
			if (candidate.value.equalsIgnoreCase(value.trim()))
			{
				return candidate;
			}
		}
		return null;
	}
}
