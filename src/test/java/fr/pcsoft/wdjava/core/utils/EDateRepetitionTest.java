/*
 * Checks how EDateRepetition reads its five field texts; getValues(n), counted from 1, returns the
 * sorted values of field n.
 */
package fr.pcsoft.wdjava.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.ParseException;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class EDateRepetitionTest
{
	@Test
	public void lesListesPlagesEtIntervallesSontLus() throws Exception
	{
		EDateRepetition repetition = new EDateRepetition("*/15", "8-10", "1,15", "", "7");
		assertEquals(new TreeSet<>(Arrays.asList(EDateRepetition.INTERVALLE)), repetition.getValues(1));
		assertEquals(new TreeSet<>(Arrays.asList(8, 9, 10)), repetition.getValues(2));
		assertEquals(new TreeSet<>(Arrays.asList(1, 15)), repetition.getValues(3));
		assertNull(repetition.getValues(4));
		assertEquals(new TreeSet<>(Arrays.asList(7)), repetition.getValues(5));
	}

	@Test(expected = ParseException.class)
	public void uneValeurNonNumeriqueEstRefusee() throws Exception
	{
		// The constructor rejects the non-numeric "midi" with a ParseException.
		new EDateRepetition("", "midi", "", "", "");
	}
}
