package fr.pcsoft.wdjava.ui.champs.chart.model;

import java.util.Arrays;

/**
 * Series of a chart control: its values, its caption and how it is drawn.
 */
public class WDChartSeries
{
	protected int m_nTypeGraphe = 0;
	protected String m_strLibelle = "";
	protected boolean m_bAxeSecondaire = false;
	protected double[] m_tabValeurs = new double[0];
	protected int m_nCouleur = -1;
	protected int m_nEpaisseur = 1;
	protected int[] m_tabTaillesPoints = new int[0];

	public WDChartSeries()
	{
	}

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void setTypeGraphe(int nTypeGraphe)
	{
		m_nTypeGraphe = nTypeGraphe;
	}

	public void setParamSerie(String strLibelle, boolean bAxeSecondaire)
	{
		m_strLibelle = strLibelle;
		m_bAxeSecondaire = bAxeSecondaire;
	}

	public void setValeursSerie(double[] tabValeurs)
	{
		m_tabValeurs = tabValeurs;
	}

	public void setImageBarreHistogramme(String strImage)
	{
	}

	public void setStyleSerie(int nParam1, int nCouleur1, int nCouleur2, int nOpacite, int nParam2)
	{
	}

	public void setLineSmoothing(int nLineSmoothing)
	{
	}

	/**
	 * Value of category nCategorie (1-based); the categories before it that have none stay empty (NaN).
	 */
	public void setValeur(int nCategorie, double dValeur)
	{
		if (nCategorie > m_tabValeurs.length)
		{
			int nAncienneTaille = m_tabValeurs.length;
			m_tabValeurs = Arrays.copyOf(m_tabValeurs, nCategorie);
			Arrays.fill(m_tabValeurs, nAncienneTaille, nCategorie, Double.NaN);
		}
		m_tabValeurs[nCategorie - 1] = dValeur;
	}

	/**
	 * Value of category nCategorie (1-based), NaN when it has none.
	 */
	public double getValeur(int nCategorie)
	{
		return (nCategorie >= 1 && nCategorie <= m_tabValeurs.length) ? m_tabValeurs[nCategorie - 1] : Double.NaN;
	}

	public int getNbValeurs()
	{
		return m_tabValeurs.length;
	}

	/**
	 * Removes the values and the point sizes; the caption, colour and axis stay.
	 */
	public void supprimerValeurs()
	{
		m_tabValeurs = new double[0];
		m_tabTaillesPoints = new int[0];
	}

	public void setLibelle(String strLibelle)
	{
		m_strLibelle = strLibelle;
	}

	public String getLibelle()
	{
		return m_strLibelle;
	}

	public void setAxeSecondaire(boolean bAxeSecondaire)
	{
		m_bAxeSecondaire = bAxeSecondaire;
	}

	public boolean isAxeSecondaire()
	{
		return m_bAxeSecondaire;
	}

	/**
	 * @param nCouleur WL colour (0xBBGGRR), -1 for the chart's default.
	 */
	public void setCouleur(int nCouleur)
	{
		m_nCouleur = nCouleur;
	}

	public int getCouleur()
	{
		return m_nCouleur;
	}

	public void setEpaisseur(int nEpaisseur)
	{
		m_nEpaisseur = nEpaisseur;
	}

	public int getEpaisseur()
	{
		return m_nEpaisseur;
	}

	/**
	 * Size of the dot drawn at category nCategorie (1-based); 0, the default, draws none.
	 */
	public void setTaillePoint(int nCategorie, int nTaille)
	{
		if (nCategorie > m_tabTaillesPoints.length)
		{
			m_tabTaillesPoints = Arrays.copyOf(m_tabTaillesPoints, nCategorie);
		}
		m_tabTaillesPoints[nCategorie - 1] = nTaille;
	}

	public int getTaillePoint(int nCategorie)
	{
		return (nCategorie >= 1 && nCategorie <= m_tabTaillesPoints.length) ? m_tabTaillesPoints[nCategorie - 1] : 0;
	}
}
