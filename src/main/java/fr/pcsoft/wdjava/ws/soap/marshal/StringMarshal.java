/*
 * Passes duration values through SOAP as plain text. register maps one XSD name, computed once
 * into xsdName when the class loads, to DurationValue. writeInstance emits the value's toString
 * output, and readInstance returns the element text as a String rather than building a
 * DurationValue.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.DurationValue;

import java.io.IOException;

import org.ksoap2clone.serialization.Marshal;
import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Marshal to read a string from a reader and to write a string using its toString-method.
 */
public class StringMarshal implements Marshal {
    /**
     * decodeString and toKeyChars are static methods, so this initializer can call them even
     * though they are declared further down.
     */
    private static final String xsdName = decodeString(toKeyChars(""));
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        // Returns the raw text; the caller receives a String, not a DurationValue.
        return parser.nextText();
    }

    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, xsdName, DurationValue.class, this);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object obj)
            throws IOException {
        writer.text(obj.toString());
    }

    /**
     * XORs each char in place with a constant chosen by its index modulo 5 and interns the result.
     */
    private static String decodeString(char[] chars)
    {int j = chars.length;
      for (int i = 0; j > i; i++)
      {char c = chars[i];
        switch (i % 5)
        {case 0: 
          chars[i] = ((char)(c ^ 0x68));
          break;
        case 1: 
          chars[i] = ((char)(c ^ 0x44));
          break;
        case 2: 
          chars[i] = ((char)(c ^ 0x37));
          break;
        case 3: 
          chars[i] = ((char)(c ^ 0x35));
          break;
        default: 
          chars[i] = ((char)(c ^ 0x70));
        }
      }
      return new String(chars)
    .intern();
    }

    private static char[] toKeyChars(String value)
    {char[] chars = value.toCharArray();
      if (chars.length == 1)
      {chars[0] = ((char)(chars[0] ^ 0x70));
      }
      return chars;
    }
}
