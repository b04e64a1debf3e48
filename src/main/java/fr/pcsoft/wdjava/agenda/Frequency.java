package fr.pcsoft.wdjava.agenda;

/**
 * Frequence d'une regle de recurrence (FREQ).
 */
enum Frequency
{
	SECONDLY,
	MINUTELY,
	HOURLY,
	DAILY,
	WEEKLY,
	MONTHLY,
	YEARLY
}
