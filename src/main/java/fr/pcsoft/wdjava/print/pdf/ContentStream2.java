/*
 * Accumulates page drawing operators as text through chained append calls, then writeBody emits
 * them as one PDF stream object through the document's writer. Float and double arguments are
 * rounded to two decimals by DoubleChecks.round before they are appended. Normally the text is
 * compressed and the dictionary records the compressed byte length. When the debug setting read at
 * construction is true, the raw text is written instead. Both writeBody and reset drop the buffer,
 * so every append must come before the body is written.
 */
package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;

import fr.pcsoft.wdjava.core.application.ConfigKey;
import fr.pcsoft.wdjava.core.application.ConfigStore;
import fr.pcsoft.wdjava.statistics.DoubleChecks;

public class ContentStream2 extends PdfObject
{
   private static final String[]	strings = {decrypt(toChars("")),
       decrypt(toChars("")),decrypt(toChars(""))};

   private StringBuilder buffer = null;

   /**
    * Read once in the constructor from ConfigStore; true selects the uncompressed branch of
    * writeBody.
    */
   private boolean debug = false;
   
   public final ContentStream2 append(int _c)
   {
      buffer.append(_c);
      return this;
   }
   
   public final ContentStream2 append(float _f)
   {
      // Two decimals keep the operator text short; the rounding itself is delegated to
      // DoubleChecks.round.
      buffer.append(DoubleChecks.round(_f, 2));
      return this;
   }

   public final ContentStream2 append(double _f)
   {
      buffer.append(DoubleChecks.round(_f, 2));
      return this;
   }

   @Override
   protected void writeBody(PdfDocument _doc) throws IOException
   {
      ContentStream cst = _doc.getWriter();
      cst.beginDict();
      
      String	stream = buffer.toString();
      // Compression is the default; only the debug setting turns it off.
      boolean	compress = !debug;
      
      try
      {
         if (compress)
         {
            cst.writeLine(strings[1]);
            // This local array shadows the buffer field, so the length written next is the size of
            // the compressed bytes, not of the text.
            byte[]	buffer = cst.compressToBytes(stream);

            cst.writeLines(strings[2], String.valueOf(buffer.length));

            cst.endDict();

            // The stream body must follow the closed dictionary, so the dictionary is ended and
            // the line broken before the bytes.
            cst.breakLine();

            cst.write(buffer);
            cst.newLine();
            cst.writeEmptyLine();
         } 
         else
         {
            
            // In the uncompressed branch the length entry is the character count of the text.
            cst.writeLines(strings[2], String.valueOf(stream.length()));
            cst.endDict();
            cst.breakLine();

            cst.writeLine(stream);
            cst.writeEmptyLine();
         }
      } 
      catch (IOException e)
      {
         throw e;
      }

      // The field is nulled after writing, so any later append throws NullPointerException and the
      // object can only be written once.
      buffer = null;
   }

   public final ContentStream2 append(String _str)
   {
      buffer.append(_str);
      return this;
   }

   public final ContentStream2 append(char _c)
   {
      buffer.append(_c);
      return this;
   }

   @Override
   public void reset()
   {
      buffer = null;
   }

   public ContentStream2()
   {
      super();
      // Each instance gets its own buffer; the append methods assume it is non-null.
      buffer = new StringBuilder();
      debug=ConfigStore.getBoolean(ConfigKey.DEBUG, strings[0], false);
   }

   // Decodes an obfuscated string with a five-value XOR key
   private static String decrypt(char[] chars)
   {
      for (int i=0,n=chars.length; n>i; i++)
      {
         char c = chars[i];
         int k = i%5;
         int key = 0x4E;
         switch (k)
         {
         case 0:
            key = 0x74;
            break;
         case 1:
            key = 0x5D;
            break;
         case 2:
            key = 0x52;
            break;
         case 3:
            key = 0x60;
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
         chars[0] ^= 0x4E;
      }
      return chars;
   }

}
