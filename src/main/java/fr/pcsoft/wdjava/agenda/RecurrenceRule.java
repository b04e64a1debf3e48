/*
 * Holds one recurrence rule and converts it between WDRepetition objects and a text form of
 * key=value parts separated by ';'. The WDRepetition constructor reads the end condition and the
 * repetition type. For type 4 it calls readList once per non-empty field; readList fills a list or
 * the interval and sets frequency as a side effect, and the constructor then overwrites that
 * frequency. toRepetition goes the other way and returns null for rule parts a WDRepetition cannot
 * express, while toString writes the text form. The text keys and the interval prefix come from
 * the static strings table, which is filled once when the class loads.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.utils.CalendarDays;
import fr.pcsoft.wdjava.core.utils.EDateRepetition;
import fr.pcsoft.wdjava.rendezvous.WDRepetition;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

final class RecurrenceRule {
	/**
	 * Defaults to DAILY in the no-argument constructor. The WDRepetition constructor leaves it
	 * null for repetition type 5 and unknown types.
	 */
	private Frequency frequency;
	/**
	 * Defaults to 1 in both constructors. readList changes it only when the interval text holds a
	 * positive number.
	 */
	private Integer interval;
	// UNTIL and COUNT are mutually exclusive
	private Integer count;
	/**
	 * When set, until takes precedence over count in both toRepetition and toString.
	 */
	private CivilDateTime until;
	private List<Integer> bySecond;
	private List<Integer> byMinute;
	private List<Integer> byHour;
	private List<Integer> byMonthDay;
	private List<Integer> byWeekNo;
	private List<Integer> byYearDay;
	private List<Integer> byMonth;
	private List<Integer> bySetPos;
	/**
	 * Weekday entries. toRepetition cannot convert an entry that has a non-null index.
	 */
	private List<AlarmEntry> byDay;
	
	/**
	 * The default rule is daily with interval 1, no end condition and no BY lists.
	 */
	public RecurrenceRule() {
		super();		
		frequency = Frequency.DAILY;
		interval = 1;
		count = null;
		until = null;
		bySecond = null;
		byMinute = null;
		byHour = null;
		byMonthDay = null;
		byWeekNo = null;
		byYearDay = null;
		byMonth = null;
		bySetPos = null;
		byDay = null;
	}
	
	public RecurrenceRule(final WDRepetition wdRepetition) throws ParseException {
		super();
		
		interval = 1;
		count = null;
		until = null;
		bySecond = null;
		byMinute = null;
		byHour = null;
		byMonthDay = null;
		byWeekNo = null;
		byYearDay = null;
		byMonth = null;
		bySetPos = null;
		byDay = null;		
		
		// PROP_TYPEFIN selects the end condition: 2 parses an end date into until and 1 copies the
		// occurrence count. Any other value leaves both null, so the rule has no end. A
		// ParseException from the end date propagates to the caller.
		int iType = wdRepetition.getProp(EWDPropriete.PROP_TYPEFIN).getInt();
		if(iType == 2) {
			String szDate = ResourceNames.toDateString(wdRepetition.getProp(EWDPropriete.PROP_DATEFIN), false, false);
			until = CivilDateTime.parse(szDate);						
		}
		else if(iType == 1) {
			int value = wdRepetition.getProp(EWDPropriete.PROP_OCCURRENCE).getInt();
			count = value;
		}


		iType = wdRepetition.getProp(EWDPropriete.PROP_TYPE).getInt();		
		// Types 0 to 3 map directly to DAILY, WEEKLY, MONTHLY and YEARLY. Type 4 is a custom
		// repetition built from per-field values.
		switch(iType) {
			case 0:
				
				frequency = Frequency.DAILY;				
				break;

			case 1:

				frequency = Frequency.WEEKLY;				
				break;

			case 2:

				frequency = Frequency.MONTHLY;				
				break;

			case 3:

				frequency = Frequency.YEARLY;				
				break;

			case 4:				
				try {
					// The date repetition holds a set of selected values for each field index.
					// readList looks them up by index: 1 minutes, 2 hours, 3 days of month, 4
					// months, 5 weekdays.
					EDateRepetition dr = wdRepetition.getDateRepetition( new WDDateHeure() );				

					// byMonth
		            if(!fr.pcsoft.wdjava.core.utils.StringFormat.isEmpty( wdRepetition.getMonths() ) ) {
		            	// Fields are checked from months down to minutes, and each non-empty field
		            	// overwrites frequency, so the finest field wins. For example, with both
		            	// months and hours set, the rule ends as DAILY.
		            	List<Integer>		listIntAux = readList(wdRepetition,
		            												dr,
		            												4);
		            	// readList returns null when it found no values or read the field as an
		            	// interval, and in both cases the BY list stays null.
		            	if(listIntAux != null)
		            		byMonth = Collections.unmodifiableList( listIntAux );
		            	
		            	frequency = Frequency.YEARLY;
		            } 

		            // byMonthDay
		            if(!fr.pcsoft.wdjava.core.utils.StringFormat.isEmpty( wdRepetition.getDaysOfMonth() ) ) {
		            	List<Integer> listIntAux = readList(wdRepetition,
		            										dr,
		            										3);
		            	if(listIntAux != null)
		            		byMonthDay = Collections.unmodifiableList( listIntAux );	            	
		            	frequency = Frequency.MONTHLY;
		            }

		            // byDay
		            if(!fr.pcsoft.wdjava.core.utils.StringFormat.isEmpty( wdRepetition.getDaysOfWeek() ) ) {
		            	List<AlarmEntry> listIntAux = readList(wdRepetition,
		            										dr,
		            										5);
		            	if(listIntAux != null)
		            		byDay = Collections.unmodifiableList( listIntAux);	            	
		            	frequency = Frequency.WEEKLY;
		            }

		            // byHour
		            if(!fr.pcsoft.wdjava.core.utils.StringFormat.isEmpty( wdRepetition.getHours() ) ) {
		            	List<Integer> listIntAux = readList(wdRepetition, 
		            										dr,
		            										2);
		            	if(listIntAux != null)
		            		byHour = Collections.unmodifiableList( listIntAux );
		            	
		            	frequency = Frequency.DAILY;
		            }

		            // byMinute
		            if(!fr.pcsoft.wdjava.core.utils.StringFormat.isEmpty( wdRepetition.getMinutes() ) ) {
		            	List<Integer> listIntAux = readList(wdRepetition,
		            										dr,
		            										1);
		            	if(listIntAux != null)
		            		byMinute = Collections.unmodifiableList( listIntAux );
		            	// Minutes give HOURLY and hours give DAILY, each one step coarser than the
		            	// field they list.
		            	frequency = Frequency.HOURLY;
		            }
				}
				catch(ParseException e) {
					// On a parse failure the constructor returns early. It keeps the end condition
					// already read and whatever frequency and lists were assigned before the
					// failure.
					return;
				}
	        	                
			case 5:
			default:
				break;
		}
	}


	/**
	 * Joins the elements' toString values with commas and no spaces, so [1, 15] gives "1,15". A
	 * null or empty list gives an empty string.
	 */
	private final String joinList(final List<?> oList) {
		final int iSize = oList != null ? oList.size() : 0;

		if(iSize == 0) {
			return "";
		}
		else {
			final StringBuilder sb = new StringBuilder();
			
			for(final Object o : oList) {
				if(sb.length() > 0) {
					sb.append(',');
				}
				sb.append(o.toString());
			}
			
			return sb.toString();
		}
	}
	
	/**
	 * Builds a custom (type 4) WDRepetition, taking from start the day, month or weekday that the
	 * rule leaves implicit. Returns null in these cases: a by-year-day, by-set-position, by-second
	 * or by-week-number list is present; the frequency is SECONDLY; the frequency is MINUTELY or
	 * HOURLY on a date-only start; the frequency is YEARLY with an interval above 1; or a weekday
	 * is indexed.
	 */
	public final WDRepetition toRepetition(final CivilDateTime start) {
		WDRepetition wdRepetition = null;
		
		if((this.byYearDay != null) || (this.bySetPos != null)
				|| (this.bySecond != null) || (this.byWeekNo != null)) { // Not supported yet
			return null;
		}

		String minutes = "";
		String hours = "";
		String szDays = "";
		String szBydays = "";
		String szMonths = "";
		if(this.frequency != null) {
			switch(this.frequency) {
				case SECONDLY:
					return null;

				case MINUTELY:
					if(!start.isWithTime()) {
						return null;
					}
					// An interval above 1 is written as the strings[0] prefix followed by the
					// number, which is the form readList looks for. Interval 1 leaves the field
					// empty.
					minutes = interval.intValue() > 1 ? strings[0]+interval : "";
					break;

				case HOURLY:
					if(!start.isWithTime()) {
						return null;
					}
					// HOURLY writes its interval into the hours field, in the same prefixed form
					// as MINUTELY.
					hours = interval.intValue() > 1 ? strings[0]+interval : "";
					break;

				case DAILY:
					break;

				case WEEKLY:	
					// byDay
					List<AlarmEntry> listAux = byDay;
					if(listAux != null
						&&	listAux.size() > 0) {
						if(this.frequency != Frequency.WEEKLY) {
							return null;
						}
						// Each weekday is converted from its Calendar constant through
						// CalendarDays.fromCalendarDay and appended to szBydays.
						for(final AlarmEntry dpAux : byDay) {
							
							if(dpAux.getIndex() != null) {  // indexed days are not supported
								return null;
							}
							else {
								if(!szBydays.equals(""))
									szBydays+="";
								szBydays+=String.valueOf(CalendarDays.fromCalendarDay(dpAux.getKind().getCalendarConstant()));
							}
						}
					}
					else {
						// With no weekdays listed, the weekday of the start date is used; field 7
						// is Calendar.DAY_OF_WEEK.
						Calendar cal = ResourceNames.newCalendar();
						cal.setTime( start.toDate() );
						szBydays = String.valueOf( CalendarDays.fromCalendarDay(cal.get(7)) );
					}
					break;

				case MONTHLY:
					// MONTHLY repeats on the start date's day of month, and an interval above 1
					// goes into the month field with the prefix.
					szDays = String.valueOf(start.getDay());
					if(interval.intValue() > 1) {
						szMonths = strings[0]+interval;
					}
					break;

				case YEARLY:
					if(interval.intValue() > 1) {
						return null;
					}
					// YEARLY pins both the day and the month to those of start, which is why only
					// interval 1 can be expressed.
					szDays = String.valueOf(start.getDay());
					szMonths = String.valueOf(start.getMonth());
					break;

				default:
					break;
			}
		}
		
		// A BY list fills a field only when the frequency step left that field empty. An interval
		// already written there is kept and the list is dropped.
		if(this.byHour != null && hours.equals("")) {
			hours += this.joinList(this.byHour);
		}
 		
		if(this.byMinute != null && minutes.equals("")) {
			minutes += this.joinList(this.byMinute);
		}

		if(this.byMonth != null && szMonths.equals("")) {
			szMonths += this.joinList(this.byMonth);
		}
		
		
		wdRepetition = new WDRepetition();
		
		// The result is always a custom repetition, and all five fields are written even when they
		// are empty strings.
		wdRepetition.setProp(EWDPropriete.PROP_TYPE, 4);	

		EWDPropriete field;
		
		field = EWDPropriete.PROP_MINUTE;			
		wdRepetition.setProp(field, minutes);

		field = EWDPropriete.PROP_HEURE;
		wdRepetition.setProp(field, hours);

		field = EWDPropriete.PROP_JOURDUMOIS;
		wdRepetition.setProp(field, szDays);

		field = EWDPropriete.PROP_JOURDELASEMAINE;
		wdRepetition.setProp(field, szBydays);

		field = EWDPropriete.PROP_MOIS;
		wdRepetition.setProp(field, szMonths);

		//--Date fin--
		if(until !=null ) {
			// An end date is converted in the default time zone and marks end type 2, matching how
			// the constructor reads it back.
			field = EWDPropriete.PROP_DATEFIN;
			wdRepetition.setProp(field,
				until.toDateHeure( TimeZone.getDefault() ) );

			field = EWDPropriete.PROP_TYPEFIN;
			wdRepetition.setProp(field, 2);
		}
		else {
			//--Occurrence--
			if(this.count != null && this.count.intValue() > 0) {
				// A positive count gives end type 1. A null, zero or negative count falls through
				// to end type 0, meaning no end.
				field = EWDPropriete.PROP_OCCURRENCE;
				wdRepetition.setProp(field, this.count.intValue() );

				field = EWDPropriete.PROP_TYPEFIN;
				wdRepetition.setProp(field, 1);
			}
			else {
				field = EWDPropriete.PROP_TYPEFIN;
				wdRepetition.setProp(field, 0);
			}
		}
				
		return wdRepetition;
	}

	/**
	 * Writes the frequency first, then until or count (until wins), then interval, then each
	 * non-null BY list. Parts are separated by ';', and each part is a key from strings followed
	 * by joinList's comma list. An empty but non-null list still writes its key.
	 */
	@Override
	public String toString() {
		final StringBuilder sbResult = new StringBuilder();

		if(this.frequency != null) {
			sbResult.append(strings[4]);
			sbResult.append(
					this.frequency.name()
					);
		}

		
		if(this.until != null) {
			sbResult.append(';');
			sbResult.append(strings[12]);
			sbResult.append(
					this.until.format(true, false)
					);
		}
		else if(this.count != null ) {
			sbResult.append(';');
			sbResult.append(strings[2]);
			sbResult.append(this.count);
		}
		

		if(this.interval != null) {
			sbResult.append(';');
			sbResult.append(strings[9]);
			sbResult.append(this.interval);
		}


		if(this.byWeekNo != null) {
			sbResult.append(';');
			sbResult.append(strings[11]);
			sbResult.append(this.joinList(this.byWeekNo) );
		}

		if(this.byHour != null) {
			sbResult.append(';');
			sbResult.append(strings[6]);
			sbResult.append( this.joinList(byHour) );
		}

		if(this.byMinute != null) {
			sbResult.append(';');
			sbResult.append(strings[13]);
			sbResult.append( this.joinList(byMinute) );
		}


		if(this.bySecond != null) {
			sbResult.append(';');
			sbResult.append(strings[10]);
			sbResult.append( this.joinList(bySecond) );
		}


		if(this.byMonth != null) {
			sbResult.append(';');
			sbResult.append(strings[3]);
			sbResult.append( this.joinList(this.byMonth) );
		}

		if(this.byMonthDay != null) {
			sbResult.append(';');
			sbResult.append(strings[5]);
			sbResult.append(
					this.joinList(this.byMonthDay)
					);
		}


		if(this.bySetPos != null) {
			sbResult.append(';');
			sbResult.append(strings[7]);
			sbResult.append(
					this.joinList(this.bySetPos)
					);			
		}

		if(this.byYearDay != null ) {  
			sbResult.append(';');
			sbResult.append(strings[8]);
			sbResult.append( 
					this.joinList(this.byYearDay) );
		}


		// byDay is written only when non-empty. Each weekday appears as its abbreviation, preceded
		// by its index when present, and entries are separated by commas.
		if(this.byDay != null 
		   && !this.byDay.isEmpty()) {
			sbResult.append(';');
			sbResult.append(strings[1]);

			int ctr = 0;
			for(AlarmEntry dpItem : this.byDay) {
				if(ctr > 0)
					sbResult.append(',');
				
				String szTmp = dpItem.getKind().getAbbreviation();
				Integer iIndex;
				if( (iIndex = dpItem.getIndex() ) != null)
					szTmp = iIndex + szTmp;
				sbResult.append(szTmp);

				ctr++;
			}
		}

		
		return sbResult.toString();
	}

	/**
	 * Reads the value set for field index iIndex and returns it as a new list: AlarmEntry objects
	 * for index 5, Integers otherwise. It also sets frequency by index, which the constructor
	 * overwrites afterwards. Returns null for a null or empty set, for an unknown index, or when
	 * the set holds 99.
	 */
	public List readList(final WDRepetition oWDRepetition,
						 final EDateRepetition dateRepetition,
						 final int iIndex)
	{
		List listResult = null;
		Set<Integer> setAux = dateRepetition.getValues(iIndex);
		
		if(setAux != null
			&& !setAux.isEmpty()) {
			EWDPropriete field = null;
			switch(iIndex) { 
				case 1:
					this.frequency = Frequency.MINUTELY;
					field = EWDPropriete.PROP_MINUTE;
					break;
					
				case 2:
					this.frequency = Frequency.DAILY;
					field = EWDPropriete.PROP_HEURE;
					break ;
					
				case 3:
					this.frequency = Frequency.DAILY;
					field = EWDPropriete.PROP_JOURDUMOIS;
					break ;
					
				case 4:
					this.frequency = Frequency.MONTHLY;
					field = EWDPropriete.PROP_MOIS;
					break ;
					
				case 5:
					this.frequency = Frequency.DAILY;
					field = EWDPropriete.PROP_JOURDELASEMAINE;
					break ;
					
				default:
					break;
			}

			
			
			// The value 99 marks an interval instead of explicit values. The trimmed property text
			// must start with the strings[0] prefix and be longer than two characters. Its first
			// two characters are dropped, and a positive number becomes the rule's interval; any
			// other text leaves the interval unchanged.
			if(setAux.contains( 99  ) ) {
				// read the interval from the property text
				String szIntervalDisponible = oWDRepetition.getProp(field).getString();

				
				if(!fr.pcsoft.wdjava.core.utils.StringFormat.isEmpty( szIntervalDisponible ) ) {
					szIntervalDisponible = szIntervalDisponible.trim();
					if(szIntervalDisponible.startsWith(strings[0])
							&& szIntervalDisponible.length() > 2)
					{
						szIntervalDisponible = szIntervalDisponible.substring(2);
						
						int ii =  ResourceNames.parseInt(szIntervalDisponible);
						if(ii > 0)
							interval = ii;
					}
				}
				else
					listResult = null;
				
			}
			else {
				// Weekday numbers become AlarmEntry objects through AlarmKind.valueOfDayNumber.
				// Other fields are copied as Integers in the set's iteration order.
				Set<Integer> setTmp = dateRepetition.getValues(iIndex);
				if(iIndex == 5) {  // ByDay
					listResult = new LinkedList<AlarmEntry>();


					for(Integer i : setTmp ) {
						listResult.add(new AlarmEntry( AlarmKind.valueOfDayNumber( (int)i ) ) );						
					}
				}
				else
					listResult = new LinkedList<Integer>(setTmp);
			}
		}
		
		return listResult;
	}
	
	/**
	 * The list getters return the stored lists directly. Lists set by the constructors are
	 * read-only views, so callers cannot add to or remove from them.
	 */
	public Integer getCount() {
		return count;
	}
	
	public List<Integer> getByWeekNo() {
		return byWeekNo;
	}

	public List<Integer> getByYearDay() {
		return byYearDay;
	}

	public List<Integer> getByMonthDay() {
		return byMonthDay;
	}
	
	public List<Integer> getByMonth() {
		return byMonth;
	}

	public List<AlarmEntry> getByDay() {
		return byDay;
	}

	
	public List<Integer> getBySetPos() {
		return bySetPos;
	}

	public Frequency getFrequency() {
		return frequency;
	}

	public CivilDateTime getUntil() {
		return (until != null) ? new CivilDateTime(until) : null;
	}
	
	public List<Integer> getByMinute() {
		return byMinute;
	}

	public Integer getInterval() {
		return interval;
	}

	public List<Integer> getByHour() {
		return byHour;
	}

	public List<Integer> getBySecond() {
		return bySecond;
	}


	/**
	 * Copies the builder's values: sequence becomes count, bounds becomes until and alarms become
	 * byDay. Each non-null list is wrapped in a read-only view over the builder's own list, so
	 * later changes to those lists show through.
	 */
	RecurrenceRule(final RecurrenceRuleBuilder b)
	{

		this.frequency = b.frequency;	
		this.interval = b.interval;	
		this.count = b.sequence;	
		this.until = b.bounds;

		this.bySecond = (b.byDay != null) ? Collections.unmodifiableList(b.byDay) : null;
		this.byMinute = (b.byMinute != null) ? Collections.unmodifiableList(b.byMinute) : null;
		this.byHour = (b.byHour != null) ? Collections.unmodifiableList(b.byHour) : null;
		this.byMonthDay = (b.byMonthDay != null) ? Collections.unmodifiableList(b.byMonthDay) : null;
		this.byWeekNo = (b.byWeekNo != null) ? Collections.unmodifiableList(b.byWeekNo) : null;
		this.byYearDay = (b.byYearDay != null) ? Collections.unmodifiableList(b.byYearDay) : null;
		this.byMonth = (b.excludedDates != null) ? Collections.unmodifiableList(b.excludedDates) : null;
		this.bySetPos = (b.bySetPos != null) ? Collections.unmodifiableList(b.bySetPos) : null;
		this.byDay = (b.alarms != null) ? Collections.unmodifiableList(b.alarms) : null;
	}

	/**
	 * Replaces each character in place by XOR with one of five fixed keys, chosen by position
	 * modulo 5. The array passed in is modified, and the result is interned.
	 */
	private static String decrypt(final char[] cText) {
		char c;
		final int length = cText.length;

		for(int  i=0 ; length > i ; ++i) {
			c=cText[i];
			switch(i%5) {
				case 0:
					c = (char)(c ^ 0x5);
					break;
				case 1:
					c = (char)(c ^ 0x2);
					break;
				case 2:
					c = (char)(c ^ 0x9);
					break;
				case 3:
					c = (char)(c ^ 0x58);
					break;
				default:
					c = (char)(c ^ 0xc);
					break;
			}
			cText[i] = c;
		}

		return(new String(cText).intern() );		
	}

	private static char[] toCharArray(final String szString) {
	    final char[] cResult = szString.toCharArray();
	    if(cResult.length < 2)
	        cResult[0] = (char)(cResult[0] ^ 0xc);
	    return( cResult );
	}

	/**
	 * Key and prefix table indexed by toRepetition, toString and readList. It is filled once by
	 * the static block and shared by all instances.
	 */
	private static final String[] strings;
	
	static {
		final char acFoo[][] = {
				toCharArray(""), toCharArray(""), toCharArray(""),
				toCharArray(""), toCharArray(""),
				toCharArray(""), toCharArray(""), toCharArray(""),
				toCharArray(""), toCharArray(""), toCharArray(""), 
				toCharArray(""), toCharArray(""), toCharArray("") };
		
		
		strings = new String[] {
				decrypt(acFoo[0]), decrypt(acFoo[1]), decrypt(acFoo[2]), 
				decrypt(acFoo[3]), decrypt(acFoo[4]), 
				decrypt(acFoo[5]), decrypt(acFoo[6]), decrypt(acFoo[7]), 
				decrypt(acFoo[8]), decrypt(acFoo[9]), decrypt(acFoo[10]), 
				decrypt(acFoo[11]), decrypt(acFoo[12]), decrypt(acFoo[13])
		};
	}	
}
