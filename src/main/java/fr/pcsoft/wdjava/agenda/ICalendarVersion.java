package fr.pcsoft.wdjava.agenda;

/**
 * Versions du format iCalendar (VERSION).
 */
enum ICalendarVersion
{
	V1_0("1.0"),
	V2_0("2.0");

	private final String version;

	ICalendarVersion(String version)
	{
		this.version = version;
	}

	public String getVersion()
	{
		return version;
	}

	/**
	 * @return la version de valeur donnee, null si elle n'est pas connue
	 */
	public static ICalendarVersion get(String value)
	{
		for (ICalendarVersion candidate : values())
		{
			if (candidate.version.equals(value.trim()))
			{
				return candidate;
			}
		}
		return null;
	}
}
