package fr.pcsoft.wdjava.ws.schema;

/**
 * Types simples XSD connus, nommés par leur nom local XSD.
 */
public enum ValueType
{
	STRING("string"),
	ISO8859_STRING("string"),
	UTF16_STRING("string"),
	INTEGER("int"),
	LONG("long"),
	DOUBLE("double"),
	FLOAT("float"),
	MONEY("decimal"),
	BOOLEAN("boolean"),
	DATE("date"),
	TIME("time"),
	DATE_TIME("dateTime");

	private final String nomXsd;

	ValueType(String nomXsd)
	{
		this.nomXsd = nomXsd;
	}

	@Override
	public String toString()
	{
		return nomXsd;
	}

	/**
	 * Le type de ce nom local XSD ; STRING pour un nom inconnu.
	 */
	public static ValueType getTypeFromString(String strNomLocal)
	{
		for (ValueType type : values())
		{
			if (type.nomXsd.equals(strNomLocal))
			{
				return type;
			}
		}
		return STRING;
	}
}
