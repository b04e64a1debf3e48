/*
 * Turns text holding ESC-introduced style tags into calls on a SpanListener. parseMarkup walks the
 * text, forwards each plain run to appendText and hands each tag to parseTag, which dispatches to
 * parseStyleCode, to parseLink or to its own color and image branches. Every tag parser returns
 * the index of the last character it consumed, and the caller resumes one past it. A malformed or
 * truncated tag raises MarkupException, and its characters then pass through as ordinary text. All
 * members are static and share only constant tables.
 */
package fr.pcsoft.wdjava.ui.richtext;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ui.color.ArgbColor;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

/** Cette classe gère l'extraction des informations de style des codes de style */
public class MarkupParser {

   private static final String        emptyString        = "";

   /**
    * Boundary marker searched by splitSegments.
    */
   public static final String         separator          = toDecodeColors("");

   /**
    * Character code 27 (ESC). containsMarkup tests for it, and each occurrence is where
    * parseMarkup tries to read a tag.
    */
   final static char                  escapeChar         = 27;
   private static final char          fontSizeTag        = 'T';
   private static final char          plusSign           = '+';
   private static final char          minusSign          = '-';
   private static final char          imageBinTag        = 'B';
   private static final char          fontNameTag        = 'P';
   private static final char          boldTag            = 'G';
   private static final char          italicTag          = 'I';
   /**
    * Closes the size value opened by fontSizeTag in parseStyleCode, as in ESC P T 12 T.
    */
   private static final char          fontSizeSuffix     = 'T';
   private static final char          strikeTag          = 'B';
   private static final char          underlineTag       = 'S';
   private static final char          fontNameOpenTag    = 'C';
   private static final char          linkTag            = 'H';
   private static final char          backgroundTag      = 'F';
   /**
    * parseTag compares these markers with the text right after an F or T color tag; a match
    * selects the three-value color form.
    */
   private static final String        backgroundMarker   = toDecodeColors("");
   private static final String        foregroundMarker   = toDecodeColors("");

   /**
    * Index 0 is logged for an unknown color key; index 1 ends the value of an image tag.
    */
   private static final String[]      delimiters         = new String[] { toDecodeColors(""), toDecodeColors("") };

   /** Codes de style encodés */
   public final static String codeG = toDecodeColors("");
   public final static String codeY = toDecodeColors("");
   public final static String codeN = toDecodeColors("");
   public final static String codeU = toDecodeColors("");

   public final static String codeT = toDecodeColors("");
   public final static String codeC = toDecodeColors("");

   public final static String codeC2 = toDecodeColors("");
   public final static String codeF = toDecodeColors("");

   public final static String codeA         = toDecodeColors("");
   public final static String codeUpperA    = toDecodeColors("");
   public final static String codeO = toDecodeColors("");
   public final static String codeJ = toDecodeColors("");
   public final static String codeE = toDecodeColors("");
   public final static String codeB = toDecodeColors("");
   public final static String codeS = toDecodeColors("");
   public final static String codeQ = toDecodeColors("");
   public final static String codeV = toDecodeColors("");
   public final static String codeUpperI = toDecodeColors("");

   /**
    * Starts just after the H tag and looks for the closing sequence built from the escape char.
    * The body is split by StringFormat.split and forwarded as LINK only when it has exactly four
    * parts; otherwise it is consumed with no call. A missing closing sequence, or one found at the
    * start (an empty body), throws MarkupException.
    */
   private static int parseLink(String p_text, int p_alRefStart, SpanListener p_spanListener) throws IndexOutOfBoundsException, MarkupException {
      String lp_codeE2 = String.valueOf(escapeChar) + "";
      int lv_refEnd = p_text.indexOf(lp_codeE2, p_alRefStart);
      if (lv_refEnd <= p_alRefStart) {
         throw new MarkupException();
      } else {
         String lp_text = p_text.substring(p_alRefStart, lv_refEnd);
         String[] lp_parts = StringFormat.split(lp_text);
         if (lp_parts != null && lp_parts.length == 4) {
            p_spanListener.applyStrings(StyleType.LINK, lp_parts);
         }
         // Returns the index of the last character of the closing sequence, so parseMarkup resumes
         // right after it.
         return lv_refEnd + lp_codeE2.length() - 1;
      }
   }

   /**
    * Reads the style code that follows P, starting at p_alRefStart. Any other letter or a missing
    * terminator throws MarkupException. Reading past the end raises IndexOutOfBoundsException,
    * which parseTag catches.
    */
   private final static int parseStyleCode(String p_text, int p_alRefStart, SpanListener p_spanListener) throws IndexOutOfBoundsException, MarkupException {
      int lv_pIdx = p_alRefStart;
      char goodEnd = ')';
      int goodEndAdd=0;
      char refChar = p_text.charAt(lv_pIdx);

      // le nom de police ouvert par 'C' se termine par une virgule, puis par ')'
      if(refChar == fontNameOpenTag){
         goodEnd = ',';
         goodEndAdd=1;
         // Skips the C so the name search starts on the next character. That character is itself
         // excluded from the name, as with the opening parenthesis in C(Arial,12).
         lv_pIdx++;
      }

      // G, I, B and S take a + or - sign that switches the style on or off. The sign's index is
      // returned, so for ESC P G + parsing resumes after the +.
      if (refChar == boldTag) {
         refChar = p_text.charAt(lv_pIdx + 1);
         if (refChar == plusSign) {
            p_spanListener.applyFlag(StyleType.BOLD, true);
            return lv_pIdx + 1;
         } else if (refChar == minusSign) {
            p_spanListener.applyFlag(StyleType.BOLD, false);
            return lv_pIdx + 1;
         }
      } else if (refChar == italicTag) {
         refChar = p_text.charAt(lv_pIdx + 1);
         if (refChar == plusSign) {
            p_spanListener.applyFlag(StyleType.ITALIC, true);
            return lv_pIdx + 1;
         }

         if (refChar == minusSign) {
            p_spanListener.applyFlag(StyleType.ITALIC, false);
            return lv_pIdx + 1;
         }
      } else if (refChar == strikeTag) {
         refChar = p_text.charAt(lv_pIdx + 1);
         if (refChar == plusSign) {
            p_spanListener.applyFlag(StyleType.STRIKETHROUGH, true);
            return lv_pIdx + 1;
         }
         if (refChar == minusSign) {
            p_spanListener.applyFlag(StyleType.STRIKETHROUGH, false);
            return lv_pIdx + 1;
         }
      } else if (refChar == underlineTag) {
         refChar = p_text.charAt(lv_pIdx + 1);
         if (refChar == plusSign) {
            p_spanListener.applyFlag(StyleType.UNDERLINE, true);
            return lv_pIdx + 1;
         }
         if (refChar == minusSign) {
            p_spanListener.applyFlag(StyleType.UNDERLINE, false);
            return lv_pIdx + 1;
         }
      } else if (refChar == fontSizeTag) {
         lv_pIdx = p_text.indexOf(fontSizeSuffix, lv_pIdx + 1);
         if (lv_pIdx > 0) {
            double lv_pFontSize = ResourceNames.toDouble(p_text.substring(p_alRefStart + 1,lv_pIdx));
            p_spanListener.applyDouble(StyleType.FONT_SIZE, lv_pFontSize);
            return lv_pIdx;
         }
      } else if (refChar == fontNameOpenTag || refChar == '(') {
         int lv_nameStart = lv_pIdx;
         lv_pIdx = p_text.indexOf(goodEnd, lv_nameStart);
         if (lv_pIdx > lv_nameStart) {
            String lp_fontName = p_text.substring(lv_nameStart + 1, lv_pIdx);
            p_spanListener.applyString(StyleType.FONT_NAME, lp_fontName);
            if(goodEndAdd==1){
               lv_pIdx = p_text.indexOf(')', lv_pIdx);
               if (lv_pIdx < 0) {
                  throw new MarkupException();
               }
            }
            return lv_pIdx;
         }
      }
      throw new MarkupException();
   }

   /**
    * Called with the index of an escape char; the character after it selects the tag.
    */
   private final static int parseTag(String p_text, int p_alRefStart, SpanListener p_spanListener) throws MarkupException {
      try {
         int lv_pIdx = p_alRefStart;
         char refChar = p_text.charAt(++lv_pIdx);
         if (refChar == fontNameTag) {
            return parseStyleCode(p_text, lv_pIdx + 1, p_spanListener);
         } else if (refChar == linkTag) {
            // LINK
            return parseLink(p_text, lv_pIdx + 1, p_spanListener);
         } else if (refChar == backgroundTag || refChar == fontSizeTag) {
            // est-ce une couleur ?
            StyleType lp_styleType = refChar == backgroundTag ? StyleType.BACKGROUND : StyleType.FOREGROUND;
            // F selects BACKGROUND and T selects FOREGROUND. lv_pIdx now points after that letter,
            // where either an advanced marker or a one-letter color key sits.
            ++lv_pIdx;
            if (p_text.indexOf(backgroundMarker, lv_pIdx) == lv_pIdx || (p_text.indexOf(foregroundMarker, lv_pIdx) == lv_pIdx)) {
               // c'est un code avancé
               lv_pIdx += 4;
               // c'est une couleur
               lv_pIdx = p_text.indexOf(')', lv_pIdx);
               if (lv_pIdx > p_alRefStart) {
                  // on a le code couleur !
                  String lp_colorValues = p_text.substring(p_alRefStart + 6, lv_pIdx);

                  // The values start six characters after the escape (the escape, the tag letter
                  // and the four skipped characters) and end before ')'. With any count other than
                  // three, the tag is rejected.
                  String[] lp_values = StringFormat.split(lp_colorValues);
                  if (lp_values.length == 3) {
                     // Each value goes through ResourceNames.toInt, is masked to its low 8 bits
                     // and is packed as opaque ARGB. For example, 255,128,0 gives 0xFFFF8000, and
                     // a value of 300 would become 44.
                     int lv_color = 0xFF000000 | ((ResourceNames.toInt(lp_values[0]) & 0xFF) << 16) | ((ResourceNames.toInt(lp_values[1]) & 0xFF) << 8) | (ResourceNames.toInt(lp_values[2]) & 0xFF) << 0;
                     p_spanListener.applyInt(lp_styleType, lv_color);
                     return lv_pIdx;
                  }
               }
            } else {
               // c'est un code simple
               p_spanListener.applyInt(lp_styleType, charToColor(p_text.charAt(lv_pIdx)));
               // The single key character, converted by charToColor, is the last consumed
               // character.
               return lv_pIdx;
            }
         } else if (refChar == imageBinTag) {
            // on a une image !
            lv_pIdx++;
            // After B, an N marks a file image (IMAGE) and a second B marks binary image data
            // (IMAGE_BIN). The value runs up to delimiters[1].
            if (lv_pIdx < p_text.length()) {
               char lv_keyIs = p_text.charAt(lv_pIdx);
               boolean lv_isFile = lv_keyIs == 'N';
               boolean lv_isBin = p_text.charAt(lv_pIdx) == imageBinTag;
               if (lv_isFile || lv_isBin) {
                  lv_pIdx++;
                  int lv_endTag = p_text.indexOf(delimiters[1], lv_pIdx);
                  if (lv_endTag > 0) {
                     String lp_imageValue = p_text.substring(lv_pIdx, lv_endTag);
                     StyleType lp_styleType = lv_isFile ? StyleType.IMAGE : StyleType.IMAGE_BIN;
                     p_spanListener.applyString(lp_styleType, lp_imageValue);
                     // Returns one past the start of the delimiter, so parseMarkup resumes two
                     // characters after where delimiters[1] begins.
                     return lv_endTag + 1;
                  }
               }
            }
         }
      } catch (IndexOutOfBoundsException error) {
         // code incomplet : traité comme une erreur de markup
      }
      throw new MarkupException();
   }

   /** Permet de reconnaître un texte marqué
    * 
    * @param p_text
    * @return true si reconnu */
   public static final boolean containsMarkup(String p_text) {
      // Null counts as unmarked, so stripMarkup returns null unchanged.
      if (p_text == null) {
         return false;
      }
      return p_text.indexOf(escapeChar) >= 0;
   }

   /** Permet de retirer les marqueurs de style
    * 
    * @param p_text
    * @return le texte sans les marqueurs */
   public static final String stripMarkup(String p_text) {
      String response = p_text;
      // Text without an escape char is returned as it is. Otherwise only the text runs are kept,
      // and invalid tags stay in as literal text.
      if (containsMarkup(p_text)) {
         SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
         parseMarkup(p_text, spanTextBuilder);
         response = spanTextBuilder.toString();
      }
      return response;
   }

   /** Sépare la première valeur encadrée par le séparateur du reste du texte
    * 
    * @param p_text
    * @return null si aucune valeur encadrée, sinon string[2] : la valeur et le texte sans les séparateurs */
   public static final String[] splitSegments(String p_text) {
      // Returns null unless the text holds an escape char and at least one closed pair of
      // separators. Writing S for the separator, aSxSbSySc yields {x, abc}: the first pair's
      // content becomes the value, later pairs' contents are dropped, and an unpaired S is removed
      // while the text after it stays.
      if (containsMarkup(p_text)) {
         int refPos = p_text.indexOf(separator);
         if (refPos >= 0) {
            StringBuffer lp_segment = new StringBuffer(emptyString);
            int lv_sepLength = separator.length();
            String lp_value = null;
            int startPos = 0;
            boolean lv_isStared = false;
            while (refPos != -1) {
               lp_segment.append(p_text.substring(startPos, refPos));
               startPos = refPos + lv_sepLength;
               int lv_endIdx = p_text.indexOf(separator, startPos);
               if (lv_endIdx != -1) {
                  if (!lv_isStared) {
                     lp_value = p_text.substring(startPos, lv_endIdx);
                     lv_isStared = true;
                  }
                  startPos = lv_endIdx + lv_sepLength;
               }
               refPos = p_text.indexOf(separator, startPos);
            }

            lp_segment.append(p_text.substring(startPos));

            if (lv_isStared) {
               return new String[] { lp_value, lp_segment.toString() };
            }
         }
      }
      return null;
   }

   /** Cette fonction permet de convertir la couleur en clé de texte
    * 
    * @param p_colorCode
    * @return la clé de la couleur */
   public static char colorToChar(int p_colorCode) {
      // Maps each listed integer to its one-letter key, mirroring charToColor. Both -1 and
      // 0xFF000000 give T, and any unlisted value gives the character with code 4.
      switch (p_colorCode) {
      case 128:
         return 'r';
      case 255:
         return 'R';
      case 32768:
         return 'v';
      case 32896:
         return 'j';
      case 65280:
         return 'V';
      case 65535:
         return 'J';
      case 8388608:
         return 'b';
      case 8388736:
         return 'm';
      case 8421376:
         return 'c';
      case 8421504:
         return 'g';
      case 12632256:
         return 'G';
      case 16711680:
         return 'B';
      case 16711935:
         return 'M';
      case 16776960:
         return 'C';
      case 16777215:
         return 'W';
      case 0:
         return 'N';
      case -1:
      case 0xFF000000:
         return 'T';
      default:
         return 4;
      }
   }

   /** Cette fonction permet de convertir la clé de texte en couleur
    * 
    * @param p_colorChar
    * @return la couleur */
   public static int charToColor(char p_colorChar) {
      // Each key goes through ColorUtils.resolveColor with the integer that colorToChar maps to
      // it; T uses 0xFFFFFFFF, that is -1.
      switch (p_colorChar) {
      case 'r':
         return ColorUtils.resolveColor(128);
      case 'R':
         return ColorUtils.resolveColor(255);
      case 'v':
         return ColorUtils.resolveColor(32768);
      case 'j':
         return ColorUtils.resolveColor(32896);
      case 'V':
         return ColorUtils.resolveColor(65280);
      case 'J':
         return ColorUtils.resolveColor(65535);
      case 'b':
         return ColorUtils.resolveColor(8388608);
      case 'm':
         return ColorUtils.resolveColor(8388736);
      case 'c':
         return ColorUtils.resolveColor(8421376);
      case 'g':
         return ColorUtils.resolveColor(8421504);
      case 'G':
         return ColorUtils.resolveColor(12632256);
      case 'B':
         return ColorUtils.resolveColor(16711680);
      case 'M':
         return ColorUtils.resolveColor(16711935);
      case 'C':
         return ColorUtils.resolveColor(16776960);
      case 'W':
         return ColorUtils.resolveColor(16777215);
      case 'N':
         return ColorUtils.resolveColor(0);
      case 'T':
         return ColorUtils.resolveColor(0xFFFFFFFF);
      default:
         // An unknown key is logged and replaced by opaque black, so a one-letter color tag with a
         // bad key is still accepted.
         DebugLog.log(delimiters[0]);
         return ArgbColor.black().getValue();
      }
   }

   /** Analyse le texte marqué et transmet le texte et les styles au listener
    * @param p_text
    * @param p_spanListener */
   static final void parseMarkup(String p_text, SpanListener p_spanListener) {
      // When StringFormat.isEmpty reports the text empty, the listener gets no call.
      if (!StringFormat.isEmpty(p_text)) {
         int lv_textLength = p_text.length();
         int lv_startIndex = 0;
         int lv_pIdx = p_text.indexOf(escapeChar);
         while (lv_startIndex < lv_textLength) {
            // With no further escape, or with an escape as the very last character (leaving no
            // room for a tag letter), the rest goes out as text, escape included.
            if (lv_pIdx < 0 || lv_pIdx == (lv_textLength - 1)) {
               // ajout la fin
               p_spanListener.appendText(p_text.substring(lv_startIndex));
               return;
            }
            // Nothing is appended when the escape directly follows the previous tag.
            if (lv_pIdx > lv_startIndex) {
               p_spanListener.appendText(p_text.substring(lv_startIndex, lv_pIdx));
            }
            try {
               // parseTag returns the last consumed index, hence the +1.
               lv_startIndex = 1 + parseTag(p_text, lv_pIdx, p_spanListener);
               lv_pIdx = p_text.indexOf(escapeChar, lv_startIndex);
            } catch (MarkupException error) {
               // code invalide : conservé comme texte
               lv_startIndex = lv_pIdx;
               // Restarting at the escape while searching from the next character makes the
               // following pass emit the escape and its text as plain text, so an unknown ESC Z
               // stays as it is.
               lv_pIdx = p_text.indexOf(escapeChar, lv_pIdx + 1);
            }
         }
      }
   }

   /**
    * Builds the string constants. Each character is XORed with a key that cycles every five
    * positions through 0x24, 0x40, 0x18, 0x75 and 0x12, and a one-character input is first also
    * XORed with 0x12. The result is interned, so equal constants share one instance.
    */
   static private String toDecodeColors(String colors){
      char[] carr = colors.toCharArray();
      int clen = carr.length;
      if(clen==1){
         carr[0]^=0x12;
      }
      for (int i = 0; clen>i; i++) {
         int and = i%5;
         carr[i]=(char) (carr[i]^ ( and==0?0x24: and==1?0x40: and==2?0x18: and==3?0x75: 0x12));
      }
      return new String(carr).intern();
   }
}
