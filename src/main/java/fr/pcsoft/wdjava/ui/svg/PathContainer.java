/*
 * SVG group that accepts only ParentHolder children and collects Length attribute values into four
 * lists. setLengthAttribute maps each attribute through EnumIndexMaps.attributeIndex to one list,
 * creating the list on first use, and logs any other attribute instead of failing. detach first
 * runs the group's own detach, then releases every collected Length and drops the lists.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.LinkedList;
import java.util.List;

import fr.pcsoft.wdjava.core.debug.DebugLog;

abstract class PathContainer extends SvgGroup
{
   private static final String       MSG_INVALID_CHILD_ELEMENT = decodeString(toKeyedChars(""));
   private static final String       MSG_IGNORE_ATTRIBUTE      = decodeString(toKeyedChars(""));

   /**
    * Each list stays null until its first value arrives; a repeated attribute appends again,
    * keeping duplicates in arrival order.
    */
   public List<Length>               headItems;
   public List<Length>               tailItems;
   public List<Length>               bodyItems;
   public List<Length>               footItems;

   @Override
   public void detach()
   {
      super.detach();
      if (bodyItems != null)
      {
         // All four lists follow the same steps: release each Length, clear the list, then null it
         // so a second detach skips it.
         for (Length obj : bodyItems)
            obj.release();
         bodyItems.clear();
         bodyItems = null;
      }
      if (headItems != null)
      {
         for (Length obj : headItems)
            obj.release();
         headItems.clear();
         headItems = null;
      }
      if (tailItems != null)
      {
         for (Length obj : tailItems)
            obj.release();
         tailItems.clear();
         tailItems = null;
      }
      if (footItems != null)
      {
         for (Length obj : footItems)
            obj.release();
         footItems.clear();
         footItems = null;
      }
   }

   @Override
   public void setLengthAttribute(Attribute p_eAttr, Length p_objVal) throws SvgParseException
   {
      // Index 1 goes to bodyItems, 2 to headItems, 3 to tailItems and 4 to footItems, which is not
      // the order the fields are declared in.
      switch (EnumIndexMaps.attributeIndex[p_eAttr.ordinal()])
      {
         case 1:
            if (bodyItems == null)
               bodyItems = new LinkedList<Length>();
            bodyItems.add(p_objVal);
            break;
         case 2:
            if (headItems == null)
               headItems = new LinkedList<Length>();
            headItems.add(p_objVal);
            break;
         case 3:
            if (tailItems == null)
               tailItems = new LinkedList<Length>();
            tailItems.add(p_objVal);
            break;
         case 4:
            if (footItems == null)
               footItems = new LinkedList<Length>();
            footItems.add(p_objVal);
            break;
         default:
            // An unhandled attribute is only logged with its enum name, so parsing carries on.
            DebugLog.logMessage(MSG_IGNORE_ATTRIBUTE + p_eAttr.name());
      }
   }

   @Override
   public void addChild(SvgChild p_objChild) throws SvgParseException
   {
      // The check runs before super.addChild, so a rejected child never reaches the group.
      if (!(p_objChild instanceof ParentHolder))
      {
         throw new SvgParseException(MSG_INVALID_CHILD_ELEMENT);
      }
      super.addChild(p_objChild);
   }

   /**
    * XORs each character with a key picked by its index modulo 5, overwriting the array, and
    * returns the interned string.
    */
   private static String decodeString(char[] p_clChars)
   {
      int iCount = p_clChars.length;
      for (int i = 0; i < iCount; i++)
         p_clChars[i] = (char) (p_clChars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 125 : 57 : 110 : 12 : 70));
      return new String(p_clChars).intern();
   }

   private static char[] toKeyedChars(String p_strString)
   {
      char[] clChars = p_strString.toCharArray();
      if (clChars.length<2) 
         clChars[0] = (char) (clChars[0] ^ 125);
      return clChars;
   }
}
