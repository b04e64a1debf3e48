/*
 * Collects the settings of a recurrence rule through chained calls, then build hands the builder
 * itself to the RecurrenceRule constructor. The frequency starts as DAILY and the interval as 1.
 * Each list field stays null until a call adds at least one value, so null means nothing was
 * given. Repeated add calls append in call order and keep duplicates.
 */
package fr.pcsoft.wdjava.agenda;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * A builder for recurrence rules
 *
 */
public class RecurrenceRuleBuilder {
  Frequency frequency;
  Integer interval;
  Integer sequence;
  /**
   * Set only by setBounds, either to a new CivilDateTime built from the argument or to null.
   */
  CivilDateTime bounds;

  /**
   * Every list below is created lazily as a LinkedList on the first add that brings at least one
   * value.
   */
  List<Integer> byDay = null;
  List<Integer> byHour = null;
  List<Integer> byMonthDay = null;
  /**
   * Filled by addAlarm and addAlarms; entries coming from addAlarms never carry an index.
   */
  List<AlarmEntry> alarms = null;
  List<Integer> byMinute = null;
  List<Integer> bySetPos = null;
  List<Integer> byWeekNo = null;
  List<Integer> byYearDay = null;
  List<Integer> excludedDates = null;

  public RecurrenceRuleBuilder() {
    frequency = Frequency.DAILY;
    interval = 1;
  }

  /**
   * Each call creates a new RecurrenceRule from this builder; nothing here resets the builder
   * afterwards.
   */
  public RecurrenceRule build() {
    return new RecurrenceRule(this);
  }

  public RecurrenceRuleBuilder setFrequency(final Frequency f) {
    this.frequency = f;
    return this;
  }

  /**
   * Null is accepted and replaces the default of 1.
   */
  public RecurrenceRuleBuilder setInterval(final Integer interval) {
    this.interval = interval;
    return this;
  }

  public RecurrenceRuleBuilder setBounds(final CivilDateTime b) {
    this.bounds = null != b ? new CivilDateTime(b) : null;
    return this;
  }

  /**
   * A null or empty collection is ignored and leaves the list null; otherwise values are appended
   * after earlier ones, so addByMinute(0, 30) followed by addByMinute(30) gives [0, 30, 30].
   */
  public RecurrenceRuleBuilder addByMinute(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == byMinute) {
        byMinute = new LinkedList<>();
      }
      byMinute.addAll(values);
    }
    return this;
  }

  /**
   * The varargs form wraps its arguments with Arrays.asList, so calling it with no arguments
   * passes an empty list and changes nothing.
   */
  public RecurrenceRuleBuilder addByMinute(final Integer... values) {
    return addByMinute(Arrays.asList(values));
  }


  public RecurrenceRuleBuilder addByHour(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == byHour) {
        byHour = new LinkedList<>();
      }
      byHour.addAll(values);
    }
    return this;
  }

  public RecurrenceRuleBuilder addByHour(final Integer... values) {
    return addByHour(Arrays.asList(values));
  }

  public RecurrenceRuleBuilder addBySetPos(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == bySetPos) {
        bySetPos = new LinkedList<>();
      }
      bySetPos.addAll(values);
    }
    return this;
  }

  public RecurrenceRuleBuilder addBySetPos(final Integer... values) {
    return addBySetPos(Arrays.asList(values));
  }

  public RecurrenceRuleBuilder addByDay(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == byDay) {
        byDay = new LinkedList<>();
      }
      byDay.addAll(values);
    }
    return this;
  }

  public RecurrenceRuleBuilder addByDay(final Integer... values) {
    return addByDay(Arrays.asList(values));
  }

  public RecurrenceRuleBuilder addByMonthDay(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == byMonthDay) {
        byMonthDay = new LinkedList<>();
      }
      byMonthDay.addAll(values);
    }
    return this;
  }

  public RecurrenceRuleBuilder addByMonthDay(final Integer... values) {
    return addByMonthDay(Arrays.asList(values));
  }

  public RecurrenceRuleBuilder addByWeekNo(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == byWeekNo) {
        byWeekNo = new LinkedList<>();
      }
      byWeekNo.addAll(values);
    }
    return this;
  }

  public RecurrenceRuleBuilder addByWeekNo(final Integer... values) {
    return addByWeekNo(Arrays.asList(values));
  }

  public RecurrenceRuleBuilder addByYearDay(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == byYearDay) {
        byYearDay = new LinkedList<>();
      }
      byYearDay.addAll(values);
    }
    return this;
  }

  public RecurrenceRuleBuilder addByYearDay(final Integer... values) {
    return addByYearDay(Arrays.asList(values));
  }

  /**
   * Excluded dates are held as integers and follow the same null-until-first-add and append rules
   * as the BY lists.
   */
  public RecurrenceRuleBuilder addExcludedDates(final Collection<Integer> values) {
    if (null != values && !values.isEmpty()) {
      if (null == excludedDates) {
        excludedDates = new LinkedList<>();
      }
      excludedDates.addAll(values);
    }
    return this;
  }

  public RecurrenceRuleBuilder addExcludedDates(final Integer... values) {
    return addExcludedDates(Arrays.asList(values));
  }

  /**
   * A null kind is ignored, while a null hTimeFirst is allowed and gives an entry with no index.
   */
  public RecurrenceRuleBuilder addAlarm(final Integer hTimeFirst, final AlarmKind nType) {
    if (null != nType) {
      if (null == alarms) {
        alarms = new LinkedList<>();
      }
      alarms.add(new AlarmEntry(hTimeFirst, nType));
    }
    return this;
  }

  /**
   * Each kind goes through addAlarm with no index, so null kinds inside the collection are
   * skipped.
   */
  public RecurrenceRuleBuilder addAlarms(final Collection<AlarmKind> eventAlarms) {
    for (AlarmKind alarm : eventAlarms) {
      addAlarm(null, alarm);
    }
    return this;
  }

  public RecurrenceRuleBuilder addAlarms(final AlarmKind... eventAlarms) {
    return addAlarms(Arrays.asList(eventAlarms));
  }


  /**
   * The sequence starts as null and is set only here.
   */
  public RecurrenceRuleBuilder setSequence(final Integer sequence) {
    this.sequence = sequence;
    return this;
  }


}
