/*
 * Holds one set of SVG paint and text style properties and records in a bit mask which of them
 * have been assigned. Every setter stores its value and ORs in its own DIRTY_ flag, so hasFlag
 * tells a consumer whether a property was given explicitly. A single shared default instance,
 * built on first use by getDefault, has every bit set. isDefault recognizes it by identity so that
 * release leaves its values intact. clone gives the copy its own dash array and font family list
 * while sharing the other objects.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.LinkedList;
import java.util.List;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class PaintState implements Cloneable
{
   /**
    * Each DIRTY_ constant is a distinct power of two from 1 to 1048576, covering bits 0 to 20 once
    * each, so flags combine with | and test independently with hasFlag.
    */
   static final long              DIRTY_FONT_SIZE        = 8192L;
   static final long              DIRTY_DASH_PHASE       = 512L;
   static final long              DIRTY_DASH_ARRAY       = 256L;
   static final long              DIRTY_FILL_MODE        = 32768L;
   public static final int        FILL_MODE_DEFAULT      = 1;
   static final long              DIRTY_LINE_CAP         = 16384L;
   static final long              DIRTY_TEXT_ALIGN       = 65536L;
   static final long              DIRTY_ANTI_ALIAS       = 131072L;
   static final long              DIRTY_MITER_LIMIT      = 1024L;
   static final long              DIRTY_FILL_PAINT       = 1L;
   public static final int        DEFAULT_LINE_CAP       = 400;
   static final long              DIRTY_MASK_PAINT       = 2048L;
   static final long              DIRTY_STROKE_CAP       = 32L;
   static final long              DIRTY_SHADOW_PAINT     = 4L;
   static final long              DIRTY_LETTER_SPACING   = 16L;
   static final long              DIRTY_STROKE_WIDTH     = 8L;
   static final long              DIRTY_OPACITY          = 1048576L;
   static final long              DIRTY_STROKE_PAINT     = 524288L;
   static final long              DIRTY_TEXT_SCALE       = 2L;
   static final long              DIRTY_FONT_FAMILIES    = 4096L;
   static final long              DIRTY_STROKE_JOIN      = 64L;
   static final long              DIRTY_VISIBLE          = 262144L;
   static final long              DIRTY_DASH_OFFSET      = 128L;
   public static final int        FONT_WEIGHT_BOLD       = 700;
   public static final int        UNSET                  = -1;

   Value fillPaint;
   Value shadowPaint;
   Value strokePaint;

   /**
    * Shared instance created lazily by getDefault and compared by reference in isDefault.
    */
   private static PaintState      defaults               = null;

   /**
    * Bit set of the properties assigned through setters; setters only add bits, and no method in
    * this class clears them.
    */
   long    dirtyFlags = 0L;

   float textScale;
   Length   letterSpacing;

   float miterLimit;
   int                            fillMode;

   List<String>              fontFamilies;
   int                            lineCap;
   int                            textAlign;
   boolean                        visible;
   fr.pcsoft.wdjava.ui.dessin.peintre.LineJoin strokeJoin;
   Length   fontSize;
   fr.pcsoft.wdjava.ui.dessin.peintre.LineCap strokeCap;
   float strokeWidth;
   float dashOffset;
   boolean                        antiAlias;
   Length   dashPhase;
   float                          opacity;
   Length[]                  dashArray;

   Value maskPaint;

   private static final String    LOG_TAG      = decodeString(toKeyedChars(""));

   public static final String         NAME                = decodeString(toKeyedChars(""));

   /**
    * The default instance is skipped so its shared values are never released. Value and Length
    * fields are released before being nulled. strokeCap, strokeJoin, dashArray and dashPhase are
    * only nulled, and maskPaint and the scalar fields are left as they are.
    */
   public void release()
   {
      if (!isDefault())
      {
         if (fillPaint != null)
         {
            fillPaint.release();
            fillPaint = null;
         }
         if (shadowPaint != null)
         {
            shadowPaint.release();
            shadowPaint = null;
         }
         if (letterSpacing != null)
         {
            letterSpacing.release();
            letterSpacing = null;
         }
         strokeCap = null;
         strokeJoin = null;
         dashArray = null;
         dashPhase = null;
         if (fontFamilies != null)
         {
            // The list is cleared in place, so a list handed to setFontFamilies or setFont, which
            // store the reference, is emptied as well.
            fontFamilies.clear();
            fontFamilies = null;
         }
         if (fontSize != null)
         {
            fontSize.release();
            fontSize = null;
         }
         if (strokePaint != null)
         {
            strokePaint.release();
            strokePaint = null;
         }
      }
   }

   @Override
   public Object clone() throws CloneNotSupportedException
   {
      PaintState newObj = null;
      try
      {
         // super.clone copies every field, so Value and Length references stay shared with the
         // original; only the dash array and the font list below get new containers.
         newObj = (PaintState) super.clone();
         if (dashArray != null)
         {
            // The array is copied, but its Length elements are still shared.
            newObj.dashArray = (Length[]) dashArray.clone();
         }
         if (fontFamilies != null)
         {
            newObj.fontFamilies = new LinkedList<String>(fontFamilies);
         }
      }
      catch (CloneNotSupportedException p_objException)
      {
         DebugLog.logError(LOG_TAG, p_objException);
         // On failure, a fresh PaintState with no flags set and null fields is returned rather
         // than null.
         newObj = new PaintState();
      }
      return newObj;
   }

   public final void setAntiAlias(boolean p_bValue)
   {
      antiAlias = p_bValue;
      dirtyFlags |= DIRTY_ANTI_ALIAS;
   }

   public final boolean isDefault()
   {
      return this == defaults;
   }

   static final PaintState getDefault()
   {
      if (defaults == null)
      {
         defaults = new PaintState();

         // All 64 bits are set, so hasFlag on the default answers true for every property.
         defaults.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
         defaults.fillPaint = ConstantNumber.INSTANCE;
         defaults.textScale = 1.0f;
         defaults.shadowPaint = null; // none
         defaults.strokeWidth = 1.0f;
         defaults.letterSpacing = new Length(1.0f);
         defaults.strokeCap = fr.pcsoft.wdjava.ui.dessin.peintre.LineCap.BUTT;
         defaults.strokeJoin = fr.pcsoft.wdjava.ui.dessin.peintre.LineJoin.MITER;
         defaults.dashOffset = 4.0f;
         defaults.dashArray = null;
         defaults.dashPhase = new Length(0.0f);
         defaults.miterLimit = 1.0f;
         defaults.maskPaint = ConstantNumber.INSTANCE;
         defaults.fontFamilies = null;
         // Default font size of 12 points.
         defaults.fontSize = new Length(12.0f, SvgUnit.pt);
         defaults.lineCap = DEFAULT_LINE_CAP;
         defaults.fillMode = 0;
         defaults.textAlign = 0;
         defaults.antiAlias = true;
         defaults.visible = true;

         defaults.strokePaint = ConstantNumber.INSTANCE;
         defaults.opacity = 1.0f;
      }
      return defaults;
   }

   /**
    * Sets four fields and their four flags in one call; the list is stored by reference, not
    * copied.
    */
   public final void setFont(List<String> families, int fillMode, Length fontSize, int lineCap)
   {
      this.fontFamilies = families;
      this.fillMode = fillMode;
      this.lineCap = lineCap;
      this.fontSize = fontSize;

      dirtyFlags |= DIRTY_FONT_FAMILIES | DIRTY_FILL_MODE | DIRTY_LINE_CAP | DIRTY_FONT_SIZE;
   }

   public final void setFontFamilies(List<String> p_objFontFamilies)
   {
      fontFamilies = p_objFontFamilies;
      dirtyFlags |= DIRTY_FONT_FAMILIES;
   }

   public final void setMaskPaint(Value p_objMask)
   {
      maskPaint = p_objMask;
      dirtyFlags |= DIRTY_MASK_PAINT;
   }

   public final void setStrokeJoin(fr.pcsoft.wdjava.ui.dessin.peintre.LineJoin p_eStrokeJoin)
   {
      strokeJoin = p_eStrokeJoin;
      dirtyFlags |= DIRTY_STROKE_JOIN;
   }

   public final void setMiterLimit(float p_fMiterLimit)
   {
      miterLimit = p_fMiterLimit;
      dirtyFlags |= DIRTY_MITER_LIMIT;
   }

   public final void setStrokePaint(Value p_objStrokePaint)
   {
      strokePaint = p_objStrokePaint;
      dirtyFlags |= DIRTY_STROKE_PAINT;
   }

   public final void setFillPaint(Value p_objFillPaint)
   {
      fillPaint = p_objFillPaint;
      dirtyFlags |= DIRTY_FILL_PAINT;
   }

   public final void setTextAlign(int textAlign)
   {
      this.textAlign = textAlign;
      dirtyFlags |= DIRTY_TEXT_ALIGN;
   }

   public final void setLineCap(int lineCap)
   {
      this.lineCap = lineCap;
      dirtyFlags |= DIRTY_LINE_CAP;
   }

   public final void setShadowPaint(Value p_objShadowPaint)
   {
      shadowPaint = p_objShadowPaint;
      dirtyFlags |= DIRTY_SHADOW_PAINT;
   }

   public final void setVisible(boolean p_bValue)
   {
      visible = p_bValue;
      dirtyFlags |= DIRTY_VISIBLE;
   }

   public final void setStrokeWidth(float strokeWidth)
   {
      this.strokeWidth = strokeWidth;
      dirtyFlags |= DIRTY_STROKE_WIDTH;
   }

   public final void setFontSize(Length p_objFontSize)
   {
      fontSize = p_objFontSize;
      dirtyFlags |= DIRTY_FONT_SIZE;
   }

   public final void setStrokeCap(fr.pcsoft.wdjava.ui.dessin.peintre.LineCap p_eStrokeCap)
   {
      strokeCap = p_eStrokeCap;
      dirtyFlags |= DIRTY_STROKE_CAP;
   }

   public final void setTextScale(float textScale)
   {
      this.textScale = textScale;
      dirtyFlags |= DIRTY_TEXT_SCALE;
   }

   public final void setLetterSpacing(Length p_objLetterSpacing)
   {
      letterSpacing = p_objLetterSpacing;
      dirtyFlags |= DIRTY_LETTER_SPACING;
   }

   public final void setDashPhase(Length p_objDashPhase)
   {
      dashPhase = p_objDashPhase;
      dirtyFlags |= DIRTY_DASH_PHASE;
   }

   public final void setDashOffset(float p_fDashOffset)
   {
      this.dashOffset = p_fDashOffset;
      dirtyFlags |= DIRTY_DASH_OFFSET;
   }

   public final void setFillMode(int p_iMode)
   {
      fillMode = p_iMode;
      dirtyFlags |= DIRTY_FILL_MODE;
   }

   public final void setOpacity(float p_fValue)
   {
      opacity = p_fValue;
      dirtyFlags |= DIRTY_OPACITY;
   }

   public final void setDashArray(Length[] p_objDashArray)
   {
      dashArray = p_objDashArray;
      dirtyFlags |= DIRTY_DASH_ARRAY;
   }

   /**
    * True if any bit of the mask is set; e.g. hasFlag(DIRTY_FONT_SIZE | DIRTY_FILL_MODE) is true
    * when either one was assigned.
    */
   public final boolean hasFlag(long p_lFlag)
   {
      return (dirtyFlags & p_lFlag) != 0;
   }

   /**
    * Restores only anti-aliasing, miter limit, stroke paint and opacity to the values getDefault
    * uses, and leaves dirtyFlags unchanged.
    */
   public final void resetDefaults()
   {
      antiAlias = true;
      miterLimit = 1.0f;
      strokePaint = ConstantNumber.INSTANCE;
      opacity = 1.0f;
   }

   /**
    * XORs each character with a key chosen by its index modulo 5, overwriting the array passed in,
    * and returns the interned result.
    */
   private static String decodeString(char[] p_clChars)
   {
      int iCount = p_clChars.length;
      for (int i = 0; i < iCount; i++)
         p_clChars[i] = (char) (p_clChars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 95 : 43 : 120 : 49 : 62));
      return new String(p_clChars).intern();
   }

   /**
    * Returns the string's characters, XOR-ing the sole character first when the string has exactly
    * one.
    */
   private static char[] toKeyedChars(String p_strString)
   {
      char[] clChars = p_strString.toCharArray();
      if (clChars.length==1) 
         clChars[0] = (char) (clChars[0] ^ 95);
      return clChars;
   }
}
