/*
 * Writes the page-tree dictionary for its owning document. Between beginDict and endDict,
 * writeBody emits one fixed line, then a line joining a label, the page count and a trailing fixed
 * part. The count is read from document.getPages() when this object is written, not when it is
 * built. No per-write state is kept, so reset does nothing.
 */
package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;

class PdfPages extends PdfObject {
    /**
     * Strings encryption
     */
    private static final String[] strings = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};

    /**
     * Cette classe est propriété de PdfDocument
     */
    final PdfDocument owner;



    /**
     * @param pPdfDocument
     */
    PdfPages(final PdfDocument pPdfDocument) {
        owner = pPdfDocument;
    }

    @Override
    protected void writeBody(final PdfDocument document) throws IOException {
        ContentStream writer = document.getWriter();
        writer.beginDict();
        writer.writeLine(strings[1]);
        // String.valueOf gives the count as decimal text, so a document with 3 pages writes "3"
        // between the two fixed parts.
        writer.writeLines(strings[2], String.valueOf(document.getPages().getPageCount()), strings[0]);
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
                    yield 104;
                case 1:
                    yield 39;
                case 2:
                    yield 119;
                case 3:
                    yield 33;
                default:
                    yield 44;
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
            chars[0] ^= (char) 0x2c;
        }
        return chars;
    }


    @Override
    public void reset() {
        // Rien à faire
    }
}
