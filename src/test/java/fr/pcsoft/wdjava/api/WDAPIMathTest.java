/*
 * Checks that arrondi rounds halves away from zero at one decimal. 2.45 gives 2.5 and -2.45 gives
 * -2.5, even though 2.45 has no exact binary value, while 33.333… gives 33.3.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDReel;

public class WDAPIMathTest
{
	@Test
	public void arrondiEloigneLesMoitiesDeZero()
	{
		assertEquals(2.5, WDAPIMath.arrondi(new WDReel(2.45), 1).getDouble(), 0);
		assertEquals(-2.5, WDAPIMath.arrondi(new WDReel(-2.45), 1).getDouble(), 0);
		assertEquals(33.3, WDAPIMath.arrondi(new WDReel(100.0 / 3), 1).getDouble(), 0);
	}
}
