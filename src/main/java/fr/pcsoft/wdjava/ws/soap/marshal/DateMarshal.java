/*
 * Writes date, time and date-time values to SOAP text and reads such text back. register binds
 * three XSD names from xsdNames, set once by the static block, to DateTimeValue, TimeValue and
 * DateValue, all handled by this one instance. Writing relies on each value's toString. Reading
 * always parses with IsoDate in date-time mode, whichever mapped type was expected.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.DateTimeValue;
import fr.pcsoft.wdjava.ws.soap.DateValue;
import fr.pcsoft.wdjava.ws.soap.TimeValue;

import java.io.IOException;

import org.kobjects.isodate.IsoDate;
import org.ksoap2clone.serialization.Marshal;
import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class DateMarshal implements Marshal {

    /**
     * Index 0 names the DateValue mapping, 1 the TimeValue mapping and 2 the DateTimeValue
     * mapping, as register uses them.
     */
    private static final String[] xsdNames = new String[3];
    
    /**
     * Same in-place XOR scheme as the other marshals, with its own five constants cycled by index
     * modulo 5; the result is interned.
     */
    private static String decodeString(char[] chars)
    {int j = chars.length;
        for (int i = 0; j > i; i++)
        {char c = chars[i];
        switch (i % 5)
        {case 0: 
            chars[i] = ((char)(c ^ 0x52));
            break;
        case 1: 
            chars[i] = ((char)(c ^ 0x45));
            break;
        case 2: 
            chars[i] = ((char)(c ^ 0x3B));
            break;
        case 3: 
            chars[i] = ((char)(c ^ 0x4A));
            break;
        default: 
            chars[i] = ((char)(c ^ 0x1F));
        }
        }
        return new String(chars).intern();
    }

    private static char[] toKeyChars(String value)
    {char[] chars = value.toCharArray();
        if (chars.length == 1)
        {chars[0] = ((char)(chars[0] ^ 0x1F));
        }
        return chars;
    }
    
    static
    {xsdNames[0] = decodeString(toKeyChars(""));
        xsdNames[1] = decodeString(toKeyChars(""));
        xsdNames[2] = decodeString(toKeyChars(""));
    }
    
    @Override
    public void writeInstance(XmlSerializer writer, Object obj)
            throws IOException {
        // obj must be non-null; its toString output is written unchanged as the element text.
        writer.text(obj.toString());
    }

    public Object readInstance(XmlPullParser parser, String namespace, String name,
            PropertyInfo expected) throws IOException, XmlPullParserException {
        // The expected type and the element names are ignored, and every element is parsed with
        // the DATE_TIME format.
        return IsoDate.stringToDate(parser.nextText(), IsoDate.DATE_TIME);
    }

    public void register(SoapSerializationEnvelope cm) {
        // Each addMapping pairs the envelope's xsd namespace and one name with a Java class, so
        // all three classes share this marshal.
        cm.addMapping(cm.xsd, xsdNames[2], DateTimeValue.class, this);
        cm.addMapping(cm.xsd, xsdNames[1], TimeValue.class, this);
        cm.addMapping(cm.xsd, xsdNames[0], DateValue.class, this);
    }

}
