/*
 * Builds Attendee properties. createFrom reduces the raw text through
 * AbstractPairProperty.extractValue and pairs the result with the value of one named parameter.
 * That parameter name is decoded once at class load.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.agenda.WDICalendar.Attendee;

final class AttendeeFactory implements ItemFactory<Attendee> {

  private static final String paramName;

  static {
    paramName = xorDecode(toChars(""));
  }

  @Override
  public Attendee create() {
    return new Attendee();
  }

  @Override
  public Attendee createFrom(final String rawValue, final PropertyContext context, final PropertyParameters parameters) {
    String v = rawValue;
    // This is the same regex extraction used by the pair properties: only capture group 1 is kept
    // when the pattern matches, and otherwise the whole normalized text is kept.
    v = AbstractPairProperty.extractValue(v);
    // With no parameter list, the first argument is the empty string; otherwise it is whatever
    // getParameter returns for that name.
    return new Attendee(parameters != null ? parameters.getParameter(paramName) : "", v);
  }

  /**
   * Uses the same position-keyed XOR as the other decoders, but with its own cycle of five keys.
   */
  private static String xorDecode(char[] chars) {
    for (int i = 0, n = chars.length; n > i; i++) {
      int xorKey;
      switch (i % 5) {
        case 0:
          xorKey = (char) 31;
          break;
        case 1:
          xorKey = (char) 69;
          break;
        case 2:
          xorKey = (char) 51;
          break;
        case 3:
          xorKey = (char) 38;
          break;
        case 4:
        default:
          xorKey = (char) 40;
          break;
      }
      chars[i] = (char) (chars[i] ^ xorKey);
    }
    return new String(chars).intern();
  }

  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    if (2 > chars.length) {
      chars[0] ^= 40;
    }
    return chars;
  }
}
