/*
 * Converts Frequency constants to and from text, parsing case-insensitively and returning null for
 * unknown names, and keeps the owning recurrence-rule converter.
 */
package fr.pcsoft.wdjava.agenda;

class FrequencyConverter implements
		TextConverter<Frequency> {
	final RecurrenceRuleConverter recurrenceRule;

	@Override
	public Frequency parse(String p_string) {
		try {
			// Upper-casing lets "daily" resolve to DAILY.
			return Frequency.valueOf(p_string.toUpperCase());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public String format(Frequency p_frequency) {
		return p_frequency.toString();
	}

	FrequencyConverter(RecurrenceRuleConverter p_recurrenceRule) {
		recurrenceRule = p_recurrenceRule;
	}
}
