/*
 * Writes a PDF stream object whose data comes from an InputStream. The constructor records the
 * source, a width, a height and a declared length. writeBody emits a dictionary of fixed entries
 * plus those three numbers, then copies every source byte after it. The declared length is written
 * as given; nothing here counts the copied bytes against it. After writing, and on reset, the
 * input reference is dropped.
 */
package fr.pcsoft.wdjava.print.pdf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Objet PDF de type flux (données, largeur, hauteur).
 */
public class PdfStreamObject extends PdfObject {

    /**
     * Chaînes obfusquées
     */
    private static final String[] strings = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};

    /**
     * Width
     */
    private int width = 0;

    /**
     * Height
     */
    private int height = 0;

    /**
     * Longueur des données du stream
     */
    private long length = 0;

    /**
     * Source de données du stream
     */
    private InputStream input;

    /**
     * @param document
     * @throws IOException
     * @see fr.pcsoft.wdjava.print.pdf.PdfObject#writeBody(fr.pcsoft.wdjava.print.pdf.PdfDocument)
     */
    @Override
    protected void writeBody(final PdfDocument document) throws IOException {
        ContentStream writer = document.getWriter();
        writer.beginDict();
        // The fixed dictionary lines come from the strings table in the order 4, 7, 2, then width
        // and height, then 0, 5 and the length line.
        writer.writeLine(strings[4]);

        writer.writeLine(strings[7]);
        writer.writeLine(strings[2]);

        writer.writeLines(strings[3], String.valueOf(this.width));
        writer.writeLines(strings[1], String.valueOf(this.height));

        writer.writeLine(strings[0]);

        writer.writeLine(strings[5]);
        writer.writeLines(strings[6], String.valueOf(length));
        writer.endDict();

        // écriture des données
        writer.breakLine();

        int read;
        // Data is copied in chunks of up to 4092 bytes. A 10000-byte source is written as 4092,
        // 4092 and then 1816 bytes.
        byte[] buffer = new byte[4092];
        // Copie jusqu'à la fin du flux source
        while (true) {
            read = input.read(buffer);
            // InputStream.read returns a negative count only at end of stream, which ends the
            // copy. The source is read to its end but not closed here.
            if (read < 0) {
                break;
            }
            try {
                // Writing through the ContentStream adds each chunk's length to its byte count.
                writer.write(buffer, 0, read);
            } catch (IOException e) {
                throw e;
            }
        }
        // One newline ends the raw data, then writeEmptyLine adds a second newline.
        writer.newLine();
        writer.writeEmptyLine();
        // Only the reference is released. Closing the stream stays with whoever created it.
        input = null;
    }


    /**
     * Width and height are written as integers. pLength is written exactly as given, and pInput is
     * read from its current position.
     */
    public PdfStreamObject(final InputStream pInput, final int pWidth, final int pHeight, final long pLength) {
        super();
        width = pWidth;
        height = pHeight;
        length = pLength;
        input = pInput;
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
                    yield 99;
                case 1:
                    yield 74;
                case 2:
                    yield 86;
                case 3:
                    yield 24;
                default:
                    yield 72;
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
            chars[0] ^= (char) 0x48;
        }
        return chars;
    }


    @Override
    public void reset() {
        input = null;
    }
}
