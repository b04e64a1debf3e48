/*
 * Spells a numeric amount out in words, in one of two phrasing modes chosen from the application's
 * current language. convertToWords splits the amount into an integer part and a fractional part
 * rounded to two digits, and spells each one through formatInteger. formatInteger walks the number
 * in three-digit groups, from the highest power of a thousand down, and hands each group to
 * appendGroup. appendGroup spells the group with formatGroupBase, formatGroupAlt or
 * formatBelowThousand, then appends the word for its power of a thousand. Every word table is
 * static and built once in the static initializer; the formatting methods only read it.
 */
package fr.pcsoft.wdjava.statistics;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.utils.LanguageUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public final class NumberWordsFormatter
{
   /**
    * Mixed table read at fixed indices: 0 and 1 after exact multiples of a million, 2 compared
    * with the default locale language, 3 reused in UNITS_WORDS and in the thousands suffix test, 4
    * searched by removeWordAt, 5 before units in formatBelowThousand, and 6 between tens and units
    * in formatGroupAlt.
    */
   private final static String WORD_TABLE[];
   /**
    * Indexed by n / 3 - 1, so n = 3 reads index 0 and n = 6 reads index 1; index 0 is also written
    * alone for a thousands group equal to one.
    */
   private final static String GROUP_WORDS[];
   /**
    * Indexed by n / 3 - 1 in the other mode; the largest long has 19 digits, giving n = 18 and
    * index 5.
    */
   private final static String SCALE_WORDS[];
   /**
    * Holds the words for 1 to 19 at index value - 1; the hundreds digit reads the same table at
    * digit - 1.
    */
   private final static String UNITS_WORDS[];
   private final static String UNITS_ALT_WORDS[];
   /**
    * Read at dizaineN - 2 after formatGroupAlt remaps 7 to 6 and 9 to 8, so the indices used run
    * from 0 to 6.
    */
   private final static String TENS_WORDS_A[];
   /**
    * Read at d - 2 for a tens digit d from 2 to 9.
    */
   private final static String TENS_WORDS_B[];
   /**
    * Read at ten - 2 for a tens digit from 2 to 9, which covers all eight entries.
    */
   private final static String TENS_WORDS_C[];
   private static final String CONNECTOR;
   private static final String ZERO_TEXT_ALT;
   private static final String MINUS_TEXT;
   private static final String DECIMAL_CONNECTOR;
   private static final String HUNDRED_WORD_ALT;
   private static final String MINUS_TEXT_ALT;
   private static final String HUNDRED_WORD;
   private static final String DECIMAL_SEPARATOR;
   private static final String DECIMAL_SEPARATOR_ALT;
   private static final String ZERO_TEXT;

   /**
    * UNITS_WORDS copies WORD_TABLE[3], so WORD_TABLE must be assigned before it.
    */
   static
   {
      CONNECTOR = decodeString(prepareChars(""));
      ZERO_TEXT_ALT = decodeString(prepareChars(""));
      MINUS_TEXT = decodeString(prepareChars(""));
      DECIMAL_CONNECTOR = decodeString(prepareChars(""));
      HUNDRED_WORD_ALT = decodeString(prepareChars(""));
      MINUS_TEXT_ALT = decodeString(prepareChars(""));
      HUNDRED_WORD = decodeString(prepareChars(""));
      DECIMAL_SEPARATOR = decodeString(prepareChars(""));
      DECIMAL_SEPARATOR_ALT = decodeString(prepareChars(""));
      ZERO_TEXT = decodeString(prepareChars(""));
      WORD_TABLE = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
      GROUP_WORDS = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
      SCALE_WORDS = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
      UNITS_WORDS = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  WORD_TABLE[3],
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
      UNITS_ALT_WORDS = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
      TENS_WORDS_A = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
      TENS_WORDS_B = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
      TENS_WORDS_C = new String[]
            {
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars("")),
                  decodeString(prepareChars(""))
            };
   }

   /**
    * Déchiffre les caractères fournis par un XOR avec une clé cyclique de 5 valeurs.
    */
   private static String decodeString(final char[] s)
   {
      final int len = s.length;
      // The key value cycles with i % 5, so character 7 gets the case-2 value; the caller's array
      // is changed in place.
      for (int i = 0; len > i; ++i)
      {
         switch (i % 5)
         {
            case 0:
               s[i] ^= 54;
               break;
            case 1:
               s[i] ^= 7;
               break;
            case 2:
               s[i] ^= 91;
               break;
            case 3:
               s[i] ^= 41;
               break;
            default:
               s[i] ^= 114;
               break;
         }
      }
      // Interning makes equal decoded words share one String instance.
      return new String(s).intern();
   }

   private static char[] prepareChars(final String s)
   {
      final char[] dec = s.toCharArray();
      // A one-character input also has that character XORed with 'r', on top of the cyclic key
      // that decodeString applies afterwards.
      if (dec.length < 2)
      {
         dec[0] ^= 'r';
      }
      return dec;
   }

   /**
    * Ajoute au texte la formulation d'un groupe de trois chiffres suivie, le cas échéant,
    * du mot correspondant à sa puissance de mille.
    */
   private static void appendGroup(final StringBuilder sb, final long nombre1000N, final int n,
         final boolean bGenreFeminin)
   {
      // Zero groups write nothing, not even a scale word, so 1 000 005 spells only its millions
      // group and its units group.
      if (0 == nombre1000N)
      {
         return;
      }
      final String texte;
      // In this mode a thousands group equal to 1 is written as the group word alone, with no
      // numeral before it.
      if (bGenreFeminin && 1 == nombre1000N && 3 == n)
      {
         appendSpaceIfNeeded(sb);
         sb.append(GROUP_WORDS[0]);
         return;
      }
      if (bGenreFeminin)
      {
         // This mode switch reads the JVM default locale, not the application language that
         // convertToWords used.
         if (Locale.getDefault().getLanguage().equalsIgnoreCase(WORD_TABLE[2]))
         {
            texte = formatGroupBase(nombre1000N, n);
         }
         else
         {
            texte = formatGroupAlt(nombre1000N, n);
         }
      }
      else
      {
         // frits is true when the buffer holds nothing or only a minus word, meaning this is the
         // leading group; formatBelowThousand then omits the word it places before the units.
         boolean frits = 0 == sb.length() || sb.toString().equals(MINUS_TEXT_ALT)
               || sb.toString().equals(MINUS_TEXT);
         texte = formatBelowThousand(nombre1000N, n, frits);
      }
      if (!bGenreFeminin)
      {
         appendSpaceIfNeeded(sb);
         sb.append(texte);
         // Only groups above the units (n of 3 or more) get a scale word; n = 9 reads
         // SCALE_WORDS[2].
         if (0 < n)
         {
            appendSpaceIfNeeded(sb);
            sb.append(SCALE_WORDS[n / 3 - 1]);
         }
         return;
      }
      appendSpaceIfNeeded(sb);
      sb.append(texte);
      // Only the thousands group can lose its last character here, and not when the text ends with
      // WORD_TABLE[3].
      if (3 == n && sb.toString().endsWith("") && !sb.toString().endsWith(WORD_TABLE[3]))
      {
         sb.deleteCharAt(sb.length()-1);
      }
      // The units group (n = 0) ends here without any group word.
      if (3 > n)
      {
         return;
      }
      appendSpaceIfNeeded(sb);
      sb.append(GROUP_WORDS[n / 3 - 1]);
      if (1 < nombre1000N && 3 < n)
      {
         sb.append("");
      }
   }

   /**
    * Convertit un montant en toutes lettres, avec le libellé de l'unité et celui des décimales.
    */
   public static final String convertToWords(final WDObjet valeur, final String fallback,
         final String sIntraduiteRaw)
   {
      final StringBuilder postroit = new StringBuilder();
      final boolean bAjouteTexte = !StringFormat.isEmpty(fallback);
      final BigDecimal montant = valeur.getBigDecimal();
      // remainder keeps the sign before rounding. For 12.345: 34.5 + 0.5 = 35, so floor gives 35.
      // For -12.345: -34.5 + 0.5 = -34, so floor gives -34 and abs gives 34.
      int iDecimalN = (int) Math
            .abs(Math.floor(montant.remainder(BigDecimal.ONE).doubleValue() * 100.0 + 0.5));
      long x = montant.longValue();
      // Rounding can reach a whole unit. For 12.996: 99.6 + 0.5 = 100.1, which floors to 100, so x
      // becomes 13 and no decimals remain; a negative amount carries away from zero instead.
      if (iDecimalN == 100)
      {
         x += montant.signum() < 0 ? -1 : 1;
         iDecimalN = 0;
      }
      // Mode de formulation choisi selon la langue courante de l'application
      final boolean bGenreFeminin = LanguageUtils.getLanguageId(Application.getInstance().getCurrentLanguage()) == 12;
      // For amounts such as -0.50, longValue is 0 and formatInteger(0) returns only the zero word,
      // so the minus word has to be written here.
      if (x == 0L && montant.signum() < 0)
      {
         postroit.append(bGenreFeminin ? MINUS_TEXT : MINUS_TEXT_ALT);
         appendSpaceIfNeeded(postroit);
      }
      postroit.append(formatInteger(x, bGenreFeminin));
      // The absolute integer part is two or more; removeWordAt uses this to choose the plural form
      // of the unit label.
      final boolean mult = x >= 2L || x <= -2L;
      if (bAjouteTexte)
      {
         appendSpaceIfNeeded(postroit);
         if (bGenreFeminin)
         {
            // The integer part is a nonzero exact multiple of a million, such as 3 000 000; the
            // word put before the label depends on isVowel of its first character.
            final boolean bJoursAgoSingulier = x % 1000000L == 0L && x != 0L;
            final boolean bProchainVoyeliX = isVowel(fallback.charAt(0));
            if (bJoursAgoSingulier && bProchainVoyeliX)
            {
               postroit.append(WORD_TABLE[0]);
            }
            else if (bJoursAgoSingulier)
            {
               postroit.append(WORD_TABLE[1]);
            }
         }
         final String valueStr = removeWordAt(fallback, mult);
         postroit.append(valueStr);
      }
      // Without cents the result ends after the unit label, and no decimal words are written.
      if (0 == iDecimalN)
      {
         return postroit.toString();
      }
      // Without a unit label, a separator word keeps the integer words apart from the decimal
      // words.
      if (!bAjouteTexte)
      {
         appendSpaceIfNeeded(postroit);
         postroit.append(bGenreFeminin ? DECIMAL_SEPARATOR : DECIMAL_SEPARATOR_ALT);
      }
      final String sDecimales = formatInteger(iDecimalN, bGenreFeminin);
      if (StringFormat.isEmpty(sDecimales))
      {
         return postroit.toString();
      }
      // A decimal label adds a connector before the decimal words; the label itself is appended
      // after them, in plural form from 2 cents upward.
      if (!StringFormat.isEmpty(sIntraduiteRaw))
      {
         appendSpaceIfNeeded(postroit);
         postroit.append(bGenreFeminin ? CONNECTOR : DECIMAL_CONNECTOR);
      }
      appendSpaceIfNeeded(postroit);
      postroit.append(sDecimales);
      if (!StringFormat.isEmpty(sIntraduiteRaw))
      {
         appendSpaceIfNeeded(postroit);
         final String sDecimalesFormatted = removeWordAt(sIntraduiteRaw, iDecimalN >= 2);
         postroit.append(sDecimalesFormatted);
      }
      return postroit.toString();
   }

   /**
    * Spells one group from 0 to 999 for the locale branch that does not match WORD_TABLE[2]; the
    * final marker flag survives only when nothing follows the hundreds or a plain eighty.
    */
   private static String formatGroupAlt(final long nombre100N, final int n)
   {
      if (3 == n && 1L == nombre100N)
      {
         return "";
      }
      final StringBuilder sb = new StringBuilder();
      // bRelié : une dizaine a été écrite ; bVuséCentaine : marque finale à ajouter
      boolean bRelié = true;
      boolean bSummé;
      boolean bVuséCentaine;
      long reste = nombre100N;
      // A hundreds digit of 1 writes HUNDRED_WORD alone; other digits put UNITS_WORDS[digit - 1]
      // first and set the marker flag. 300 keeps the flag, while 305 clears it once the units are
      // written.
      if (reste >= 100L)
      {
         final int centaineN = (int) (reste / 100L);
         if (1 != centaineN)
         {
            sb.append(UNITS_WORDS[centaineN - 1]);
            bVuséCentaine = true;
         }
         else
         {
            bVuséCentaine = false;
         }
         appendSpaceIfNeeded(sb);
         sb.append(HUNDRED_WORD);
         reste -= centaineN * 100;
      }
      else
      {
         bVuséCentaine = false;
      }
      // The seventies and nineties reuse the tens words of sixty and eighty and move 10 to 19 into
      // the units. For 93, dizaineN becomes 8 and reste becomes 13, which reads UNITS_WORDS[12].
      // For 75, dizaineN is 6 and reste is 15.
      if (reste >= 20L)
      {
         int dizaineN = (int) (reste / 10L);
         if (dizaineN == 8)
         {
            bVuséCentaine = true;
            bSummé = false;
         }
         else if (dizaineN == 9)
         {
            dizaineN = 8;
            bSummé = true;
            bVuséCentaine = false;
         }
         else
         {
            if (dizaineN == 7)
            {
               dizaineN = 6;
            }
            bVuséCentaine = false;
            bSummé = false;
         }
         appendSpaceIfNeeded(sb);
         sb.append(TENS_WORDS_A[dizaineN - 2]);
         reste -= dizaineN * 10;
      }
      else
      {
         bRelié = false;
         bSummé = false;
      }
      if (reste > 0L)
      {
         if (bRelié)
         {
            // After a tens word, units of 1 or 11 take WORD_TABLE[6] as joiner unless they came
            // through the nineties. 71 leaves 11 and uses WORD_TABLE[6], while 91 uses the other
            // joiner.
            if (reste != 1L && reste != 11L || bSummé)
            {
               sb.append("");
            }
            else
            {
               sb.append(WORD_TABLE[6]);
            }
         }
         else
         {
            appendSpaceIfNeeded(sb);
         }
         // reste is between 1 and 19 here, so index reste - 1 stays inside UNITS_WORDS.
         sb.append(UNITS_WORDS[(int) (reste - 1L)]);
         bVuséCentaine = false;
      }
      if (bVuséCentaine)
      {
         sb.append("");
      }
      return sb.toString();
   }

   /**
    * Spells one group from 0 to 999 in the mode where bGenreFeminin is false; a hundreds digit of
    * 1 is written with its own unit word.
    */
   private static String formatBelowThousand(final long l, final int n, final boolean isComplete)
   {
      final StringBuilder sb = new StringBuilder();
      long r = l;
      if (r >= 100L)
      {
         final int hun = (int) r / 100;
         sb.append(UNITS_ALT_WORDS[hun - 1]);
         sb.append(" ");
         sb.append(HUNDRED_WORD_ALT);
         r -= hun * 100;
      }
      // WORD_TABLE[5] goes before the tens and units only in the units group, and only if hundreds
      // were written or an earlier group exists. For 1 005, the units group follows the thousands
      // group, so it gets the word.
      if (sb.length() > 0 || !isComplete)
      {
         if (0 < r)
         {
            if (0 == n)
            {
               sb.append(WORD_TABLE[5]);
            }
         }
      }
      boolean b = false;
      // The tens digit, from 2 to 9, reads TENS_WORDS_C[ten - 2], and the units then use the
      // joiner for after a tens word instead of a space.
      if (r >= 20L)
      {
         final int ten = (int) (r / 10L);
         sb.append(" ");
         b = true;
         sb.append(TENS_WORDS_C[ten - 2]);
         r -= ten * 10;
      }
      if (r > 0L)
      {
         if (b)
         {
            sb.append("");
         }
         else
         {
            sb.append(" ");
         }
         sb.append(UNITS_ALT_WORDS[(int) (r - 1L)]);
      }
      return sb.toString();
   }

   private static String removeWordAt(final String sIntraduiteRaw, final boolean b)
   {
      // The label is returned unchanged when WORD_TABLE[4] is absent. Otherwise the three
      // characters at n are removed, and b (a count of two or more) selects the plural form.
      final int n = sIntraduiteRaw.indexOf(WORD_TABLE[4]);
      if (n < 0)
      {
         return sIntraduiteRaw;
      }
      final StringBuilder sbDecimales = new StringBuilder(sIntraduiteRaw.substring(0, n));
      if (b)
      {
         sbDecimales.append("");
      }
      sbDecimales.append(sIntraduiteRaw.substring(n + 3));
      return sbDecimales.toString();
   }

   /**
    * Spells one group from 0 to 999 when the default locale language matches WORD_TABLE[2].
    */
   private static String formatGroupBase(final long g, final int n)
   {
      if (3 == n && 1L == g)
      {
         return "";
      }
      final StringBuilder h = new StringBuilder();
      boolean b = false;
      long r = g;
      boolean con = false;
      if (r >= 100L)
      {
         final int c = (int) r / 100;
         if (1 != c)
         {
            h.append(UNITS_WORDS[c - 1]);
            con = true;
         }
         appendSpaceIfNeeded(h);
         h.append(HUNDRED_WORD);
         r -= c * 100;
      }
      if (r >= 20L)
      {
         // con is reset by the tens digit and stays true only for 8 with no units. 80 keeps it, 81
         // clears it, and 220 drops the mark that the hundreds had set.
         final int d = (int) (r / 10L);
         con = (8 == d);
         b = true;
         appendSpaceIfNeeded(h);
         h.append(TENS_WORDS_B[d - 2]);
         r -= d * 10;
      }
      if (r > 0L)
      {
         if (b)
         {
            // A unit of 1 after tens is joined by a spaced CONNECTOR, so 21 is written as the tens
            // word, CONNECTOR, then UNITS_WORDS[0].
            if (1L == r)
            {
               h.append(' ');
               h.append(CONNECTOR);
               h.append(' ');
            }
            else
            {
               h.append("");
            }
         }
         else
         {
            appendSpaceIfNeeded(h);
         }
         h.append(UNITS_WORDS[(int) (r - 1L)]);
         con = false;
      }
      if (con)
      {
         h.append("");
      }
      return h.toString();
   }

   private static String formatInteger(long valeurEntiere, final boolean bGenreFeminin)
   {
      // Zero needs its own word, because appendGroup writes nothing for a zero group.
      if (valeurEntiere == 0L)
      {
         return bGenreFeminin ? ZERO_TEXT : ZERO_TEXT_ALT;
      }
      final StringBuilder sb = new StringBuilder();
      // The sign is written once at the front, and the groups are then spelled from the absolute
      // value.
      if (valeurEntiere < 0L)
      {
         sb.append(bGenreFeminin ? MINUS_TEXT : MINUS_TEXT_ALT);
         valeurEntiere *= -1;
      }
      // n is the exponent of the highest power of a thousand. For 1 234 567, log10Floor gives 6,
      // so n is 6, and the groups written are 1, 234 and 567 with n equal to 6, 3 and 0.
      int n = (int) (log10Floor(valeurEntiere) / 3L * 3L);
      long puissanceDixN = 1L;
      for (int i = 0; i < n; ++i)
      {
         puissanceDixN *= 10;
      }
      do
      {
         final long f = valeurEntiere / puissanceDixN;
         appendGroup(sb, f, n, bGenreFeminin);
         valeurEntiere -= f * puissanceDixN;
         n -= 3;
         puissanceDixN /= 1000;
      }
      while (n >= 0 && 0 != valeurEntiere);
      return sb.toString();
   }

   private static void appendSpaceIfNeeded(final StringBuilder sb)
   {
      // Putting a space only after existing text keeps a leading space out and leaves exactly one
      // space between the parts.
      if (sb.length() > 0)
      {
         sb.append(' ');
      }
   }

   /**
    * Returns the digit count minus one for values of 10 or more; values below 10, including
    * negative ones, give 0. For 999 the result is 2.
    */
   private static long log10Floor(long valeur2P)
   {
      long v = 0L;
      while (valeur2P >= 10L)
      {
         ++v;
         valeur2P /= 10;
      }
      return v;
   }

   private static boolean isVowel(final char x)
   {
      // Only the ten unaccented ASCII vowels count; accented letters and y return false.
      return x == 'a' || x == 'A' || x == 'e' || x == 'E' || x == 'i' || x == 'I' || x == 'o'
            || x == 'O' || x == 'u' || x == 'U';
   }
}
