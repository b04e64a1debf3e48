/*
 * Parses and formats the text form of a recurrence rule. parse splits the text on ';' and keeps
 * each part that has a name before '='. It upper-cases and normalizes the name, splits the value
 * on ',' and gathers the results into a multi-value map. It then feeds single values and integer
 * lists from that map into a RecurrenceRuleBuilder, matches weekday entries against a regular
 * expression and builds the rule. format delegates to RecurrenceRule.toString, and keys and the
 * pattern come from the static strings table.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.MultiValueMap;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RecurrenceRuleConverter implements TextConverter<RecurrenceRule> {
	@Override
	public RecurrenceRule parse(final String text) {
		final MultiValueMap<String, String> map = new MultiValueMap<String, String>();
		for (String token : WDICalendar.splitValues(text, ';', new IdentityConverter(this))) {
			int pos = token.indexOf('=');
			// Requiring pos > 0 drops parts without '=' and parts whose name is empty, such as one
			// starting with '='.
			if (pos > 0) {
				String key = WDICalendar.normalizeName(token.substring(0, pos)
						.toUpperCase());
				pos++;
				String value = token.substring(pos);
				List<String> values = WDICalendar
						.splitValues(value, ',', WDICalendar.textConverter);
				map.addValues(key, values);
			}
		}
		RecurrenceRuleBuilder rrb = new RecurrenceRuleBuilder();
		// Single-valued parts go through getValue and list parts through getList. An absent key
		// therefore reaches the builder as null.
		rrb.setFrequency(getValue(map, strings[11],
				new FrequencyConverter(this)));
		rrb.setBounds(getValue(map, strings[5], WDICalendar.dateTimeConverter));
		rrb.setInterval(getValue(map, strings[12], WDICalendar.integerConverter));
		rrb.setSequence(getValue(map, strings[8], WDICalendar.integerConverter));
		rrb.addByDay(getList(map, strings[9]));
		rrb.addByHour(getList(map, strings[13]));
		rrb.addByMonthDay(getList(map, strings[0]));
		rrb.addByMinute(getList(map, strings[3]));
		rrb.addBySetPos(getList(map, strings[1]));
		rrb.addByWeekNo(getList(map, strings[10]));
		rrb.addByYearDay(getList(map, strings[7]));
		rrb.addExcludedDates(getList(map, strings[6]));
		// Each weekday entry must match the pattern, which gives the abbreviation in group 2 and
		// an optional index in group 1. Entries that do not match or whose abbreviation is unknown
		// are skipped without error.
		Pattern patternAlarms = Pattern.compile(strings[2]);
		List<String> alarms = map.getValues(strings[4]);
		if (alarms != null) {
			for (String alarmsOfWeek : alarms) {
				Matcher matcher = patternAlarms.matcher(alarmsOfWeek);
				if (!matcher.find()) {
					continue;
				}
				final AlarmKind day = AlarmKind
						.valueOfAbbr(matcher.group(2));
				if (day == null) {
					continue;
				}
				String sindex = matcher.group(1);
				Integer index = sindex == null ? null : Integer
						.valueOf(sindex);
				rrb.addAlarm(index, day);
			}
		}
		return rrb.build();
	}

	/**
	 * Returns null when the key is absent. Otherwise it returns a new list with each value
	 * converted by integerConverter, in map order.
	 */
	private List<Integer> getList(MultiValueMap<String, String> map, String key) {
		List<Integer> list = null;
		if (map.containsKey(key)) {
			list = new LinkedList<Integer>();
			for (String ns : map.getValues(key)) {
				list.add(WDICalendar.integerConverter.parse(ns));
			}
		}
		return list;
	}

	RecurrenceRuleConverter() {
	}

	/**
	 * Only the first value of a repeated key is used, and a missing or empty key gives null.
	 */
	private <T> T getValue(MultiValueMap<String, String> map, String key,
			TextConverter<T> converter) {
		List<String> values = map.getValues(key);
		if (values != null && !values.isEmpty()) {
			return converter.parse(values.get(0));
		}
		return null;
	}

	@Override
	public String format(RecurrenceRule value) {
		return value.toString();
	}
	
	private static final String[] strings;

	/**
	 * Replaces each character in place by XOR with one of five fixed keys, chosen by position
	 * modulo 5, and returns the interned string.
	 */
	private static String decrypt(final char[] cText) {
		char c;
		final int length = cText.length;

		for(int  i=0 ; length > i ; ++i) {
			c=cText[i];
			switch(i%5) {
				case 0:
					c = (char)(c ^ 0x44);
					break;
				case 1:
					c = (char)(c ^ 0xe);
					break;
				case 2:
					c = (char)(c ^ 0x6f);
					break;
				case 3:
					c = (char)(c ^ 0x36);
					break;
				default:
					c = (char)(c ^ 0x43);
					break;
			}
			cText[i] = c;
		}

		return(new String(cText).intern() );		
	}

	private static char[] toCharArray(final String szString) {
	    final char[] cResult = szString.toCharArray();
	    if(cResult.length < 2)
	        cResult[0] = (char)(cResult[0] ^ 0x43);
	    return( cResult );
	}

	static {
		char[] argh[] = {
				toCharArray(""), toCharArray(""), toCharArray(""), 
				toCharArray(""), toCharArray(""), 
				toCharArray(""), toCharArray(""), toCharArray(""), 
				toCharArray(""), toCharArray(""), toCharArray(""), 
				toCharArray(""), toCharArray(""), toCharArray("") };
		
		
		// Filled once when the class loads; every key that parse uses reads from this array.
		strings = new String[] {
				decrypt(argh[0]), decrypt(argh[1]), decrypt(argh[2]),
				decrypt(argh[3]), decrypt(argh[4]),
				decrypt(argh[5]), decrypt(argh[6]), decrypt(argh[7]),
				decrypt(argh[8]), decrypt(argh[9]), decrypt(argh[10]),
				decrypt(argh[11]), decrypt(argh[12]), decrypt(argh[13])
		};
	}	
}
