/*
 * Checks three colour rules: HTML hex is read as opaque ARGB with #abc doubled to AABBCC, an index
 * orders the channels blue-green-red, and a -60 hue shift from red wraps round to magenta.
 */
package fr.pcsoft.wdjava.ui.color;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColorUtilsTest
{
	@Test
	public void lesCouleursHtmlSontLuesOpaques()
	{
		assertEquals(0xFF1A2B3C,ColorUtils.parseColor("#1A2B3C"));
		assertEquals(0xFFAABBCC,ColorUtils.parseColor("#abc"));
	}

	@Test
	public void lIndiceDUneCouleurEstEnBleuVertRouge()
	{
		assertEquals(0x302010,new ArgbColor(0xFF102030).getIndex());
	}

	@Test
	public void uneTeinteDecaleeSousZeroFaitLeTour()
	{
		assertEquals(0xFFFF00FF,ColorUtils.adjustHsl(0xFFFF0000,-60,0,0));
	}
}
