/*
 * Immutable civil date with an optional time and a UTC flag, held as separate fields with no
 * attached time zone. Values come from a Date, a WDDateHeure, explicit fields or text matched by
 * DATE_PATTERN. They convert back to a Date in a chosen zone, to a WDDateHeure, or to text through
 * format. month is kept 1-based; every exchange with java.util.Calendar shifts it by one.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CivilDateTime {

  private final int year;
  private final int month;
  private final int day;
  private final int hour;
  private final int minute;
  private final int second;
  /**
   * Chooses the zone used by toDate; only parse or the explicit-field constructors can set it to
   * true.
   */
  private final boolean utc;

  @Override
  public String toString() {
    // Always asks format for the time part, so date-only values also print zero hour, minute and
    // second.
    return format(true, false);
  }

  /**
   * False only for values built by the year/month/day constructor, which parse uses when no hour
   * is matched.
   */
  private final boolean withTime;

  private static final String[] STRINGS = {decode(prepare("")), decode(prepare(""))};

  /**
   * parse reads groups 1 to 3 as year, month and day, groups 5 to 7 as hour, minute and second,
   * and group 8 as the UTC marker.
   */
  private static final Pattern DATE_PATTERN = Pattern.compile(decode(prepare("")));

  private CivilDateTime(int year, int month, int day, int hour, int minute, int second, boolean utc, boolean withTime) {
    this.year = year;
    this.month = month;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.utc = utc;
    this.withTime = withTime;

  }

  public CivilDateTime(Date date) {
    // Fields are read in the calendar's own zone; the result is never UTC and always has a time.
    Calendar calendar = ResourceNames.getCalendar();
    calendar.setTime(date);
    this.year = calendar.get(Calendar.YEAR);
    this.month = calendar.get(Calendar.MONTH) + 1; // <-- compensation: Java month start is 0
    this.day = calendar.get(Calendar.DAY_OF_MONTH);
    this.hour = calendar.get(Calendar.HOUR_OF_DAY);
    this.minute = calendar.get(Calendar.MINUTE);
    this.second = calendar.get(Calendar.SECOND);
    this.utc = false;
    this.withTime = true;
  }

  public Date toDateInZone(TimeZone timeZone) {
    java.util.Calendar calendar = java.util.Calendar.getInstance(timeZone);
    // clear() resets every field, including milliseconds, so nothing from the current time leaks
    // into the result, and milliseconds end up at zero.
    calendar.clear();
    calendar.set(java.util.Calendar.YEAR, year);
    calendar.set(java.util.Calendar.MONTH, month - 1); // <-- compensation: Java month start is 0
    calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
    calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
    calendar.set(java.util.Calendar.MINUTE, minute);
    calendar.set(java.util.Calendar.SECOND, second);
    return calendar.getTime();
  }

  public Date toDate() {
    // UTC values use the zone named by STRINGS[0]; others use the device's default zone.
    return toDateInZone(utc ? TimeZone.getTimeZone(STRINGS[0]) : TimeZone.getDefault());
  }

  public final WDDateHeure toDateHeure(TimeZone timeZone) {
    // Ignores the utc flag and interprets the fields in the zone passed in.
    return new WDDateHeure(ResourceNames.fromDate(toDateInZone(timeZone)));
  }

  public CivilDateTime(WDDateHeure dateHeure) {
    this(dateHeure.getYear(), dateHeure.getMonth(), dateHeure.getDay(), dateHeure.getHour(), dateHeure.getMinute(), dateHeure.getSecond(), false, true);
  }

  public String format(boolean withTime, boolean withSeparators) {
    // The year is appended unpadded, while month, day, hour, minute and second are formatted with
    // the STRINGS[1] pattern. The withTime parameter shadows the field, so the field is never
    // consulted here, and the UTC marker is added only when the time part is written.
    DecimalFormat integerFormat = new DecimalFormat(STRINGS[1]);
    String dateSeparator = withSeparators ? "" : "";
    String timeSeparator = withSeparators ? "" : "";
    String utcMarker = utc ? "" : "";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(year);
    stringBuilder.append(dateSeparator);
    stringBuilder.append(integerFormat.format(month));
    stringBuilder.append(dateSeparator);
    stringBuilder.append(integerFormat.format(day));
    if (withTime) {
      stringBuilder.append("");
      stringBuilder.append(integerFormat.format(hour));
      stringBuilder.append(timeSeparator);
      stringBuilder.append(integerFormat.format(minute));
      stringBuilder.append(timeSeparator);
      stringBuilder.append(integerFormat.format(second));
      stringBuilder.append(utcMarker);
    }
    return stringBuilder.toString();
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  public int getHour() {
    return hour;
  }

  public int getMinute() {
    return minute;
  }

  public int getSecond() {
    return second;
  }

  public boolean isUtc() {
    return utc;
  }

  public boolean isWithTime() {
    return withTime;
  }

  CivilDateTime(CivilDateTime civilDateTime) {
    // Goes through the seven-argument constructor, so the copy always has withTime true, even when
    // the source was date-only.
    this(civilDateTime.year, civilDateTime.month, civilDateTime.day, civilDateTime.hour, civilDateTime.minute, civilDateTime.second, civilDateTime.utc);
  }

  public CivilDateTime(int year, int month, int day, int hour, int minute, int second, boolean utc) {
    this(year, month, day, hour, minute, second, utc, true);
  }

  public CivilDateTime(int year, int month, int day) {
    this(year, month, day, 0, 0, 0, false, false);
  }


  public static final CivilDateTime parse(String dateTimeString) {
    // find() lets the match start anywhere in the text, and no match returns null. When group 5 is
    // absent, a date-only value is built; otherwise a missing minute or second defaults to 0.
    Matcher matcher = DATE_PATTERN.matcher(dateTimeString);
    if (matcher.find()) {
      int year = Integer.parseInt(matcher.group(1));
      int month = Integer.parseInt(matcher.group(2));
      int day = Integer.parseInt(matcher.group(3));
      String hourText = matcher.group(5);
      if (hourText == null) {
        return new CivilDateTime(year, month, day);
      } else {
        int hour = hourText == null ? 0 : Integer.parseInt(hourText);
        String minuteText = matcher.group(6);
        int minute = minuteText == null ? 0 : Integer.parseInt(minuteText);
        String secondText = matcher.group(7);
        int second = secondText == null ? 0 : Integer.parseInt(secondText);
        // equals is called on the literal, so an absent group 8 gives a non-UTC value.
        boolean utc = "".equals(matcher.group(8));
        return new CivilDateTime(year, month, day, hour, minute, second, utc);
      }
    }
    return null;
  }

  // Déchiffre une chaîne constante de la classe
  private static String decode(char[] chars) {
    // Same scheme as in AgendaQueries, a five-position cycling XOR key with an interned result,
    // but with this class's own key values.
    int length = chars.length;
    for (int i = 0; length > i; i++) {
      char c = chars[i];
      int key = i % 5;
      chars[i] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 117 : 124 : 53 : 67 : 93));
    }
    return new String(chars).intern();
  }

  private static char[] prepare(String s) {
    char[] chars = s.toCharArray();
    // A one-character array is XORed once more with a fixed value before decode; longer arrays
    // pass through unchanged.
    if (chars.length < 2) {
      chars[0] ^= 0x75;
    }
    return chars;
  }

}
