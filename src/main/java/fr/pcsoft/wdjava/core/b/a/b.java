package fr.pcsoft.wdjava.core.b.a;

import fr.pcsoft.wdjava.core.localization.Messages;

/**
 * Message localisé de sa clé, %1, %2... remplacés par les arguments.
 */
public final class b
{
	private b()
	{
	}

	public static String c(String strCle, String... tabArguments)
	{
		return Messages.formatLegacyMessage(strCle, tabArguments);
	}
}
