/*
 * Writes the document information dictionary. writeBody opens a dictionary on the document's
 * ContentStream and writes two lines. The first joins fixed labels with a short number and the
 * build version name. The second holds the current time, formatted by a pattern from the strings
 * table. The owning PdfDocument is kept in owner, but writeBody writes through the document it is
 * passed, and reset has nothing to clear.
 */
package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import fr.pcsoft.wdjava.core.build.BuildVersion;

class PdfInfo extends PdfObject {

    /**
     * Document propriétaire
     */
    final PdfDocument	owner;

    /**
     * Strings à decoder
     */
    private static final String[] strings = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};


    /**
     * @param pPdfDocument
     */
    PdfInfo(final PdfDocument pPdfDocument) {
        owner = pPdfDocument;
    }

    @Override
    protected void writeBody(final PdfDocument document) throws IOException {
        ContentStream writer = document.getWriter();
        writer.beginDict();
        // String.valueOf(250).substring(0, 2) keeps the first two characters of "250", giving
        // "25".
        writer.writeLines(strings[4],
            String.valueOf(250).substring(0, 2),
            strings[0],
            BuildVersion.getVersionName(),
            strings[1]);
        writer.writeLines(strings[2],
            new SimpleDateFormat(strings[3]).format(new Date()),
            "");
        writer.endDict();

    }


    /**
     * Décode une chaîne obfusquée.
     */
    private static String decrypt(char[] chars) {
        final int			max		= chars.length;
        char[]	widerChars	= chars;

        for (int i = 0; max > i; i++) {
            widerChars[i] = (char) (widerChars[i] ^ switch (i % 5) {
                case 0:
                    yield 22;
                case 1:
                    yield 122;
                case 2:
                    yield 97;
                case 3:
                    yield 127;
                default:
                    yield 11;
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
            chars[0] ^= (char) 0xb;
        }
        return chars;
    }


    @Override
    public void reset() {
        // Rien à faire
    }
}
