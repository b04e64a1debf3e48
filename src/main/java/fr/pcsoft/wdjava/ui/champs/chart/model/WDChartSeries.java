package fr.pcsoft.wdjava.ui.champs.chart.model;

/**
 * Series of a chart control: its values, its caption and how it is drawn.
 */
public class WDChartSeries
{
	protected int m_nTypeGraphe = 0;
	protected String m_strLibelle = "";
	protected boolean m_bAxeSecondaire = false;
	protected double[] m_tabValeurs = new double[0];
	protected String m_strImageBarreHistogramme = "";
	protected int[] m_tabStyleSerie = null;
	protected int m_nLineSmoothing = 0;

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
		m_strImageBarreHistogramme = strImage;
	}

	public void setStyleSerie(int nParam1, int nCouleur1, int nCouleur2, int nOpacite, int nParam2)
	{
		m_tabStyleSerie = new int[] {nParam1, nCouleur1, nCouleur2, nOpacite, nParam2};
	}

	public void setLineSmoothing(int nLineSmoothing)
	{
		m_nLineSmoothing = nLineSmoothing;
	}
}
