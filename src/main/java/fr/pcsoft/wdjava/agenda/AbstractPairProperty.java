/*
 * Holds a calendar property whose value is a StringPair and moves it between a WDObjet, text and a
 * parameter list. readFrom parses the object's string with the shared pair converter. writeTo
 * stores toString, which joins both halves with a tab or keeps whichever half is set.
 * getParameters adds the first half as a named parameter before deferring to the superclass.
 * extractValue lets factories pull a value out of raw text with a regex kept in the static strings
 * table.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.StringFormat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class AbstractPairProperty extends SingleValueProperty<StringPair> {

  /**
   * Filled once at class load: index 0 is the regex used by extractValue and index 1 is the
   * parameter name written by getParameters.
   */
  private static final String[] strings;

  static {
    strings = new String[]{
        xorDecode(toChars("")),
        xorDecode(toChars(""))
    };
  }

  protected AbstractPairProperty() {

  }

  public AbstractPairProperty(final String l, final String r) {
    value = new StringPair(l, r);
  }

  @Override
  public boolean isEmpty() {
    // The property counts as empty when there is no pair, or when both halves are null or empty,
    // so a pair of two empty strings is empty.
    return value == null || (StringFormat.isNullOrEmpty(value.getFirst()) && StringFormat.isNullOrEmpty(value.getSecond()));
  }

  @Override
  public PropertyParameters getParameters(final TimeZoneSetting timeZoneSetting) {
    // Only a non-empty first half is added as a parameter; with a null value or an empty first
    // half, the parameters come from the superclass alone.
    if (null != value && !StringFormat.isNullOrEmpty(value.getFirst())) {
      putParameter(strings[1], value.getFirst());
    }
    return super.getParameters(timeZoneSetting);
  }

  @Override
  public void readFrom(final WDObjet rawValue) {
    final StringPair p = WDICalendar.pairConverter.parse(rawValue.getString());
    this.value = p;
  }


  @Override
  public String toString() {
    if (null != this.value) {
      final String l = value.getFirst();
      final String r = value.getSecond();
      final boolean hasLeft = !StringFormat.isNullOrEmpty(l);
      final boolean hasRight = !StringFormat.isNullOrEmpty(r);
      // For example, ("a","b") gives "a\tb", ("","b") gives "b" and ("a",null) gives "a"; a null
      // value or two empty halves give "".
      if (hasRight && hasLeft) {
        return l + "\t" + r;
      } else if (hasRight) {
        return r;
      } else if (hasLeft) {
        return l;
      }
    }
    return "";
  }

  @Override
  protected StringPair createDefaultValue() {
    // The default is null, which isEmpty, getParameters and toString all treat as having nothing
    // to output.
    return null;
  }

  @Override
  protected TextConverter<StringPair> getConverter() {
    return WDICalendar.pairConverter;
  }

  @Override
  protected void writeTo(final WDObjet rawValue) {
    final EWDPropriete p = getProperty();
    // With no mapped property there is nowhere to store the text, so the write is skipped.
    if (p != null) {
      rawValue.setProp(p, this.toString());
    }
  }

  protected static String extractValue(final String rawValue) {
    final String value = WDICalendar.normalize(rawValue);
    final String regex = strings[0];
    final Pattern pattern = Pattern.compile(regex);
    final Matcher matcher = pattern.matcher(value);
    // The result is capture group 1 of the first match anywhere in the normalized text; when
    // nothing matches, the whole normalized text is returned.
    if (matcher.find()) {
      return matcher.group(1);
    }
    return value;
  }


  /**
   * XORs each char in place with a key picked by its position modulo 5, then interns the resulting
   * string.
   */
  private static String xorDecode(char[] chars) {
    for (int i = 0, n = chars.length; n > i; i++) {
      int xorKey;
      switch (i % 5) {
        case 0:
        case 1:
          xorKey = (char) 30;
          break;
        case 2:
          xorKey = (char) 127;
          break;
        default:
          xorKey = (char) 35;
          break;
      }
      chars[i] = (char) (chars[i] ^ xorKey);
    }
    return new String(chars).intern();
  }

  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    if (2 > chars.length) {
      chars[0] ^= 35;
    }
    return chars;
  }

}
