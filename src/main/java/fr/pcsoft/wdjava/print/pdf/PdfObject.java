package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Objet du PDF pouvant être écrit directement dans le document.
 */
public abstract class PdfObject {

    /**
     * Chaînes obfusquées
     */
    private static final String[] strings = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};

    /**
     * numéro de l'objet PDF
     */
    protected int objectNumber = -1;

    /**
     * Écrit l'objet avec son numéro dans le document.
     */
    public final void writeObject(final int nextObjectNumber, PdfDocument document) throws IOException {
        DebugLog.checkEquals(objectNumber, -1L, strings[0]);

        objectNumber = nextObjectNumber;
        ContentStream writer = document.getWriter();
        writer.writeLines(String.valueOf(objectNumber), strings[2]);
        writeBody(document);
        writer.writeLine(strings[1]);
    }


    /**
     * Écrit le contenu de l'objet dans le stream du document.
     *
     * @param document
     * @throws IOException
     */
    protected abstract void writeBody(final PdfDocument document) throws IOException;

    /**
     * @return the objectNumber
     */
    public final int getObjectNumber() {
        return objectNumber;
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
                    yield 44;
                case 1:
                    yield 115;
                case 2:
                    yield 26;
                case 3:
                    yield 1;
                default:
                    yield 56;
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
            chars[0] ^= (char) 0x38;
        }
        return chars;
    }


    public abstract void reset();

}
