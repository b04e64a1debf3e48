/*
 * Static helpers for colors held as packed 32-bit ARGB ints, with alpha in the top byte and then
 * red, green and blue. They extract and pack channels, convert between RGB and HSL percentages,
 * parse text forms ('#RGB', '#RRGGBB', a comma-separated decimal form and a table of name/value
 * pairs), and format '#rrggbb' output. They also blend, invert, brighten, lighten and darken
 * colors, and swap the red and blue bytes to convert between two byte orders. Palette colors come
 * from getPaletteColor, which picks an array and hands it to getPaletteShade; getPaletteShade
 * shades entries on each pass past the end of the palette. The mutable static state is
 * paletteCursor, which all callers requesting "next color" share, and weakCache, which interns
 * ArgbColor objects; parseColor draws its texts from STRINGS, which is filled at class load.
 */
package fr.pcsoft.wdjava.ui.color;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.utils.NumberUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class ColorUtils
{
  /**
   * Palette ids matched by the switch in getPaletteColor: 1 is the standard palette, 2 the
   * alternate palette with its own shading limits, and 3 the project's template palette. 0 and any
   * other id fall back to the standard palette.
   */
  public static final int PALETTE_NONE = 0;
  private static final int SHADE_STEPS = 11;
  public static final int PALETTE_ALTERNATE = 2;
  public static final int PALETTE_TEMPLATE = 3;
  private static final double LOW_LIMIT_DEFAULT = 10.0D;
  private static final double HIGH_LIMIT_ALT = 99.0D;
  private static final double HIGH_LIMIT_DEFAULT = 92.0D;
  private static final double SHADE_STEP = 4.5D;
  public static final int PALETTE_STANDARD = 1;
  private static final double LOW_LIMIT_ALT = 80.0D;
  private static final int SHADE_MID_INDEX = 2;
  // Encoded string table, decoded once at class load.
  private static final String[] STRINGS = { decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
    , decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked("")), decodeString(toCharsMasked(""))
  };
  private static final int[] DEFAULT_PALETTE = new int[0];
  private static final int[] ALT_PALETTE = new int[0];
  /**
   * Read and then incremented by each getPaletteColor call whose requested index is 0. Nothing in
   * this class resets it, so successive "next color" requests walk through the palette across all
   * callers.
   */
  private static int paletteCursor = 0;
  /**
   * Maps an Integer color value to a WeakReference to its ArgbColor. An entry whose referent has
   * been collected stays in the map until getInterned's periodic purge or a new put for the same
   * key.
   */
  public static final HashMap weakCache = new HashMap(16);


  /**
   * Returns palette entry 'index' unchanged while it lies inside the palette (non-alternate mode).
   * Past the end, it wraps to palette[index % length] and shifts that color's third HSL component
   * (lightness) by one step per completed pass. For example, with 10 entries, index 23 uses
   * palette[3] with cycle 2, and index 35 uses palette[5] with cycle 3.
   */
  public static final int getPaletteShade(int[] palette, int index, boolean alt) {
    if (index < 0) {
      index = 0;
    }
    // In alternate mode even in-range indexes go through the shading below, so the first pass is
    // also clamped into the alternate limits.
    if (index < palette.length && !alt) {
      return palette[index];
    }
    int baseValue = palette[index % palette.length];
    int[] hsl = rgbToHsl(baseValue);
    // cycle counts full passes over the palette; step wraps every 11 passes, so pass 11 behaves
    // like pass 0 again.
    int cycle = index / palette.length;
    int step = cycle % 11;
    if (step == 0 && !alt)
      return baseValue; 
    int saturation = hsl[2];
    // Steps up to 2 lighten the base color, later steps darken it.
    if (step <= 2) {
      // Values are truncated after the 4.5 step is applied: a base of 50 at step 1 gives (int)54.5
      // = 54, and at step 3 gives (int)45.5 = 45.
      saturation = (int)(saturation + step * 4.5D);
    } else {
      saturation = (int)(saturation - (step - 2) * 4.5D);
    } 
    // Clamp range: 80 to 99 in alternate mode, 10 to 92 otherwise. A value at or above the upper
    // limit is set to exactly that limit.
    double lowLimit = alt ? 80.0D : 10.0D;
    double highLimit = alt ? 99.0D : 92.0D;
    if (saturation >= highLimit) {
      saturation = (int)highLimit;
    }
    if (saturation < lowLimit) {
      saturation = (int)lowLimit;
    }
    return hslToRgb(hsl[0], saturation, hsl[1]);
  }

  
  /**
   * Parses a color description and returns an opaque packed ARGB value. When no form matches, it
   * signals an error through WDErreurManager. A null description fails on toUpperCase before any
   * check.
   */
  public static final int parseColor(String description) {
    // Uppercasing makes hex digits and the name lookup case-insensitive. The error message still
    // quotes the caller's original text.
    String normalized = description.toUpperCase();
    int length = normalized.length();
    if (!StringFormat.isEmpty(normalized)) {
      char firstChar = normalized.charAt(0);
      if (firstChar == '#') {
        // Four characters means '#' plus one digit per channel. The red digit is written twice
        // into the buffer, so 'F' is read as 'FF'.
        if (length == 4) {
          StringBuilder buffer = new StringBuilder(2);
          char digit = normalized.charAt(1);
          buffer.append(digit);
          buffer.append(digit);
          int red = (int)NumberUtils.parseHex(buffer.toString());
          digit = normalized.charAt(2);
          buffer.setCharAt(0, digit);
          buffer.setCharAt(1, digit);
          buffer.append(digit);
          buffer.append(digit);
          int green = (int)NumberUtils.parseHex(buffer.toString());
          digit = normalized.charAt(3);
          buffer.setCharAt(0, digit);
          buffer.setCharAt(1, digit);
          buffer.append(digit);
          buffer.append(digit);
          int blue = (int)NumberUtils.parseHex(buffer.toString());
          return packArgb(red, green, blue, 255);
        } 
        // Seven characters means '#' plus two digits per channel, taken from the substrings [1,3),
        // [3,5) and [5,7). '#1A2B3C' splits into '1A', '2B' and '3C'. Any other length after '#'
        // drops to the error at the end.
        if (length == 7) {
          int red = (int)NumberUtils.parseHex(normalized.substring(1, 3));
          int green = (int)NumberUtils.parseHex(normalized.substring(3, 5));
          int blue = (int)NumberUtils.parseHex(normalized.substring(5, 7));
          return packArgb(red, green, blue, 255);
        } 
      } else if (normalized.startsWith(STRINGS[241])) {
        // The three decimal components are accumulated digit by digit in numberBuffer. Each
        // non-digit character closes the current component.
        int[] components = new int[3];
        StringBuilder numberBuffer = new StringBuilder(3);
        int componentIndex = 0;
        // Scanning starts at index 4, just past the characters matched by the prefix test above.
        for (int i = 4; i < length; i++) {
          char digit = normalized.charAt(i);
          if (Character.isDigit(digit)) {
            numberBuffer.append(digit);
          } else {
            components[componentIndex] = ResourceNames.parseInt(numberBuffer.toString());
            // A percent sign rescales the component from 0-100 to 0-255, with truncation: '50%'
            // gives (int)(0.5 * 255) = 127. The index is then advanced past the '%' so the
            // separator check reads the next character.
            if (digit == '%') {
              components[componentIndex] = (int)(components[componentIndex] / 100.0D * 255.0D);
              i++;
            } 
            // A comma moves on to the next component, and at most three components are allowed. A
            // fourth comma fails this test and ends parsing.
            if (normalized.charAt(i) == ',' && componentIndex < 2) {
              componentIndex++;
              numberBuffer.setLength(0);
              continue;
            } 
            // Success requires exactly three components and a closing ')' as the very last
            // character. Trailing text, a missing component or a space before a digit all reach
            // the break and then the error.
            if (normalized.charAt(i) == ')' && componentIndex == 2 && i == length - 1)
              return packArgb(components[0], components[1], components[2], 255); 
            break;
          } 
        } 
      } else {
        // Pairs of { color name, color value }; the value is parsed again.
        String[][] namedColors = { { STRINGS[48], STRINGS[140] }, { STRINGS[168], STRINGS[0] }, { STRINGS[33], STRINGS[282] }, { STRINGS[80], STRINGS[124] }, { STRINGS[196], STRINGS[41] }, { STRINGS[248], STRINGS[114] }, { STRINGS[157], STRINGS[25] }, { STRINGS[135], STRINGS[261] }
          , { STRINGS[184], STRINGS[250] }, { STRINGS[149], STRINGS[34] }, { STRINGS[267], STRINGS[69] }, { STRINGS[147], STRINGS[256] }, { STRINGS[64], STRINGS[58] }, { STRINGS[145], STRINGS[27] }, { STRINGS[286], STRINGS[23] }, { STRINGS[265], STRINGS[253] }
          , { STRINGS[200], STRINGS[89] }, { STRINGS[198], STRINGS[127] }, { STRINGS[158], STRINGS[24] }, { STRINGS[213], STRINGS[63] }, { STRINGS[151], STRINGS[282] }, { STRINGS[88], STRINGS[240] }, { STRINGS[123], STRINGS[231] }, { STRINGS[221], STRINGS[203] }
          , { STRINGS[209], STRINGS[217] }, { STRINGS[99], STRINGS[217] }, { STRINGS[40], STRINGS[280] }, { STRINGS[180], STRINGS[28] }, { STRINGS[270], STRINGS[81] }, { STRINGS[193], STRINGS[94] }, { STRINGS[111], STRINGS[234] }, { STRINGS[90], STRINGS[92] }
          , { STRINGS[190], STRINGS[223] }, { STRINGS[5], STRINGS[271] }, { STRINGS[62], STRINGS[13] }, { STRINGS[131], STRINGS[60] }, { STRINGS[75], STRINGS[179] }, { STRINGS[279], STRINGS[179] }, { STRINGS[105], STRINGS[177] }, { STRINGS[275], STRINGS[155] }
          , { STRINGS[133], STRINGS[257] }, { STRINGS[181], STRINGS[259] }, { STRINGS[11], STRINGS[183] }, { STRINGS[52], STRINGS[183] }, { STRINGS[57], STRINGS[191] }, { STRINGS[126], STRINGS[37] }, { STRINGS[266], STRINGS[16] }, { STRINGS[187], STRINGS[100] }
          , { STRINGS[97], STRINGS[45] }, { STRINGS[76], STRINGS[215] }, { STRINGS[199], STRINGS[46] }, { STRINGS[178], STRINGS[109] }, { STRINGS[156], STRINGS[121] }, { STRINGS[263], STRINGS[78] }, { STRINGS[230], STRINGS[78] }, { STRINGS[107], STRINGS[6] }
          , { STRINGS[246], STRINGS[130] }, { STRINGS[21], STRINGS[116] }, { STRINGS[103], STRINGS[143] }, { STRINGS[150], STRINGS[218] }, { STRINGS[20], STRINGS[55] }, { STRINGS[125], STRINGS[239] }, { STRINGS[167], STRINGS[22] }, { STRINGS[141], STRINGS[101] }
          , { STRINGS[174], STRINGS[148] }, { STRINGS[51], STRINGS[232] }, { STRINGS[162], STRINGS[224] }, { STRINGS[204], STRINGS[1] }, { STRINGS[170], STRINGS[136] }, { STRINGS[268], STRINGS[236] }, { STRINGS[30], STRINGS[3] }, { STRINGS[26], STRINGS[29] }
          , { STRINGS[50], STRINGS[43] }, { STRINGS[104], STRINGS[43] }, { STRINGS[65], STRINGS[252] }, { STRINGS[260], STRINGS[185] }, { STRINGS[77], STRINGS[14] }, { STRINGS[129], STRINGS[188] }, { STRINGS[68], STRINGS[216] }, { STRINGS[273], STRINGS[216] }
          , { STRINGS[2], STRINGS[54] }, { STRINGS[249], STRINGS[56] }, { STRINGS[176], STRINGS[186] }, { STRINGS[220], STRINGS[17] }, { STRINGS[91], STRINGS[242] }, { STRINGS[254], STRINGS[45] }, { STRINGS[119], STRINGS[277] }, { STRINGS[112], STRINGS[264] }
          , { STRINGS[195], STRINGS[285] }, { STRINGS[228], STRINGS[36] }, { STRINGS[102], STRINGS[137] }, { STRINGS[278], STRINGS[164] }, { STRINGS[15], STRINGS[212] }, { STRINGS[281], STRINGS[72] }, { STRINGS[175], STRINGS[171] }, { STRINGS[93], STRINGS[211] }
          , { STRINGS[10], STRINGS[229] }, { STRINGS[251], STRINGS[227] }, { STRINGS[233], STRINGS[85] }, { STRINGS[7], STRINGS[284] }, { STRINGS[84], STRINGS[192] }, { STRINGS[32], STRINGS[4] }, { STRINGS[226], STRINGS[87] }, { STRINGS[243], STRINGS[31] }
          , { STRINGS[276], STRINGS[44] }, { STRINGS[272], STRINGS[169] }, { STRINGS[115], STRINGS[95] }, { STRINGS[98], STRINGS[110] }, { STRINGS[163], STRINGS[189] }, { STRINGS[225], STRINGS[153] }, { STRINGS[71], STRINGS[283] }, { STRINGS[53], STRINGS[205] }
          , { STRINGS[122], STRINGS[269] }, { STRINGS[38], STRINGS[108] }, { STRINGS[245], STRINGS[173] }, { STRINGS[19], STRINGS[61] }, { STRINGS[222], STRINGS[194] }, { STRINGS[255], STRINGS[202] }, { STRINGS[73], STRINGS[106] }, { STRINGS[39], STRINGS[144] }
          , { STRINGS[207], STRINGS[132] }, { STRINGS[262], STRINGS[152] }, { STRINGS[42], STRINGS[238] }, { STRINGS[18], STRINGS[120] }, { STRINGS[172], STRINGS[237] }, { STRINGS[66], STRINGS[142] }, { STRINGS[113], STRINGS[214] }, { STRINGS[166], STRINGS[247] }
          , { STRINGS[67], STRINGS[35] }, { STRINGS[208], STRINGS[219] }, { STRINGS[201], STRINGS[258] }, { STRINGS[139], STRINGS[182] }, { STRINGS[154], STRINGS[182] }, { STRINGS[146], STRINGS[70] }, { STRINGS[96], STRINGS[86] }, { STRINGS[206], STRINGS[8] }
          , { STRINGS[12], STRINGS[59] }, { STRINGS[79], STRINGS[165] }, { STRINGS[160], STRINGS[49] }, { STRINGS[274], STRINGS[138] }, { STRINGS[74], STRINGS[210] }, { STRINGS[83], STRINGS[244] }, { STRINGS[128], STRINGS[9] }, { STRINGS[82], STRINGS[118] }
          , { STRINGS[134], STRINGS[117] }, { STRINGS[161], STRINGS[159] }, { STRINGS[47], STRINGS[197] } };

        // Linear scan comparing the uppercased input with each table name. The first exact match
        // wins.
        int colorCount = namedColors.length; int i;
        for (i = 0; i < colorCount; i++) {
          if (normalized.equals(namedColors[i][0])) {
            // The paired value goes back through parseColor, so it can be any accepted form. A
            // value that itself matches no form ends in the same error path.
            return parseColor(namedColors[i][1]);
          }
        } 
      } 
    } 
    // Reached on empty input, an unsupported '#' length, a malformed decimal form or an unknown
    // name. The 0 is returned only if signalError returns normally.
    WDErreurManager.signalError(Messages.format(STRINGS[235], description));
    return 0;
  }

  
  /**
   * Converts to HSL, offsets each component, converts back and keeps the original alpha byte.
   * Saturation and lightness offsets are clamped to 0..100.
   */
  public static final int adjustHsl(int colorValue, int hueDelta, int satDelta, int lightDelta) {
    int[] hsl = rgbToHsl(colorValue);
    // Hue wraps rather than clamps: 350 + 20 gives 10, and 0 - 30 gives ((-30 % 360) + 360) % 360
    // = 330. The double modulo handles negative sums, since Java's % keeps the sign of the
    // dividend.
    hsl[0] = Math.max(0, Math.min(360, ((hsl[0] + hueDelta) % 360 + 360) % 360));
    hsl[1] = Math.max(0, Math.min(100, hsl[1] + satDelta));
    hsl[2] = Math.max(0, Math.min(100, hsl[2] + lightDelta));
    // The low 24 bits of the converted color are combined with the input's alpha byte, so the
    // opaque alpha that hslToRgb sets is discarded.
    return 0xFFFFFF & hslToRgb(hsl[0], hsl[2], hsl[1]) | ((colorValue >> 24 & 0xFF) << 24);
  }

  /**
   * Builds an opaque color from a hue in degrees and two 0..100 percentages. The result always has
   * alpha 0xFF.
   */
  public static int hslToRgb(int hue, int saturation, int lightness) {
    // When the third argument is 0, the second is scaled from 0..100 to 0..255 and used for all
    // three channels. For example, 50 gives 50 * 255 / 100 = 127 in integer math, so the result is
    // 0xFF7F7F7F.
    int red, green, blue; if (lightness == 0) {
      saturation = Math.max(0, Math.min(255, saturation * 255 / 100));
      red = blue = green = saturation;
    } else {
      double hueValue = hue;
      double satValue = saturation / 100.0D;
      double lightValue = lightness / 100.0D;
      // tempValue and tempValue2 are the two levels that hueToChannel interpolates between for
      // every channel.
      double tempValue = (satValue <= 0.5D) ? ((lightValue * satValue) + satValue) : ((satValue + lightValue) - lightValue * satValue);
      double tempValue2 = satValue * 2.0D - tempValue;
      // Red and blue sample the hue 120 degrees on either side of green. hueToChannel wraps those
      // offsets back into 0..360.
      red = hueToChannel(tempValue2, tempValue, hueValue + 120.0D);
      green = hueToChannel(tempValue2, tempValue, hueValue);
      blue = hueToChannel(tempValue2, tempValue, hueValue - 120.0D);
    } 
    return 0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF) << 0;
  }

  
  /**
   * Exchanges the lowest and third bytes and drops alpha: 0xFF112233 becomes 0x00332211. A fully
   * transparent input returns -1 instead of a swapped value.
   */
  public static int swapRedBlue(int colorValue) {
    if (getAlpha(colorValue) == 0)
      return -1; 
    int red = colorValue & 0xFF;
    int green = colorValue & 0xFF00;
    int blue = colorValue & 0xFF0000;
    return red << 16 | green | blue >> 16;
  }

  
  /**
   * Returns one shared ArgbColor per color value while that object is still strongly reachable
   * elsewhere. Otherwise it creates a new object and records it.
   */
  public static final ArgbColor getInterned(int colorValue) {
    Integer key = new Integer(colorValue);
    WeakReference<?> ref = (WeakReference)weakCache.get(key);
    // A reference whose ArgbColor has been collected falls through, and a new object replaces it
    // under the same key.
    if (ref != null) {
      ArgbColor existing = (ArgbColor)ref.get();
      if (existing != null)
        return existing; 
    } 
    ArgbColor color = new ArgbColor(colorValue);
    weakCache.put(key, new WeakReference(color));
    // Every fifth entry, drop the entries whose color has been collected.
    if (weakCache.size() % 5 == 0) {
      // Stale entries are removed through the iterator, so the map is not structurally changed
      // behind the loop.
      Iterator<Integer> it = weakCache.keySet().iterator();
      while (it.hasNext()) {
        Integer itKey = it.next();
        WeakReference<?> r = (WeakReference)weakCache.get(itKey);
        if (r.get() == null) {
          it.remove();
        }
      } 
    } 
    return color;
  }

  
  /**
   * The two special values -2 and -16777215 pass through untouched. Any other value becomes
   * ArgbColor.fromArgb's value when that call returns an object; if it does not, the result is
   * swapRedBlueOpaque of the input.
   */
  public static int resolveColor(int colorValue) {
    if (colorValue != -2 && colorValue != -16777215) {
      ArgbColor asArgb = ArgbColor.fromArgb(colorValue);
      if (asArgb != null) {
        return asArgb.getValue();
      }

      return swapRedBlueOpaque(colorValue);
    }

    return colorValue;
  }

  
  /**
   * Formats red, green and blue as two lowercase hex digits each and drops alpha. 0xFF0A0B0C gives
   * "#0a0b0c".
   */
  public static final String toHexString(int colorValue) {
    StringBuilder buffer = new StringBuilder(7);
    buffer.append('#');
    String red = Integer.toHexString(getRed(colorValue));
    // Integer.toHexString omits leading zeros, so single-digit channels are padded to keep the
    // output at seven characters.
    if (red.length() == 1) {
      buffer.append('0');
    }
    buffer.append(red);
    String green = Integer.toHexString(getGreen(colorValue));
    if (green.length() == 1) {
      buffer.append('0');
    }
    buffer.append(green);
    String blue = Integer.toHexString(getBlue(colorValue));
    if (blue.length() == 1) {
      buffer.append('0');
    }
    buffer.append(blue);
    return buffer.toString();
  }


  
  /**
   * Returns {hue 0..359, saturation %, lightness %}, ignoring alpha. Opaque red 0xFFFF0000 gives
   * max 1, min 0 and lightness 0.5; saturation is then 1 / (1 + 0) = 1, and hue is (1 + 6 - 1) *
   * 60 = 360, which becomes 0. The result is {0, 100, 50}.
   */
  public static int[] rgbToHsl(int rgbValue) {
    double red = (rgbValue >> 16 & 0xFF) / 255.0D;
    double green = (rgbValue >> 8 & 0xFF) / 255.0D;
    double blue = (rgbValue >> 0 & 0xFF) / 255.0D;
    double max = Math.max(red, Math.max(green, blue));
    double min = Math.min(red, Math.min(green, blue));
    double hue = 0.0D, saturation = 0.0D, lightness = (min + max) / 2.0D;
    // Equal channels mean a grey, so hue and saturation stay 0 and only lightness varies. This
    // branch also avoids dividing by a zero d.
    if (max == min) {
      hue = saturation = 0.0D;
    } else {
      double d = max - min;
      saturation = (lightness <= 0.5D) ? (d / (max + min)) : (d / (2.0D - (max + min)));
      double rDist = (max - red) / d;
      double gDist = (max - green) / d;
      double bDist = (max - blue) / d;
      if (red == max) {
        hue = (bDist + 6.0D - gDist) * 60.0D;
      } else if (green == max) {
        hue = (rDist + 2.0D - bDist) * 60.0D;
      } else {
        hue = (gDist + 4.0D - rDist) * 60.0D;
      } 
    } 
    // The red branch can exceed 360: yellow 0xFFFFFF00 gives (1 + 6 - 0) * 60 = 420. The final %
    // 360 turns that into 60.
    int hueInt = (int)Math.round((hue < 0.0D) ? (hue + 360.0D) : hue) % 360;
    int satPercent = Math.max(0, Math.min((int)Math.round(saturation * 100.0D), 100));
    int lightPercent = Math.max(0, Math.min((int)Math.round(lightness * 100.0D), 100));
    return new int[] { hueInt, satPercent, lightPercent };
  }


  
  /**
   * Uses the SystemColor match when there is one. Otherwise it adds 64 to each channel, capped at
   * 255, keeps alpha and interns the result; for example, a red of 200 becomes 255 and a red of
   * 100 becomes 164.
   */
  public static ArgbColor lighten(int baseColor) {
    ArgbColor systemColor = SystemColor.systemColorFor(baseColor);
    if (systemColor == null)
    {
      return getInterned(packArgb(Math.min(255, 
            
            getRed(baseColor) + 64), Math.min(255, 
            
            getGreen(baseColor) + 64), Math.min(255, 
            
            getBlue(baseColor) + 64), getAlpha(baseColor)));
    }
    return systemColor;
  }

  
  /**
   * Compares only the color channels, so any alpha with zero red, green and blue counts as black.
   */
  public static final boolean isBlack(int pixelColor) {
    return (getRed(pixelColor) == 0 && getGreen(pixelColor) == 0 && getBlue(pixelColor) == 0);
  }

  
  /**
   * Replaces each channel by 255 minus its value and keeps alpha: 0xFF102030 becomes 0xFFEFDFCF.
   */
  public static int invert(int color) {
    return ((getAlpha(color) & 0xFF) << 24) | ((255 - getRed(color) & 0xFF) << 16) | ((255 - getGreen(color) & 0xFF) << 8) | ((255 - getBlue(color) & 0xFF) << 0);
  }

  /**
   * Maps a hue angle to one channel level: it ramps from p to q over 0..60, holds q up to 180,
   * ramps back to p by 240, and stays p after that. The level is scaled to 0..255, rounded and
   * clamped. With p 0, q 1 and h 30, the level is 0.5, which rounds to 128.
   */
  private static int hueToChannel(double p, double q, double h) {
    // Only one correction of 360 is applied, which covers the plus or minus 120 offsets used by
    // hslToRgb for hues within 0..360.
    if (h > 360.0D) {
      h -= 360.0D;
    } else if (h < 0.0D) {
      h += 360.0D;
    } 
    double channel = p;
    if (h < 60.0D) {
      channel += (q - p) * h / 60.0D;
    } else if (h < 180.0D) {
      channel = q;
    } else if (h < 240.0D) {
      channel += (q - p) * (240.0D - h) / 60.0D;
    } 
    int result = (int)Math.round(channel * 255.0D);
    if (result < 0) {
      result = 0;
    } else if (result > 255) {
      result = 255;
    } 
    return result;
  }


  
  /**
   * Linear mix per channel, alpha included, where ratio is the overlay's weight. Black and white
   * at 0.5 give 127 per color channel (127.5 truncated) and alpha 255, that is 0xFF7F7F7F.
   */
  public static int blend(int baseColor, int overlayColor, float ratio) {
    // The ratios 0 and 1 return an input exactly, skipping float rounding.
    if (ratio == 0.0F)
      return baseColor; 
    if (ratio == 1.0F)
      return overlayColor; 
    float inverse = 1.0F - ratio;
    int blue = (int)(getBlue(baseColor) * inverse + getBlue(overlayColor) * ratio);
    int green = (int)(getGreen(baseColor) * inverse + getGreen(overlayColor) * ratio);
    int red = (int)(getRed(baseColor) * inverse + getRed(overlayColor) * ratio);
    int alpha = (int)(getAlpha(baseColor) * inverse + getAlpha(overlayColor) * ratio);
    // Each component is clamped to 255 before it is packed into its byte.
    if (alpha > 255)
      alpha = 255; 
    if (red > 255)
      red = 255; 
    if (green > 255)
      green = 255; 
    if (blue > 255) {
      blue = 255;
    }
    return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
  }

  
  /**
   * requestedIndex is one-based; 0 asks for the next color from the shared cursor. The palette id
   * selects the array and whether alternate shading applies.
   */
  public static final int getPaletteColor(int requestedIndex, int paletteId) {
    // Converts to the zero-based index that getPaletteShade expects: requested 3 becomes index 2.
    int index = requestedIndex - 1;
    // Index 0 means "next color": take it from the shared cursor.
    if (index == -1) {
      index = paletteCursor;
      paletteCursor++;
    } 
    int[] palette;
    boolean isAlt = false;
    switch (paletteId) {
      case 2:
        palette = ALT_PALETTE;
        isAlt = true;
        break;
      case 1:
        palette = DEFAULT_PALETTE;
        break;
      case 3:
        // The template palette is fetched from the current project on every call, so the colors
        // follow whatever the project holds at that moment.
        palette = Application.getInstance().getProject().getPaletteCouleurGabarit();
        break;
      default:
        palette = DEFAULT_PALETTE;
        break;
    } 
    return getPaletteShade(palette, index, isAlt);
  }

  
  /**
   * Mirrors lighten, but looks the value up with systemColorByCode and subtracts 64 per channel
   * with a floor of 0; a red of 50 becomes 0. Alpha is kept and the result is interned.
   */
  public static final ArgbColor darken(int baseColor) {
    ArgbColor systemColor = SystemColor.systemColorByCode(baseColor);
    if (systemColor == null)
    {
      return getInterned(packArgb(Math.max(0, 
            
            getRed(baseColor) - 64), Math.max(0, 
            
            getGreen(baseColor) - 64), Math.max(0, 
            
            getBlue(baseColor) - 64), getAlpha(baseColor)));
    }
    return systemColor;
  }

  
  /**
   * Works like resolveColor but returns an object, and has no special values. Values that fromArgb
   * does not accept are swapped into opaque form and interned, so equal inputs share one ArgbColor
   * while it is reachable.
   */
  public static ArgbColor getColor(int colorValue) {
    ArgbColor asArgb = ArgbColor.fromArgb(colorValue);
    if (asArgb != null) {
      return asArgb;
    }
    return getInterned(swapRedBlueOpaque(colorValue));
  }

  
  /**
   * True as soon as any single channel is at most 128. For example, 0xFFFF00FF counts as dark
   * because of its zero green.
   */
  public static final boolean isDark(int pixelColor) {
    return (getRed(pixelColor) <= 128 || getGreen(pixelColor) <= 128 || getBlue(pixelColor) <= 128);
  }

  
  /**
   * Converts the object's packed value through swapRedBlue, so a fully transparent color yields -1
   * and any other color loses its alpha byte.
   */
  public static int colorToInt(ArgbColor color) {
    return swapRedBlue(color.getValue());
  }

  
  /**
   * percent is colorA's share: 100 returns colorA exactly and 0 returns colorB. The result is a
   * new ArgbColor and is not taken from the intern cache.
   */
  public static ArgbColor makeColor(int colorA, int colorB, int percent) {
    return new ArgbColor(blend(colorB, colorA, percent / 100.0F));
  }

  
  /**
   * Like isBlack, alpha is ignored, so a translucent white also matches.
   */
  public static final boolean isWhite(int pixelColor) {
    return (getRed(pixelColor) == 255 && getGreen(pixelColor) == 255 && getBlue(pixelColor) == 255);
  }

  
  /**
   * Channel accessors mask after shifting, so the sign of a value with a high alpha does not leak
   * into the result.
   */
  public static final int getGreen(int pixelColor) {
    return pixelColor >> 8 & 0xFF;
  }

  /**
   * Each argument is masked to 8 bits before shifting, so out-of-range values wrap instead of
   * spilling into neighbouring channels: a red of 300 is stored as 44.
   */
  private static final int packArgb(int red, int green, int blue, int alpha) {
    return (red & 0xFF) << 16 | (alpha & 0xFF) << 24 | (green & 0xFF) << 8 | (blue & 0xFF) << 0;
  }


  
  /**
   * delta is scaled by 2.55 and added to each color channel. Each channel is truncated and then
   * clamped to 0..255, and alpha is kept; for example, delta 10 adds 25.5, so 100 becomes 125.
   */
  public static final int brighten(int baseColor, int delta) {
    int alpha = baseColor >> 24 & 0xFF;
    double adjust = delta * 2.55D;
    int red = (int)((baseColor >> 16 & 0xFF) + adjust);
    int green = (int)((baseColor >> 8 & 0xFF) + adjust);
    int blue = (int)((baseColor >> 0 & 0xFF) + adjust);
    if (red < 0) {
      red = 0;
    } else if (red > 255) {
      red = 255;
    } 
    if (green < 0) {
      green = 0;
    } else if (green > 255) {
      green = 255;
    } 
    if (blue < 0) {
      blue = 0;
    } else if (blue > 255) {
      blue = 255;
    } 
    // The channels are already clamped to 0..255 and alpha is masked, so plain shifts and ORs
    // cannot overlap.
    return blue | red << 16 | alpha << 24 | green << 8;
  }

  
  /**
   * Matches only the exact opaque values 0xFFFFFFFF and 0xFF000000. A translucent white or black
   * returns false here, unlike isWhite and isBlack.
   */
  public static final boolean isBlackOrWhite(int pixelColor) {
    return (pixelColor == -1 || pixelColor == -16777216);
  }

  
  public static final int getBlue(int pixelColor) {
    return pixelColor >> 0 & 0xFF;
  }

  
  public static final int getAlpha(int pixelColor) {
    return pixelColor >> 24 & 0xFF;
  }

  
  /**
   * Same byte exchange as swapRedBlue but with alpha forced to 0xFF and no transparent special
   * case: 0x00112233 becomes 0xFF332211.
   */
  public static int swapRedBlueOpaque(int colorValue) {
    int lowByte = colorValue & 0xFF;
    int middleByte = colorValue & 0xFF00;
    int highByte = colorValue & 0xFF0000;
    return 0xFF000000 | lowByte << 16 | middleByte | highByte >> 16;
  }

  
  public static final int getRed(int pixelColor) {
    return pixelColor >> 16 & 0xFF;
  }

  /**
   * Rewrites the array in place, XOR-ing each char with a key chosen by its position modulo 5. The
   * resulting String is interned.
   */
  private static String decodeString(char[] chars) {
    int len = chars.length;
    for (int i = 0; len > i; i++) {
      char ch = chars[i];
      int r = i % 5;
      char key = (char)((r != 0) ? ((r != 1) ? ((r != 2) ? ((r != 3) ? 84 : 106) : 67) : 9) : 53);
      chars[i] = (char)(ch ^ key);
    } 
    return (new String(chars)).intern();
  }

  
  /**
   * Turns the literal into a char array for decodeString. Only a single-char literal gets one
   * extra XOR before decoding.
   */
  private static char[] toCharsMasked(String masked) {
    char[] chars = masked.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ 0x54);
    }
    return chars;
  }
}
