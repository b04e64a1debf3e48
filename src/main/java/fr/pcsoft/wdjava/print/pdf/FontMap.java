/*
 * Gives each of the fourteen listed FontFamily constants a fixed case number from 1 to 14, in an
 * array indexed by ordinal and filled once when the class loads. For example,
 * fontIndex[FontFamily.TIMES.ordinal()] is 11 whatever the position of TIMES in the enum.
 */
package fr.pcsoft.wdjava.print.pdf;

// Ordinal lookup table for switches over the standard font families.
class FontMap
{
	/**
	 * Sized by values().length so every ordinal is a valid index. Families not listed keep the
	 * default 0, which matches no case number.
	 */
	static final int[] fontIndex = new int[FontFamily.values().length];
	
	static
	{
		// Each store catches NoSuchFieldError on its own, so a constant absent from the FontFamily
		// loaded at run time leaves its slot at 0 while the remaining stores still run.
		try
		{
			fontIndex[FontFamily.SYMBOL.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.ZAPFDINGBATS.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.COURIER.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.COURIER_BOLD.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.COURIER_OBLIQUE.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.COURIER_BOLD_OBLIQUE.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.HELVETICA.ordinal()] = 7;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.HELVETICA_BOLD.ordinal()] = 8;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.HELVETICA_OBLIQUE.ordinal()] = 9;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.HELVETICA_BOLD_OBLIQUE.ordinal()] = 10;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.TIMES.ordinal()] = 11;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.TIMES_BOLD.ordinal()] = 12;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.TIMES_ITALIC.ordinal()] = 13;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			fontIndex[FontFamily.TIMES_BOLD_ITALIC.ordinal()] = 14;
		} catch (NoSuchFieldError ignored) {}
	}
}
