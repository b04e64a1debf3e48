/*
 * Writes a key/value PDF object. The constructor stores a key string and a PdfValue, and
 * writeBody, called through PdfObject.writeObject, emits them as a dictionary on the document's
 * ContentStream. The dictionary holds two fixed lines from the strings table, then a label joined
 * with the key and another label joined with the value text. reset clears both references.
 */
package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;

/**
 * Objet PDF associant une clé à une valeur.
 */
public class PdfEntry extends PdfObject {

    /**
     * Property strings
     */
    private static final String[] strings = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};

    /**
     * Clé de property
     */
    private String key;

    /**
     * Valeur
     */
    private PdfValue value;



    /**
     * @param key
     * @param value
     */
    public PdfEntry(final String key, final PdfValue value) {
        super();
        this.key = key;
        this.value = value;
    }


    @Override
    protected void writeBody(final PdfDocument document) throws IOException {
        final ContentStream writer = document.getWriter();

        // Order is kept as written: the two fixed lines first, then the key line, then the value
        // line. writeLines joins its parts on one line before a single newline, so each label
        // shares a line with its datum.
        writer.beginDict();
        writer.writeLine(strings[3]);
        writer.writeLine(strings[2]);
        writer.writeLines(strings[1], getKey());
        // The value must be set when this runs, since its getValue text is written directly.
        writer.writeLines(strings[0], getValue2().getValue());
        writer.endDict();
    }


    /**
     * @return the key
     */
    public final String getKey() {
        return key;
    }


    /**
     * @return the value
     */
    public final PdfValue getValue2() {
        return value;
    }


    /**
     * Décode une chaîne obfusquée.
     */
    private static String decrypt(char[] chars) {
        final int			max		= chars.length;
        char[]	widerChars	= chars;

        for (int i = 0; max > i; i++) {
            // Each character is XORed in place with one of five keys chosen by its index modulo 5,
            // and the resulting string is interned.
            widerChars[i] = (char) (widerChars[i] ^ switch (i % 5) {
                case 0:
                    yield 48;
                case 1:
                    yield 26;
                case 2:
                    yield 61;
                case 3:
                    yield 83;
                default:
                    yield 53;
            });
        }
        return new String(widerChars).intern();
    }


    /**
     * @param string
     * @return the String in char[] format
     */
    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= (char) 0x35;
        }
        return chars;
    }


    @Override
    public void reset() {
        key = null;
        value = null;
    }

}
