/*
 * Checks edge cases of the WL string functions on WDChaineA values. Lengths out of range give
 * either empty text or the whole text, and positions and ranks count from 1, with 0 or "" when
 * nothing matches. Numbered %n parameters are replaced only when a value is given. Trimming and
 * value parsing ignore surrounding control characters.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDAPIChaineTest
{
	private static WDChaineA c(String s)
	{
		return new WDChaineA(s);
	}

	@Test
	public void lesLongueursHorsBornesDonnentVideOuToutLeTexte()
	{
		assertEquals("ab", WDAPIChaine.gauche(c("abc"), 2).getString());
		// A negative count gives "", and a count past the end gives the whole text.
		assertEquals("", WDAPIChaine.gauche(c("abc"), -1).getString());
		assertEquals("abc", WDAPIChaine.gauche(c("abc"), 10).getString());
		assertEquals("bc", WDAPIChaine.droite(c("abc"), 2).getString());
		assertEquals("", WDAPIChaine.droite(c("abc"), 0).getString());
		assertEquals("abc", WDAPIChaine.droite(c("abc"), 5).getString());
	}

	@Test
	public void lesPositionsCommencentA1()
	{
		// "\r\n" starts at the third character of "44\r\nxy", so the position is 3, and 0 means
		// not found.
		assertEquals(3, WDAPIChaine.position(c("44\r\nxy"), c("\r\n")).getInt());
		assertEquals(0, WDAPIChaine.position(c("abc"), c("z")).getInt());
		// milieu runs from position 3 to the end; position 5 is past the four characters, so it
		// gives "".
		assertEquals("cd", WDAPIChaine.milieu(c("abcd"), 3).getString());
		assertEquals("", WDAPIChaine.milieu(c("abcd"), 5).getString());
		assertEquals("a", new WDChaineA("abc").extraireChaine(1).getString());
	}

	@Test
	public void extraitChaineCompteLesRangsA1EtRenvoieVideAuDela()
	{
		assertEquals("host", WDAPIChaine.extraitChaine(c("host:7999"), 1, c(":")).getString());
		assertEquals("7999", WDAPIChaine.extraitChaine(c("host:7999"), 2, c(":")).getString());
		assertEquals("", WDAPIChaine.extraitChaine(c("host:7999"), 3, c(":")).getString());
		// Between two separators lies an empty field, so rank 2 of "a;;b" is "".
		assertEquals("", WDAPIChaine.extraitChaine(c("a;;b"), 2, c(";")).getString());
		// chaineOccurrence counts separators: "A;B;C" has two.
		assertEquals(2, WDAPIChaine.chaineOccurrence(c("A;B;C"), c(";")).getInt());
	}

	@Test
	public void chaineConstruitRemplaceLesParametresNumerotes()
	{
		assertEquals("ID u {}", WDAPIChaine.chaineConstruit(c("ID %1 %2"), new String[] { "u", "{}" }).getString());
		// Only %1 has a value, so %2 stays as written.
		assertEquals("16 ko, %2", WDAPIChaine.chaineConstruit(c("%1 ko, %2"), new WDEntier4(16)).getString());
	}

	@Test
	public void sansEspaceValEtTaille()
	{
		// Leading spaces, tabs and the trailing CR LF are removed, but the inner space stays.
		assertEquals("1 234,5", WDAPIChaine.sansEspace(c(" \t1 234,5\r\n")).getString());
		// "44\r" reads as 44, and empty text as 0.
		assertEquals(44, WDAPIChaine.val(c("44\r")).getInt());
		assertEquals(12.5, WDAPIChaine.val(c("12.5")).getDouble(), 0);
		assertEquals(0, WDAPIChaine.val(c("")).getInt());
		// taille counts bytes in a buffer, zero and 0xFF included.
		assertEquals(3, WDAPIChaine.taille(new WDBuffer(new byte[] { 0, (byte) 0xFF, 1 })).getInt());
		assertEquals(0xE9, WDAPIChaine.asc(c("é")).getInt());
		assertEquals("rep/", WDAPIChaine.completeRep("rep").getString());
		// A slash is added only when missing.
		assertEquals("rep/", WDAPIChaine.completeRep("rep/").getString());
	}
}
