/*
 * Checks FileUtils path helpers on Unix, Windows and URL paths: extracting parts of a path by
 * selector number, resolving ".." components, normalising separators, and detecting a charset from
 * a byte-order mark.
 */
package fr.pcsoft.wdjava.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FileUtilsTest
{
	@Test
	public void partiesDuChemin()
	{
		assertEquals("/sdcard/dir/", FileUtils.extractPathPart("/sdcard/dir/photo.jpg", 3));
		assertEquals("photo.jpg", FileUtils.extractPathPart("/sdcard/dir/photo.jpg", 12));
		// A name with no extension yields an empty string, not null.
		assertEquals("", FileUtils.extractPathPart("/dir/README", 8));
		assertEquals("C:", FileUtils.extractPathPart("C:\\doc\\a.tar.gz", 1));
		assertEquals("\\doc\\", FileUtils.extractPathPart("C:\\doc\\a.tar.gz", 2));
		// Only the last dot starts the extension, so "a.tar.gz" gives "a.tar".
		assertEquals("a.tar", FileUtils.extractPathPart("C:\\doc\\a.tar.gz", 4));
		// URLs split at their slashes, and the result keeps the scheme and host.
		assertEquals("http://hote/ws/", FileUtils.extractPathPart("http://hote/ws/service.wsdl", 3));
	}

	@Test
	public void cheminsNormalises()
	{
		// The ".." drops the "b" component before it.
		assertEquals("/data/a/c.txt", FileUtils.resolvePath("/data/a/b/../c.txt"));
		// Backslashes become slashes, and the trailing separator is dropped.
		assertEquals("http://h/x", FileUtils.normalizePath("http:\\\\h\\x\\"));
	}

	@Test
	public void encodageParLeBOM()
	{
		// FF FE followed by two zero bytes is the UTF-32LE mark. FF FE followed by other bytes is
		// the two-byte UTF-16LE mark, hence a BOM length of 2.
		assertEquals("UTF-32LE", FileUtils.detectEncoding(new byte[] { (byte) 0xFF, (byte) 0xFE, 0, 0 }).getEncoding());
		assertEquals(2, FileUtils.detectEncoding(new byte[] { (byte) 0xFF, (byte) 0xFE, 'A', 0 }).getBomLength());
		// Without a byte-order mark the result is null.
		assertNull(FileUtils.detectEncoding(new byte[] { '<', '?' }));
	}
}
