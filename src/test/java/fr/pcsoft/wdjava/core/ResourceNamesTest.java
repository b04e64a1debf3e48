/*
 * Checks ResourceNames helpers for numbers at the head of text, single-byte text encoding and WL
 * date strings. Parsing stops at the first character that cannot continue the number, and text
 * with no leading number gives 0.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public class ResourceNamesTest
{
	@Test
	public void nombreEnTeteDeTexte()
	{
		assertEquals(12, ResourceNames.toInt(" 12abc"));
		// The fraction is cut off, so -3.9 gives -3.
		assertEquals(-3, ResourceNames.parseInt("-3.9"));
		assertEquals(0, ResourceNames.stringToInt("abc"));
		assertEquals(150.0, ResourceNames.toDouble("1.5e2px"), 0);
		assertEquals(0.5, ResourceNames.toDouble(".5"), 0);
		// parseIndex turns a 1-based position into a 0-based one, so " 3" gives 2. It gives -1
		// when the text does not start with a number.
		assertEquals(2, ResourceNames.parseIndex(" 3"));
		assertEquals(-1, ResourceNames.parseIndex("x3"));
	}

	@Test
	public void octetsAnsi()
	{
		assertArrayEquals(new byte[] { (byte) 0xE9, '\r', '\n' }, ResourceNames.stringToBytes("é\r\n"));
		assertEquals("é", ResourceNames.bytesToString(new byte[] { (byte) 0xE9 }));
		// The UTF-8 byte order mark at the start is dropped from the decoded text.
		assertEquals("a", ResourceNames.decodeText(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a' }, "UTF-8"));
	}

	@Test
	public void datesWL()
	{
		// 3600000 ms after the epoch is 01:00 on 1 January 1970 in UTC, written as date, time and
		// milliseconds.
		assertEquals("19700101010000000", ResourceNames.convertDate(new Date(3600000), TimeZone.getTimeZone("UTC")));
		assertEquals("20240229", ResourceNames.toDateString(new WDChaineA("20240229153000"), false, true));
		assertEquals("20240229T153000", ResourceNames.toDateString(new WDChaineA("2024-02-29T15:30:00"), true, true));
		// The last flag chooses between returning null and raising a WL error for text that is no
		// date. The error is reset so it does not carry into later tests.
		assertNull(ResourceNames.toDateHeure(new WDChaineA("pas une date"), true, false));
		try
		{
			ResourceNames.toDateHeure(new WDChaineA("pas une date"), true, true);
			fail();
		}
		catch (WDException e)
		{
			WDException.reset();
		}
	}
}
