/*
 * Checks how WDObjet values convert, combine and compare, and which misuses raise a WL error.
 * erreurWL asserts that an action throws a WDException. The remaining tests cover unallocated
 * variables, tuple assignment, parameter passing and name lookup through WDIndirection.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;

public class WDObjetTest
{
	/**
	 * Fails the test unless the action throws a WDException. Any other exception is not caught and
	 * fails the test as well.
	 */
	private static void erreurWL(Runnable r)
	{
		try
		{
			r.run();
			fail("une erreur WL était attendue");
		}
		catch (WDException e)
		{
			// attendu
		}
	}

	@Test
	public void uneChaineLueCommeUnNombrePrendSonNombreDeTete()
	{
		// A string read as a number takes its leading number and ignores the rest. "12.5.3" gives
		// 12.5, "2e" gives 2 because the exponent has no digits, and "abc" gives 0.
		assertEquals(44, new WDChaineA("44\r").getInt());
		assertEquals(-7, new WDChaineA("  -7 kg").getLong());
		assertEquals(12.5, new WDChaineA("12.5.3").getDouble(), 0);
		assertEquals(3, new WDChaineA("3.x").getDouble(), 0);
		assertEquals(1500, new WDChaineA("1.5e3").getInt());
		assertEquals(2, new WDChaineA("2e").getInt());
		assertEquals(0, new WDChaineA("abc").getInt());
		WDObjet i = new WDEntier4();
		// Assigning "2.9" to an integer truncates it to 2.
		i.setValeur("2.9");
		assertEquals(2, i.getInt());
		assertTrue(new WDChaineA("Vrai").getBoolean());
		assertFalse(new WDChaineA("0").getBoolean());
	}

	@Test
	public void lesOperateursSuiventLeTypeDeGauche()
	{
		// The left operand's type decides the operation: a string concatenates, an integer adds.
		assertEquals("a1", new WDChaineA("a").opPlus(1).getString());
		assertEquals("3", new WDEntier4(1).opPlus("2").getString());
		// The result widens to a real when a real is involved, and integer division gives 3.5, not
		// 3.
		assertTrue(new WDEntier4(1).opPlus(0.5) instanceof WDReel);
		assertEquals("3.5", new WDEntier4(7).opDiv(2).getString());
		// 0.1 + 0.2 prints as 0.3, not the binary 0.30000000000000004.
		assertEquals("0.3", new WDReel(0.1).opPlus(0.2).getString());
		// Going past Integer.MAX_VALUE yields a WDEntier8 holding 2147483648 instead of wrapping
		// around.
		WDObjet grand = new WDEntier4(Integer.MAX_VALUE).opPlus(1);
		assertTrue(grand instanceof WDEntier8);
		assertEquals(2147483648L, grand.getLong());
		erreurWL(() -> new WDEntier4(1).opDiv(0));
		WDObjet n = new WDEntier4(5);
		n.opInc();
		n.opDec();
		n.opDec();
		// 5 + 1 - 1 - 1 is 4.
		assertEquals(4, n.getInt());
	}

	@Test
	public void lesComparaisonsSontCellesDuWL()
	{
		// The trailing carriage return is ignored when an integer is compared with a string.
		assertTrue(new WDEntier4(44).opEgal("44\r", 0));
		assertTrue(new WDChaineA("10").opSup(9));
		// A string against a number compares numerically, so 10 > 9. Two strings compare as text,
		// so "10" sorts before "9".
		assertTrue(new WDChaineA("10").opInf(new WDChaineA("9")));
		// With 0 case and the trailing space count, while with 1 both are ignored.
		assertFalse(new WDChaineA("abc").opEgal("ABC ", 0));
		assertTrue(new WDChaineA("abc").opEgal("ABC ", 1));
		assertTrue(new WDBooleen(true).opEgal(true, 0));
		// A boolean true also equals 1.
		assertTrue(new WDBooleen(true).opEgal(1, 0));
		assertTrue(new WDReel(2).opEgal(2, 0));
		assertTrue(new WDEntier4(3).opSupEgal(3) && new WDEntier4(3).opInfEgal(3.5));
	}

	@Test
	public void nullNEstEgalQuANull()
	{
		// A new variant is null and equals only NULL, not "" or 0, until it is given 0.
		WDObjet v = new WDVariant();
		assertTrue(v.isValeurNull());
		assertTrue(v.opEgal(WDObjet.NULL));
		assertFalse(v.opEgal("", 0));
		assertFalse(v.opEgal(0, 0));
		v.setValeur(0);
		assertTrue(v.isNotNull() && v.opEgal(0, 0));
	}

	@Test
	public void uneVariableNonAlloueeEstUneErreurWL()
	{
		// The shared unallocated variable raises a WL error when read, written or type-checked.
		assertFalse(WDVarNonAllouee.ref.isAllloue());
		erreurWL(() -> WDVarNonAllouee.ref.getString());
		erreurWL(() -> WDVarNonAllouee.ref.setValeur(1));
		erreurWL(() -> WDVarNonAllouee.ref.checkType(WDTuple.class));
		WDObjet tab = new WDTableauDynamique();
		// An unallocated dynamic array reports 0 elements but raises a WL error when indexed.
		// After allouerTableau with size 2, element 2 exists and reads as an empty string.
		assertFalse(tab.isAllloue());
		assertEquals(0, tab.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		erreurWL(() -> tab.get(1));
		tab.allouerTableau(1, new int[] { 2 }, 0, 19);
		assertEquals("", tab.get(2).getString());
	}

	@Test
	public void unTupleAffecteChaqueValeurASaVariable()
	{
		WDObjet a = new WDChaineA();
		WDObjet b = new WDEntier4();
		// Each value goes to the variable at the same position and is converted to its type, so
		// "7" becomes the integer 7.
		new WDTuple<WDObjet, WDObjet>(a, b).setValeur(new WDTuple<>(new WDChaineA("x"), new WDChaineA("7")));
		assertEquals("x", a.getString());
		assertEquals(7, b.getInt());
	}

	@Test
	public void unParametreDuTypeDeclareEstPasseParReference()
	{
		WDObjet s = new WDChaineA("12");
		// Without a copy request a value of the declared type comes back as the same object, while
		// the copy is detached. With the other type code the string arrives converted, as a
		// WDEntier4 holding 12.
		assertSame(s, WDParametre.traiterParametre(s, 1, false, 19));
		WDObjet copie = WDParametre.traiterParametre(s, 1, true, 19);
		copie.setValeur("x");
		assertEquals("12", s.getString());
		WDObjet n = WDParametre.traiterParametre(s, 1, false, 8);
		assertTrue(n instanceof WDEntier4);
		assertEquals(12, n.getInt());
		// A string passed where an array parameter is expected is a WL error.
		erreurWL(() -> WDParametre.traiterParametreTableau(s, 1, false, new int[] { 0 }, 36, Object.class));
	}

	@Test
	public void uneIndirectionTrouveLaVariableSansCasseNiAccents()
	{
		WDObjet attente = new WDBooleen();
		// The lookup ignores case and accents, so GBATTENTEREPONSE finds gbAttenteRéponse and
		// writes through to the same object.
		WDIndirection.declarerVariable("gbAttenteRéponse", attente);
		WDIndirection.get("GBATTENTEREPONSE", 5).setValeur(true);
		assertTrue(attente.getBoolean());
		// For an unknown name get2 returns null while get raises a WL error.
		assertNull(WDIndirection.get2("inconnue", 5));
		erreurWL(() -> WDIndirection.get("inconnue", 5));
	}
}
