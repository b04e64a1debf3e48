package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.List;

/**
 * Les lignes lues d'un résultat, dans leur ordre, et le nombre de lignes qu'un tampon garde.
 */
public class RowFetcher
{
	/**
	 * Mémoire d'un tampon de lignes, en mégaoctets.
	 */
	public static float memorySizeMb = 1.0f;

	private final List<Object[]> m_lignes = new ArrayList<Object[]>();

	public void addRow(Object[] ligne, int nIndice)
	{
		if (nIndice < m_lignes.size())
		{
			m_lignes.set(nIndice, ligne);
		}
		else
		{
			m_lignes.add(ligne);
		}
	}

	public void setRowsPerBuffer(int nLignes)
	{
	}

	public int getRowCount()
	{
		return m_lignes.size();
	}

	public Object[] getRow(int nIndice)
	{
		return m_lignes.get(nIndice);
	}
}
