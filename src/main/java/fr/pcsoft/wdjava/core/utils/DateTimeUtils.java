package fr.pcsoft.wdjava.core.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Date et heure courantes.
 */
public final class DateTimeUtils
{
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("uuuuMMddHHmmssSSS");

	private DateTimeUtils()
	{
	}

	/**
	 * @return l'instant courant au format DateHeure WL (AAAAMMJJHHMMSSmmm)
	 */
	public static String getCurrentDateTime()
	{
		return LocalDateTime.now().format(FORMAT);
	}
}
