package fr.pcsoft.wdjava.statistics;

/**
 * Tableau de deux dimensions de réels : lignes et colonnes à partir de 0.
 */
public class DataMatrix
{
	private final double[][] m_tabValeurs;
	private final int m_nNbColonnes;

	/**
	 * @param tabValeurs les lignes, qui ont toutes nNbColonnes valeurs (au moins)
	 */
	public DataMatrix(double[][] tabValeurs, int nNbColonnes)
	{
		m_tabValeurs = tabValeurs;
		m_nNbColonnes = nNbColonnes;
	}

	public int getRowCount()
	{
		return m_tabValeurs.length;
	}

	public int getColumnCount()
	{
		return m_nNbColonnes;
	}

	public double getValue(int nLigne, int nColonne)
	{
		return m_tabValeurs[nLigne][nColonne];
	}
}
