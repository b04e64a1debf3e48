package fr.pcsoft.wdjava.ui.champs.chart;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Rect;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Chart control: a view that draws its series.
 */
public class WDChampGraphe extends WDChamp
{
	protected List<WDChartSeries> m_listeSeries = new ArrayList<WDChartSeries>();
	protected int m_nTypeGraphe = 0;
	protected int m_nPositionImage = 0;
	protected int m_nOpacite = 100;
	protected boolean m_bEtiquettesCategories = false;
	protected boolean m_bAnimation = false;
	protected int m_nParamBulle = 0;
	protected String m_strParamValeurs = "";
	protected String m_strTitre = "";
	protected int m_nParamTitre = 0;
	protected Rect m_rectTitre = null;
	protected boolean[] m_tabParamLegende = null;
	protected int m_nPositionLegende = 0;
	protected Rect m_rectLegende = null;
	protected String m_strTitreAxeX = "";
	protected double[] m_tabParamAxeX = null;
	protected int[] m_tabOptionsAxeX = null;
	protected boolean m_bParamAxeX = false;
	protected String m_strTitreAxeY = "";
	protected double[] m_tabParamAxeY = null;
	protected int m_nOptionAxeY = 0;
	protected String m_strFormatAxeY = "";
	protected boolean[] m_tabParamRendu = null;
	protected String m_strParamRendu = null;
	protected boolean[] m_tabParamZoom = null;
	protected int[] m_tabParamCourbe = null;
	protected boolean m_bParamCourbe = false;
	protected int[] m_tabParamSecteur = null;
	protected boolean m_bParamSecteur = false;
	protected String m_strParamSecteur = "";
	protected int[] m_tabParamEchelleTemporelle = null;
	protected boolean m_bParamEchelleTemporelle = false;
	protected WDPolice m_policeTitre = null;
	protected int m_nCouleurTitre = -1;
	protected WDPolice m_policeLegende = null;
	protected int[] m_tabCouleursLegende = null;
	protected WDPolice[] m_tabPolicesGraphe = null;
	protected int[] m_tabCouleursGraphe = null;

	public WDChampGraphe()
	{
		super();
	}

	public Rect creerRect_GEN(int nX, int nY, int nLargeur, int nHauteur)
	{
		return new Rect(nX, nY, nX + nLargeur, nY + nHauteur);
	}

	public void ajouterSerie(WDChartSeries serie)
	{
		m_listeSeries.add(serie);
	}

	public void setTypeGraphe(int nTypeGraphe)
	{
		m_nTypeGraphe = nTypeGraphe;
	}

	public void setPositionImage(int nPosition)
	{
		m_nPositionImage = nPosition;
	}

	public void setOpacite(int nOpacite)
	{
		m_nOpacite = nOpacite;
	}

	public void setEtiquettesCategories()
	{
		m_bEtiquettesCategories = true;
	}

	public void setParamAnimation(boolean bAnimation)
	{
		m_bAnimation = bAnimation;
	}

	public void setParamBulle(int nParam)
	{
		m_nParamBulle = nParam;
	}

	public void setParamValeurs(String strParam)
	{
		m_strParamValeurs = strParam;
	}

	public void setParamTitre(String strTitre, int nParam, Rect rect)
	{
		m_strTitre = strTitre;
		m_nParamTitre = nParam;
		m_rectTitre = rect;
	}

	public void setParamLegende(boolean bParam1, boolean bParam2, boolean bParam3, int nPosition, Rect rect)
	{
		m_tabParamLegende = new boolean[] {bParam1, bParam2, bParam3};
		m_nPositionLegende = nPosition;
		m_rectLegende = rect;
	}

	public void setParamAxeX(String strTitre, double dParam1, double dParam2, double dParam3, int nParam1, int nParam2, boolean bParam)
	{
		m_strTitreAxeX = strTitre;
		m_tabParamAxeX = new double[] {dParam1, dParam2, dParam3};
		m_tabOptionsAxeX = new int[] {nParam1, nParam2};
		m_bParamAxeX = bParam;
	}

	public void setParamAxeY(String strTitre, double dParam1, double dParam2, double dParam3, int nParam, String strFormat)
	{
		m_strTitreAxeY = strTitre;
		m_tabParamAxeY = new double[] {dParam1, dParam2, dParam3};
		m_nOptionAxeY = nParam;
		m_strFormatAxeY = strFormat;
	}

	public void setParamRendu(boolean bParam1, boolean bParam2, boolean bParam3, boolean bParam4, boolean bParam5, String strParam)
	{
		m_tabParamRendu = new boolean[] {bParam1, bParam2, bParam3, bParam4, bParam5};
		m_strParamRendu = strParam;
	}

	public void setParamZoom(boolean bParam1, boolean bParam2)
	{
		m_tabParamZoom = new boolean[] {bParam1, bParam2};
	}

	public void setParamCourbe(int nParam1, int nParam2, boolean bParam)
	{
		m_tabParamCourbe = new int[] {nParam1, nParam2};
		m_bParamCourbe = bParam;
	}

	public void setParamSecteur(int nParam1, int nParam2, boolean bParam, String strParam, int nParam3)
	{
		m_tabParamSecteur = new int[] {nParam1, nParam2, nParam3};
		m_bParamSecteur = bParam;
		m_strParamSecteur = strParam;
	}

	public void setParamEchelleTemporelle(int nParam1, int nParam2, boolean bParam)
	{
		m_tabParamEchelleTemporelle = new int[] {nParam1, nParam2};
		m_bParamEchelleTemporelle = bParam;
	}

	public void setStyleTitre(WDPolice police, int nCouleur)
	{
		m_policeTitre = police;
		m_nCouleurTitre = nCouleur;
	}

	public void setStyleLegende(WDPolice police, int nCouleur1, int nCouleur2, int nCouleur3)
	{
		m_policeLegende = police;
		m_tabCouleursLegende = new int[] {nCouleur1, nCouleur2, nCouleur3};
	}

	public void setStyleGraphe(WDPolice police1, int nCouleur1, WDPolice police2, int nCouleur2, WDPolice police3, int nCouleur3, int nCouleur4, int nCouleur5, int nCouleur6)
	{
		m_tabPolicesGraphe = new WDPolice[] {police1, police2, police3};
		m_tabCouleursGraphe = new int[] {nCouleur1, nCouleur2, nCouleur3, nCouleur4, nCouleur5, nCouleur6};
	}
}
