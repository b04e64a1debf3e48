/*
 * Reads little-endian integers from a random-access file by filling one reusable 8-byte buffer and
 * combining the bytes lowest-first. The message-file parser uses it for the header fields and
 * entry records.
 */
package fr.pcsoft.wdjava.core.localization;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class LittleEndianFile extends RandomAccessFile {
    /**
     * Shared by both read methods, so concurrent reads on one instance would overwrite each
     * other's bytes.
     */
    private byte[] buffer = new byte[8];

    public LittleEndianFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }

    
    public final long readLongLE() throws IOException {
        readFully(buffer, 0, 8);
        // Only the top byte is left unmasked, so its sign becomes the sign of the result; bytes 01
        // 00 00 00 00 00 00 00 give 1.
        return (((long)buffer[7]) << 56) |
               (((long)buffer[6] & 0xff) << 48) |
               (((long)buffer[5] & 0xff) << 40) |
               (((long)buffer[4] & 0xff) << 32) |
               (((long)buffer[3] & 0xff) << 24) |
               (((long)buffer[2] & 0xff) << 16) |
               (((long)buffer[1] & 0xff) << 8) |
               ((long)buffer[0] & 0xff);
    }

    public final int readIntLE() throws IOException {
        readFully(buffer, 0, 4);
        // Same scheme on four bytes: FF FF FF FF gives -1, while 01 00 00 00 gives 1.
        return (buffer[3] << 24) |
               ((buffer[2] & 0xff) << 16) |
               ((buffer[1] & 0xff) << 8) |
               (buffer[0] & 0xff);
    }
}
