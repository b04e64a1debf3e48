package fr.pcsoft.wdjava.print.pdf;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

import fr.pcsoft.wdjava.core.ResourceNames;

/**
 * Extension de BufferedOutputStream qui encode les chaînes et compte les
 * octets écrits.
 */
class ContentStream extends BufferedOutputStream {

    /**
     * charset
     */
    private static final String	CHARSET			= decrypt(toChars(""));

    /**
     * < char
     */
    private static final byte	LESS_THAN		= 60;

    /**
     * Caractère de fin de ligne
     */
    private static final byte	NEWLINE			= 10;

    /**
     * > char
     */
    private static final byte	GREATER_THAN	= 62;


    /**
     * Octets écrits dans le stream
     */
    private int					byteCount		= 0;


    /**
     * @param pOutput flux de sortie
     */
    public ContentStream(final OutputStream pOutput) {
        super(pOutput);
    }

    // writeLines compressed flate data to the output stream
    public final void writeDeflated(final String data) throws IOException {
        DeflaterOutputStream deflater = null;
        try {
            deflater = new DeflaterOutputStream(this);
            deflater.write(ResourceNames.toBytes(data, CHARSET));
            deflater.finish();
        } finally {
            if (deflater != null) {
                try {
                    deflater.flush();
                } catch (IOException ex) {
                    throw ex;
                }
            }
        }
    }


    /**
     * Effectue une compression sur des données
     */
    public final byte[] compressToBytes(String data) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DeflaterOutputStream	outflater	= null;
        try {
            outflater = new DeflaterOutputStream(buffer);
            outflater.write(ResourceNames.toBytes(data, CHARSET));
            outflater.finish();
        } finally {
            if (outflater != null) {
                try {
                    outflater.close();
                } catch (IOException ex) {
                    throw ex;
                }
            }
        }
        return buffer.toByteArray();
    }


    /**
     * Scelle l'ouverture d'une déclaration Dictionnaire
     */
    public final void beginDict() throws IOException {
        write(LESS_THAN);
        write(LESS_THAN);
        newLine();
    }

    /**
     * Écrit les données et met à jour le compteur d'octets.
     *
     * @param data
     * @throws IOException
     */
    @Override
    public synchronized void write(final byte[] data, final int off, final int len) throws IOException {
        super.write(data, off, len);
        byteCount += len;
    }

    /**
     * Écrit un octet et met à jour le compteur d'octets.
     *
     * @param data
     * @throws IOException
     */
    @Override
    public synchronized void write(final int data) throws IOException {
        super.write(data);
        byteCount++;
    }


    /**
     * @return the byteCount
     */
    public final int getByteCount() {
        return byteCount;
    }


    // writeLines data to the output stream
    public final void writeEncoded(final String data) throws IOException {
        write(ResourceNames.toBytes(data, CHARSET));
    }


    // writeLines empty line and newline characters to the output stream
    public final void writeEmptyLine() throws IOException {
        // write 0-length bytes
        write(new byte[] {});
        newLine();
    }

    // writeLines data and newline characters to the output stream
    public final void writeLine(final String data) throws IOException {
        write(ResourceNames.toBytes(data, CHARSET));
        newLine();
    }

    // writeLines a string of data followed by a newline to the output stream
    public final void writeLines(final String... data) throws IOException {
        for (int i = 0, max = data.length; i < max; i++) {
            write(ResourceNames.toBytes(data[i], CHARSET));
        }
        newLine();
    }

    /**
     * Écrit une ligne vide.
     */
    public final void breakLine() throws IOException {
        // write 0-length bytes
        write(new byte[] {});
        write(NEWLINE);
    }

    /**
     * Écrit un saut de ligne.
     */
    public final void newLine() throws IOException {
        write(NEWLINE);
    }

    // scelle la fermeture d'une déclaration Dictionnaire
    public final void endDict() throws IOException {
        write(GREATER_THAN);
        write(GREATER_THAN);
        newLine();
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
                    yield 34;
                case 1:
                    yield 97;
                case 2:
                    yield 18;
                case 3:
                    yield 40;
                default:
                    yield 127;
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
            chars[0] ^= (char) 0x7f;
        }
        return chars;
    }

    public final void release() {
    }

}
