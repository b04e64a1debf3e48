/*
 * Builds at class load three arrays indexed by enum ordinal. They map LineJoin, LineStyle and
 * LineCap constants to fixed case numbers starting at 1, whatever the order in which the enums
 * declare them.
 */
package fr.pcsoft.wdjava.print.pdf;

import fr.pcsoft.wdjava.ui.dessin.peintre.LineCap;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineStyle;

// Ordinal lookup tables for switches over line join, dash style and cap style.
class StyleMaps
{
	/**
	 * Each array is sized from values().length so any ordinal is a valid index; a constant not
	 * listed keeps 0.
	 */
	static final int[] join = new int[LineJoin.values().length];
	/**
	 * dash and cap have no initializer; the static block assigns them once the join entries are
	 * stored.
	 */
	static final int[] dash;
	static final int[] cap;
	
	static
	{
		// Each store is guarded on its own, so a constant missing at run time leaves its slot at 0
		// without skipping the rest.
		try
		{
			join[LineJoin.MITER.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			join[LineJoin.ROUND.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			join[LineJoin.BEVEL.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		dash = new int[LineStyle.values().length];
		try
		{
			dash[LineStyle.CONTINUOUS.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			dash[LineStyle.DASH.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			dash[LineStyle.DOTTED.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			dash[LineStyle.DOT_AND_DASH.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
		cap = new int[LineCap.values().length];
		try
		{
			cap[LineCap.BUTT.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			cap[LineCap.ROUNDED.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try
		{
			cap[LineCap.SQUARE.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
	}
}
