/*
 * Converts between text and StringPair, but not symmetrically. parse splits the raw text and keeps
 * its first two pieces. format writes only the second half, behind a prefix decoded once at class
 * load.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.utils.StringFormat;

final class PairConverter implements TextConverter<StringPair> {

  private static final String prefix;

  static {
    prefix = xorDecode(toChars(""));
  }

  /**
   * XORs each char in place with one of five keys chosen by position modulo 5, then interns the
   * string.
   */
  private static String xorDecode(char[] chars) {
    for (int i = 0, n = chars.length; n > i; i++) {
      int xorKey;
      switch (i % 5) {
        case 0:
          xorKey = (char) 21;
          break;
        case 1:
          xorKey = (char) 78;
          break;
        case 2:
          xorKey = (char) 69;
          break;
        case 3:
          xorKey = (char) 54;
          break;
        case 4:
        default:
          xorKey = (char) 77;
          break;
      }
      chars[i] = (char) (chars[i] ^ xorKey);
    }
    return new String(chars).intern();
  }

  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    if (2 > chars.length) {
      chars[0] ^= 77;
    }
    return chars;
  }

  @Override
  public StringPair parse(final String raw) {
    final String[] values = StringFormat.split(raw);

    // Missing pieces become empty strings: one piece gives (piece, "") and none gives ("", "");
    // any pieces after the second are dropped.
    final String l = values.length > 0 ? values[0] : "";
    final String r = values.length > 1 ? values[1] : "";
    return new StringPair(l, r);
  }

  @Override
  public String format(final StringPair value) {

    // The first half is never written, and a null pair or an empty second half formats as ""
    // rather than as a bare prefix.
    final String r = value != null ? value.getSecond() : "";
    return !StringFormat.isNullOrEmpty(r) ? prefix + r : "";
  }
}
