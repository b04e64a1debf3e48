/*
 * Writes a 160-character line through FoldingWriter at width 75, then reads it back with
 * UnfoldingReader. Every physical line stays within 75 characters and the folded line comes back
 * whole. getLineNumber gives the physical line where the logical line starts: 1 for the long line,
 * and 4 for FIN:1 because the long line took three.
 */
package fr.pcsoft.wdjava.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class FoldingWriterTest
{
	@Test
	public void uneLigneReplieeSeRelitEntiere() throws Exception
	{
		StringBuilder longue = new StringBuilder();
		for (int i = 0; i < 40; i++)
		{
			longue.append("abcd");
		}
		StringWriter sortie = new StringWriter();
		FoldingWriter ecriture = new FoldingWriter(sortie, 75);
		ecriture.append(longue).append("\r\n").append("FIN:1\r\n");
		ecriture.flush();
		for (String ligne : sortie.toString().split("\r\n"))
		{
			assertEquals(true, ligne.length() <= 75);
		}
		UnfoldingReader lecture = new UnfoldingReader(new StringReader(sortie.toString()));
		assertEquals(longue.toString(), lecture.nextLine());
		assertEquals(1, lecture.getLineNumber());
		assertEquals("FIN:1", lecture.nextLine());
		assertEquals(4, lecture.getLineNumber());
		assertNull(lecture.nextLine());
	}
}
