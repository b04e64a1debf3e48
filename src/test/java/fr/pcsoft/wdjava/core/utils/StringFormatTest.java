/*
 * Checks StringFormat text helpers: accent removal and case folding, comparison and conversion
 * under option values, wildcards turned into regular expressions, splitting, and placeholder
 * formatting.
 */
package fr.pcsoft.wdjava.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class StringFormatTest
{
	@Test
	public void accentsEtCasse()
	{
		assertEquals("Donnees LSTA", StringFormat.sansAccent("Données LSTA"));
		assertEquals("stdonneeslsta", StringFormat.normalizeCase("stDonnéesLSTA"));
		// With 20 both accents and case are ignored, while with 4 the two words still differ.
		assertEquals(0, StringFormat.compare("Élève", "eleve", 20));
		assertTrue(StringFormat.compare("Élève", "eleve", 4) != 0);
		// With 68 the text is trimmed and lowered.
		assertEquals("content://media", StringFormat.convert("  Content://Media ", 68, 0));
	}

	@Test
	public void jokersVersExpression()
	{
		Pattern p = Pattern.compile(StringFormat.wildcardToRegex("mobile_*.ini", true), Pattern.CASE_INSENSITIVE);
		// * matches any run of characters and the dot is literal, so "xini" fails.
		assertTrue(p.matcher("mobile_En_34.ini").matches());
		assertFalse(p.matcher("mobile_En_34xini").matches());
		// ? matches exactly one character, so "ac" fails, and the parentheses are literal.
		assertTrue(Pattern.matches(StringFormat.wildcardToRegex("a?c(1)", true), "abc(1)"));
		assertFalse(Pattern.matches(StringFormat.wildcardToRegex("a?c", true), "ac"));
		assertEquals("a\\.b\\*", StringFormat.echapper("a.b*", false));
	}

	@Test
	public void decoupages()
	{
		// Spaces around the commas are trimmed.
		assertArrayEquals(new String[] { "255", "0", "12" }, StringFormat.split("255, 0 ,12"));
		// Blank lines are dropped and entries trimmed, whereas decouperLignes keeps the empty line
		// between \r\n and \n.
		assertArrayEquals(new String[] { "a.txt", "b c.txt" }, StringFormat.splitList("a.txt\r\n\r\n b c.txt \n"));
		assertArrayEquals(new String[] { "x", "", "y" }, StringFormat.decouperLignes("x\r\n\ny"));
	}

	@Test
	public void formatEtRemplacement()
	{
		// A placeholder with no value, like %3, stays as it is.
		assertEquals("p:raw/n %3", StringFormat.format("%1:%2/n %3", new String[] { "p", "raw" }));
		// The replacement is literal, and $1 is not a group reference. With 4 the upper-case X is
		// replaced as well.
		assertEquals("a$1 b$1", StringFormat.replace("aX bx", "x", "$1", 4));
		assertEquals("aX b$1", StringFormat.replace("aX bx", "x", "$1"));
	}
}
