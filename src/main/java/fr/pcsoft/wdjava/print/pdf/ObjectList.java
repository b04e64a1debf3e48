/*
 * Collects resource objects in insertion order and writes them as a PDF dictionary. addResource
 * and addNamedResource both go through addItem, which creates the list lazily, and findNamed looks
 * up named entries without regard to case. writeBody walks the items once and builds one reference
 * string for PdfEntry items and another for PdfStreamObject items. It writes each group as a
 * nested dictionary only when that group has members, then writes a closing line. reset resets
 * every item and drops the list.
 */
package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;
import java.util.LinkedList;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class ObjectList extends PdfObject
{
   private static final String[]	strings = {decrypt(toChars("")),
       decrypt(toChars("")),decrypt(toChars("")),
       decrypt(toChars("")),
       decrypt(toChars("")),
       decrypt(toChars("")),
       decrypt(toChars("")),
       decrypt(toChars(""))};
   
   /**
    * Null until the first add; every reader checks for null before use.
    */
   private LinkedList<PdfObject> items = null;
   
   private final boolean addItem(PdfObject response)
   {
      if (items==null)
      {
         items = new LinkedList<PdfObject>();
      }
      return items.add(response);
   }

   @Override
   protected void writeBody(PdfDocument _doc) throws IOException
   {
      ContentStream cst = _doc.getWriter();

      cst.beginDict();
      if (items!=null)
      {
         StringBuilder	xobjects = null;
         StringBuilder	graphics = null;
      
         // The two type checks are independent, so an item that is both a PdfEntry and a
         // PdfStreamObject is listed in both groups.
         for (PdfObject	item : items)
         {
            int	oid = item.getObjectNumber();
            
            if (item instanceof PdfEntry)
            {
               if (xobjects==null)
               {
                  xobjects = new StringBuilder();
               }
               // Object numbers must already be assigned and positive when the body is written;
               // the assertion flags a zero or negative number.
               DebugLog.assertGreater(oid, 0L, strings[5]);
               // Each reference repeats the object number around a space, so object 7 contributes
               // its prefix, then "7 7", then the suffix.
               xobjects.append(strings[6]).append(oid).append(' ').append(oid).append(strings[7]);
            }

            if (item instanceof PdfStreamObject)
            {
               if (graphics==null)
               {
                  graphics = new StringBuilder();
               }
               DebugLog.assertGreater(oid, 0L, strings[3]);
               graphics.append(strings[2]).append(oid).append(' ').append(oid).append(strings[7]);
            }
         }
         
         if (xobjects!=null)
         {
            try
            {
               // The group's key line is written before the nested dictionary that holds its
               // references.
               cst.writeLine(strings[4]);
               cst.beginDict();
               cst.writeEncoded(xobjects.toString());
               cst.endDict();
            } 
            catch (IOException e)
            {
               throw e;
            }
         }

         if (graphics!=null)
         {
            try
            {
               cst.writeLine(strings[0]);
               cst.beginDict();
               cst.writeEncoded(graphics.toString());
               cst.endDict();
            } 
            catch (IOException e)
            {
               throw e;
            }
         }
         
         // This is written only when the list exists, so an empty ObjectList produces just an
         // empty dictionary.
         cst.writeLine(strings[1]);
      }
      cst.endDict();
   }

   @Override
   public void reset()
   {
      if (items!=null)
      {
         for (PdfObject item : items)
         {
            // Each item is reset before the list is cleared, so reset cascades to every held
            // object.
            item.reset();
         }
         items.clear();
         items = null;
      }
   }

   final boolean addResource(PdfStreamObject resource)
   {
      return addItem(resource);
   }
   
   final PdfEntry findNamed(String name)
   {
      if (items==null)
      {
         return null;
      }
      for (PdfObject item : items)
      {
         if (item instanceof PdfEntry)
         {
            PdfEntry entry = (PdfEntry) item;
            // Matching ignores case, so "Font" finds "FONT". The first match in insertion order is
            // returned, and a null name matches nothing.
            if (entry.getKey().equalsIgnoreCase(name))
            {
               return entry;
            }
         }
      }
      return null;
   }
   
   boolean addNamedResource(PdfEntry resource)
   {
      return addItem(resource);
   }

   // Decodes an obfuscated string with a five-value XOR key
   private static String decrypt(char[] chars)
   {
      for (int i=0,n=chars.length; n>i; i++)
      {
         char c = chars[i];
         int k = i%5;
         int key = 0x68;
         switch (k)
         {
         case 0:
            key = 0x15;
            break;
         case 1:
            key = 0x62;
            break;
         case 2:
            key = 0x79;
            break;
         case 3:
            key = 0x2C;
            break;
         }
         chars[i] = (char) (c ^ key);
      }
      return (new String(chars)).intern();
   }

   private static char[] toChars(String str)
   {
      char[] chars = str.toCharArray();
      if (chars.length<2)
      {
         chars[0] ^= 0x68;
      }
      return chars;
   }

}
