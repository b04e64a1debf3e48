package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;

/**
 * Permet de sérialiser un Noeud XML pour le convertir en chaîne de caractère.
 *
 */
public class XmlSerializer2 {

    private final static String strings[] = {
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars("")),
      decrypt(decodeChars(""))};

    /**
     * Permet de sérialiser un noeud XML et de le convertir en chaîne de caractères.
     *
     * @param doc
     *            Document du noeud
     * @param noeud
     *            Noeud à sérialiser
     * @param bIndentation
     *            <code>true</code> si on désire indenter le noeud.
     * @param sEncoding
     *            Jeu de caractère à utiliser pour créer la chaîne de caractère.
     * @return Noeud en chaîne de caractère.
     * @throws XmlException
     *             en cas d'erreurs.
     */
    public static String serialize(final Document doc,
                                   final Node noeud,
                                   final boolean bIndentation,
                                   final String sEncoding)
            throws XmlException {

        StringWriter stringWriter = null;
        try {
            stringWriter = new StringWriter();

            // On convertit l'arbre DOM en chaîne
            strings: {
                final DOMSource source = new DOMSource(noeud);
                final StreamResult result = new StreamResult(stringWriter);

                final Transformer transformer = TransformerFactory.newInstance()
                        .newTransformer();
                transformer.setOutputProperty(strings[3], strings[0]);

                transformer.setOutputProperty(strings[9], strings[4]);

                transformer.setOutputProperty(strings[10], strings[2]);

                final DocumentType doctype = doc.getDoctype();
                if (doctype != null) {
                    if (doc.getDoctype().getPublicId() != null) {
                        transformer.setOutputProperty(strings[7],
                                doc.getDoctype().getPublicId());
                    }
                    if (doc.getDoctype().getSystemId() != null) {
                        transformer.setOutputProperty(strings[5],
                                doc.getDoctype().getSystemId());
                    }
                }

                if (!bIndentation) {
                    transformer.setOutputProperty(strings[8], strings[0]);
                } else {
                    transformer.setOutputProperty(strings[8], 
                    		strings[6]
                        );
                }

                if (sEncoding != null && !sEncoding.equals("")) {
                    transformer.setOutputProperty(strings[1], sEncoding);
                }

                transformer.transform(source, result);
            }
            return stringWriter.toString();
        } catch (final TransformerException e) {
            throw new XmlException(e.getMessage());
        } finally {
            if (stringWriter != null) {
                try {
                    stringWriter.close();
                } catch (final IOException e) {
                    // Rien à faire ici.
                }
            }
        }
    }

    private static String decrypt(final char[] buf) {
      final int length = buf.length;
      for(int i=0;length>i;i++) {
        buf[i]= (char)(buf[i] ^ ((i % 5)!=0 ? ((i % 5)!=1 ? ((i % 5)!=2 ? ((i % 5)!=3 ? 0x17 : 0x4D) : 0x25) : 0x2C) : 0xF));
      }
      return new String(buf).intern();
    }
    
    private static char[] decodeChars(final String s) {
        char[] ach = s.toCharArray();
        if (ach.length == 1)
            ach[0] = (char)(ach[0] ^ 0x17);

        return ach;
    }
}
