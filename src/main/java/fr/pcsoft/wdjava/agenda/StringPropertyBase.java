/*
 * Base for calendar properties that hold a single string. Reading takes the WDObjet's string.
 * Writing stores the value under the property returned by getProperty. The shared string converter
 * handles the text form.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringFormat;

abstract class StringPropertyBase extends SingleValueProperty<String> {

  protected StringPropertyBase() {
  }

  public StringPropertyBase(final String v, final PropertyParameters params) {
    super(v, params);
  }

  @Override
  protected void writeTo(final WDObjet rawValue) {
    final EWDPropriete p = getProperty();
    // With no property mapping the write is skipped, leaving the WDObjet untouched.
    if (p != null) {
      rawValue.setProp(p, this.getValue());
    }
  }

  @Override
  protected String createDefaultValue() {
    // The default is the empty string, which isEmpty treats the same as null.
    return "";
  }

  @Override
  protected TextConverter<String> getConverter() {
    return WDICalendar.stringConverter;
  }

  @Override
  public boolean isEmpty() {
    return StringFormat.isNullOrEmpty(this.getValue());
  }

  @Override
  public void readFrom(final WDObjet rawValue) {
    this.setValue(rawValue.getString());
  }
}
