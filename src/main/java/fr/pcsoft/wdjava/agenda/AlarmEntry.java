/*
 * Immutable pairing of an alarm kind with an optional index, created by
 * RecurrenceRuleBuilder.addAlarm.
 */
package fr.pcsoft.wdjava.agenda;

public class AlarmEntry {
  private final Integer index;
  private final AlarmKind kind;

  @Override
  public String toString() {
    if (null != index) {
      return index.toString() + kind.name();
    } else {
      return kind.name();
    }
  }

  public AlarmEntry(AlarmKind kind) {
    this(null, kind);
  }

  public AlarmEntry(Integer index, AlarmKind kind) {
    this.index = index;
    this.kind = kind;
  }

  public Integer getIndex() {
    return index;
  }

  public AlarmKind getKind() {
    return kind;
  }
}
