package fr.pcsoft.wdjava.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Lecture de lignes repliees : une ligne qui commence par un espace ou une tabulation
 * continue la precedente. Les lignes vides sont ignorees.
 */
public class UnfoldingReader
{
	private final BufferedReader reader;
	private String pendingLine = null;
	private int readCount = 0;
	private int lineNumber = 0;

	public UnfoldingReader(Reader reader)
	{
		this.reader = new BufferedReader(reader);
	}

	/**
	 * @return la ligne logique suivante, null a la fin du texte
	 */
	public String nextLine() throws IOException
	{
		String line = pendingLine != null ? pendingLine : readPhysicalLine();
		pendingLine = null;
		while (line != null && line.length() == 0)
		{
			line = readPhysicalLine();
		}
		if (line == null)
		{
			return null;
		}
		lineNumber = readCount;
		StringBuilder result = new StringBuilder(line);
		String next;
		while ((next = readPhysicalLine()) != null && next.length() > 0 && (next.charAt(0) == ' ' || next.charAt(0) == '\t'))
		{
			result.append(next, 1, next.length());
		}
		pendingLine = next;
		return result.toString();
	}

	/**
	 * @return le numero (a partir de 1) de la premiere ligne physique de la derniere ligne lue
	 */
	public int getLineNumber()
	{
		return lineNumber;
	}

	private String readPhysicalLine() throws IOException
	{
		String line = reader.readLine();
		if (line != null)
		{
			readCount++;
		}
		return line;
	}
}
