package fr.pcsoft.wdjava.core.utils;

import java.io.IOException;
import java.io.Writer;

/**
 * Ecriture qui replie les lignes trop longues : la suite de la ligne passe a la ligne suivante,
 * precedee d'un espace.
 */
public class FoldingWriter extends Writer
{
	private final Writer out;
	private final int lineLength;
	private int column = 0;

	public FoldingWriter(Writer out, int lineLength)
	{
		this.out = out;
		this.lineLength = lineLength;
	}

	@Override
	public void write(char[] buffer, int offset, int length) throws IOException
	{
		for (int i = offset; i < offset + length; i++)
		{
			char c = buffer[i];
			if (c == '\n')
			{
				column = 0;
			}
			else if (c != '\r')
			{
				if (column >= lineLength)
				{
					out.write("\r\n ");
					column = 1;
				}
				column++;
			}
			out.write(c);
		}
	}

	@Override
	public void flush() throws IOException
	{
		out.flush();
	}

	@Override
	public void close() throws IOException
	{
		out.close();
	}
}
