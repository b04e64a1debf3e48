/*
 * Converts byte arrays to and from the text content of SOAP elements for a ksoap2-style
 * serialization envelope. register maps two XSD type names to byte[] with this instance as
 * handler; the names are held in xsdNames and filled once by the static block. readInstance turns
 * element text into bytes through ResourceNames.fromText and then StringFormat.decode, and
 * writeInstance applies the matching encode and toText steps in the reverse order.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.utils.StringFormat;

import java.io.IOException;

import org.ksoap2clone.serialization.Marshal;
import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Marshal to read a byte[] from its text form and to write a byte[] back as text
 */
public class ByteArrayMarshal implements Marshal {
    
    /**
     * Public and non-final, so other code can replace the class that register maps; it is read
     * each time register runs.
     */
    public static Class byteArrayType = byte[].class; 
    private static final String [] xsdNames = new String[2];
    
    /**
     * Rewrites the array in place, XORing each char with one of five constants picked by its index
     * modulo 5, and returns the interned result.
     */
    private static String decodeString(char[] chars)
    {int j = chars.length;
      for (int i = 0; j > i; i++)
      {char c = chars[i];
        switch (i % 5)
        {case 0: 
          chars[i] = ((char)(c ^ 0x4));
          break;
        case 1: 
          chars[i] = ((char)(c ^ 0x10));
          break;
        case 2: 
          chars[i] = ((char)(c ^ 0x22));
          break;
        case 3: 
          chars[i] = ((char)(c ^ 0x58));
          break;
        default: 
          chars[i] = ((char)(c ^ 0x14));
        }
      }
      return new String(chars).intern();
    }

    /**
     * Only a one-char array is altered here, using the same constant as the modulo-5 default
     * branch.
     */
    private static char[] toKeyChars(String value)
    {char[] chars = value.toCharArray();
      if (chars.length == 1)
      {chars[0] = ((char)(chars[0] ^ 0x14));
      }
      return chars;
    }
    
    static
    {xsdNames[0] = decodeString(toKeyChars(""));
      xsdNames[1] = decodeString(toKeyChars(""));
    }

    /**
     * nextText consumes the element's text; the text is converted by ResourceNames.fromText first
     * and by StringFormat.decode second.
     */
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        String s=parser.nextText();
        return StringFormat.decode(ResourceNames.fromText(s));
    }

    public void register(SoapSerializationEnvelope envelope)
    {
        envelope.addMapping(envelope.xsd, xsdNames[1], byteArrayType,this);
        envelope.addMapping(envelope.xsd, xsdNames[0], byteArrayType,this);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // The cast throws ClassCastException if obj is not a byte[]; StringFormat.encode runs
        // before ResourceNames.toText, the reverse of readInstance.
        writer.text(ResourceNames.toText(StringFormat.encode((byte[])obj)));
    }
}
