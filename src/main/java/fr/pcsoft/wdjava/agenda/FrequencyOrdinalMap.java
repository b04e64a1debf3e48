/*
 * Maps each Frequency constant's ordinal to a fixed number from 1 for SECONDLY to 7 for YEARLY,
 * for switching on frequencies; any ordinal left unset stays 0.
 */
package fr.pcsoft.wdjava.agenda;

class FrequencyOrdinalMap {
	/**
	 * Sized from the enum so every ordinal is a valid index.
	 */
	static final int[] FREQUENCY_SWITCH_MAP = new int[Frequency.values().length];

	static {
		// Each assignment is guarded on its own, so a constant missing at runtime only leaves its
		// slot at 0 instead of failing class initialisation.
		try {
			FREQUENCY_SWITCH_MAP[Frequency.SECONDLY
					.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
			// error ignored
		}
		try {
			FREQUENCY_SWITCH_MAP[Frequency.MINUTELY
					.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
			// error ignored
		}
		try {
			FREQUENCY_SWITCH_MAP[Frequency.HOURLY
					.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
			// error ignored
		}
		try {
			FREQUENCY_SWITCH_MAP[Frequency.DAILY
					.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
			// error ignored
		}
		try {
			FREQUENCY_SWITCH_MAP[Frequency.WEEKLY
					.ordinal()] = 5;
		} catch (NoSuchFieldError ex) {
			// error ignored
		}
		try {
			FREQUENCY_SWITCH_MAP[Frequency.MONTHLY
					.ordinal()] = 6;
		} catch (NoSuchFieldError ex) {
			// error ignored
		}
		try {
			FREQUENCY_SWITCH_MAP[Frequency.YEARLY
					.ordinal()] = 7;
		} catch (NoSuchFieldError ex) {
			// error ignored
		}
	}
}
