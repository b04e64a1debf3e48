/*
 * Holds the document's pages in order and writes the page tree dictionary: a list of page
 * references followed by the page count. Pages are added through addPage, which creates the list
 * lazily. While no page has been added, getPageCount returns 0 and getLast and pageIterator return
 * null. writeBody does not read the page objects; it numbers them as if they follow this list
 * consecutively. reset resets each page and drops the list.
 */
package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class PageList extends PdfObject
{
   private static final String[]	strings = {decrypt(toChars("")),decrypt(toChars("")),
       decrypt(toChars("")),
       decrypt(toChars(""))};
   private LinkedList<PageContent> pages = null;

   @Override
   protected void writeBody(PdfDocument _doc) throws IOException
   {
      ContentStream cst = _doc.getWriter();

      cst.beginDict();
      cst.writeLine(strings[1]);

      // Starts from the list's opening prefix; each page then appends its number and the reference
      // suffix.
      StringBuilder strb = new StringBuilder(strings[2]);
      
      if (pages!=null && !pages.isEmpty() )
      {
         // Page objects are numbered right after this list
         int	pageCounter = objectNumber+1;
         // For example, with this list as object 3 and two pages, the references use 4 and 5.
         for (PageContent page : pages)
         {
            strb.append(pageCounter);
            strb.append(strings[3]);
            pageCounter++;
         }
      }
      
      // The list text is written even with no pages, so the output then holds only the prefix.
      cst.writeLines(strb.toString(), "");
      cst.writeLines(strings[0], String.valueOf(getPageCount()));
      
      cst.endDict();
   }

   @Override
   public void reset()
   {
      if (pages!=null)
      {
         for (PageContent page : pages)
         {
            page.reset();
         }
         pages.clear();
         pages = null;
      }
   }

   final void addPage(PageContent page)
   {
      if (pages==null)
      {
         pages = new LinkedList<PageContent>();
      }
      pages.add(page);
   }

   public final int getPageCount()
   {
      return (pages!=null) ? pages.size() : 0;
   }

   public final PageContent getLast()
   {
      return (pages!=null) ? pages.getLast() : null;
   }
   
   public final Iterator<PageContent>	pageIterator()
   {
      // Callers get null rather than an empty iterator when no page exists, so they must check for
      // it.
      return (pages!=null) ? pages.iterator() : null;
   }

   // Decodes an obfuscated string with a five-value XOR key
   private static String decrypt(char[] chars)
   {
      for (int i=0,n=chars.length; n>i; i++)
      {
         char c = chars[i];
         int k = i%5;
         int key = 0x41;
         switch (k)
         {
         case 0:
            key = 0x4E;
            break;
         case 1:
            key = 0x25;
            break;
         case 2:
            key = 0x40;
            break;
         case 3:
            key = 0x0A;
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
         chars[0] ^= 0x41;
      }
      return chars;
   }

}
