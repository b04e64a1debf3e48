package fr.pcsoft.wdjava.agenda;

/**
 * Types de valeur d'une propriete (parametre VALUE).
 */
enum PropertyContext
{
	BINARY,
	BOOLEAN,
	CAL_ADDRESS,
	DATE,
	DATE_TIME,
	DURATION,
	FLOAT,
	INTEGER,
	PERIOD,
	RECUR,
	TEXT,
	TIME,
	URI,
	UTC_OFFSET,
	URL,
	CONTENT_ID,
	CID;

	/**
	 * @return le type de nom donne (ex. "DATE-TIME"), null s'il n'est pas connu
	 */
	public static PropertyContext get(String value)
	{
		String name = value.trim().replace('-', '_');
		for (PropertyContext candidate : values())
		{
			if (candidate.name().equalsIgnoreCase(name))
			{
				return candidate;
			}
		}
		return null;
	}
}
