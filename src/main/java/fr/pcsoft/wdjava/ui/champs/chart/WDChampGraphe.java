/*
 * Draws a line chart of its series on a custom View and shows a tooltip for the touched category.
 * Setters store axis bounds, steps, visibility, legend and tooltip formats; each onDraw calls
 * dessiner(Canvas, ...), which lays out the plot, derives value bounds with getBornes and
 * graduations with getGraduations, then draws grid, axes, series paths, legend and tooltip. The x
 * range of the plot (m_fXPremiere, m_fXDerniere) is computed while drawing and read by versX and
 * getCategorie, so a touch maps to categories using the last drawn layout. Categories and series
 * values are numbered from 1.
 */
package fr.pcsoft.wdjava.ui.champs.chart;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Chart control: a view that draws its series.
 */
public class WDChampGraphe extends WDChamp
{
	// Axes as the WL functions number them: the values (left), the categories (bottom), the
	// values of the series on the secondary axis (right).
	protected static final int AXE_VALEURS = 0;
	protected static final int AXE_CATEGORIES = 1;
	protected static final int AXE_SECONDAIRE = 2;
	// Tooltip parameters: shown or not, text of a value, text of the category.
	protected static final int BULLE_ACTIVE = 0;
	/**
	 * BULLE_VALEUR and BULLE_CATEGORIE are keys of m_mapParamBulle, while BULLE_ACTIVE sets
	 * m_bBulle instead.
	 */
	protected static final int BULLE_VALEUR = 1;
	protected static final int BULLE_CATEGORIE = 6;
	// Sizes in the window's units, WL colours.
	private static final float TAILLE_TEXTE = 8f;
	/**
	 * TAILLE_TEXTE and MARGE are multiplied by m_fEchelle to get pixels.
	 */
	private static final float MARGE = 4f;
	private static final int COULEUR_TEXTE = 0x222222;
	private static final int COULEUR_GRILLE = 0xC8C8C8;

	protected List<WDChartSeries> m_listeSeries = new ArrayList<WDChartSeries>();
	protected int m_nTypeGraphe = 0;
	protected String m_strTitre = "";
	protected boolean[] m_tabParamLegende = null;
	protected List<String> m_listeEtiquettesCategories = new ArrayList<String>();
	/**
	 * Indexed by AXE_*; NaN means setOrigine was not called, so getBornes derives the bound from
	 * the values.
	 */
	protected double[] m_tabMinimum = {Double.NaN, Double.NaN, Double.NaN};
	protected double[] m_tabMaximum = {Double.NaN, Double.NaN, Double.NaN};
	/**
	 * A step of 0 or less gives only the two ends on a value axis, and a step of categories minus
	 * one on the category axis.
	 */
	protected double[] m_tabGraduation = {0, 0, 0};
	protected boolean[] m_tabAxeVisible = {true, true, true};
	protected boolean m_bBulle = false;
	protected Map<Integer, String> m_mapParamBulle = new HashMap<Integer, String>();
	/**
	 * Pixels per window unit, measured over 1000 units in creerVue.
	 */
	private float m_fEchelle = 1f;
	/**
	 * Pixel x of category 1 and of the last category, rewritten by every draw.
	 */
	private float m_fXPremiere = 0f;
	private float m_fXDerniere = 0f;
	/**
	 * Touched category, numbered from 1; 0 hides the tooltip.
	 */
	private int m_nCategorieBulle = 0;

	public WDChampGraphe()
	{
		super();
	}

	/**
	 * Takes a position and size, e.g. (10, 20, 30, 40) gives the edges Rect(10, 20, 40, 60).
	 */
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
	}

	public void setOpacite(int nOpacite)
	{
	}

	public void setEtiquettesCategories()
	{
	}

	public void setParamAnimation(boolean bAnimation)
	{
	}

	public void setParamBulle(int nParam)
	{
	}

	public void setParamValeurs(String strParam)
	{
	}

	public void setParamTitre(String strTitre, int nParam, Rect rect)
	{
		m_strTitre = strTitre;
	}

	public void setParamLegende(boolean bParam1, boolean bParam2, boolean bParam3, int nPosition, Rect rect)
	{
		m_tabParamLegende = new boolean[] {bParam1, bParam2, bParam3};
	}

	public void setParamAxeX(String strTitre, double dParam1, double dParam2, double dParam3, int nParam1, int nParam2, boolean bParam)
	{
	}

	public void setParamAxeY(String strTitre, double dParam1, double dParam2, double dParam3, int nParam, String strFormat)
	{
	}

	public void setParamRendu(boolean bParam1, boolean bParam2, boolean bParam3, boolean bParam4, boolean bParam5, String strParam)
	{
	}

	public void setParamZoom(boolean bParam1, boolean bParam2)
	{
	}

	public void setParamCourbe(int nParam1, int nParam2, boolean bParam)
	{
	}

	public void setParamSecteur(int nParam1, int nParam2, boolean bParam, String strParam, int nParam3)
	{
	}

	public void setParamEchelleTemporelle(int nParam1, int nParam2, boolean bParam)
	{
	}

	public void setStyleTitre(WDPolice police, int nCouleur)
	{
	}

	public void setStyleLegende(WDPolice police, int nCouleur1, int nCouleur2, int nCouleur3)
	{
	}

	public void setStyleGraphe(WDPolice police1, int nCouleur1, WDPolice police2, int nCouleur2, WDPolice police3, int nCouleur3, int nCouleur4, int nCouleur5, int nCouleur6)
	{
	}

	/**
	 * Series nSerie (1-based), created with the ones before it when it does not exist yet.
	 */
	public WDChartSeries getSerie(int nSerie)
	{
		// Pads with new empty series, e.g. asking for 3 with one existing adds two; a number of 0
		// or less adds nothing and get throws IndexOutOfBoundsException.
		while (m_listeSeries.size() < nSerie)
		{
			m_listeSeries.add(new WDChartSeries());
		}
		return m_listeSeries.get(nSerie - 1);
	}

	public void setEtiquetteCategorie(int nCategorie, String strEtiquette)
	{
		// Pads with empty labels, e.g. (3, "C") on an empty list gives ["", "", "C"].
		while (m_listeEtiquettesCategories.size() < nCategorie)
		{
			m_listeEtiquettesCategories.add("");
		}
		m_listeEtiquettesCategories.set(nCategorie - 1, strEtiquette);
	}

	/**
	 * Empties every series and the category labels; the series keep their caption, colour and axis.
	 */
	public void supprimerSeries()
	{
		for (WDChartSeries serie : m_listeSeries)
		{
			serie.supprimerValeurs();
		}
		m_listeEtiquettesCategories.clear();
		// Resets the tooltip so it does not point at a category that may no longer exist.
		m_nCategorieBulle = 0;
	}

	public void setOrigine(int nAxe, double dMinimum, double dMaximum)
	{
		// getBornes tests only the minimum, so a NaN minimum falls back to the values for both
		// ends; a maximum not above the minimum becomes minimum + 1.
		m_tabMinimum[nAxe] = dMinimum;
		m_tabMaximum[nAxe] = dMaximum;
	}

	/**
	 * @param dPas distance between two graduations of the axis (in categories for AXE_CATEGORIES).
	 */
	public void setGraduation(int nAxe, double dPas)
	{
		m_tabGraduation[nAxe] = dPas;
	}

	public void setAxeVisible(int nAxe, boolean bVisible)
	{
		m_tabAxeVisible[nAxe] = bVisible;
	}

	public void setParametreBulle(int nParametre, WDObjet valeur)
	{
		if (nParametre == BULLE_ACTIVE)
		{
			m_bBulle = valeur.getBoolean();
		}
		else
		{
			// Any other parameter number is stored as text and read by dessiner only for
			// BULLE_VALEUR and BULLE_CATEGORIE.
			m_mapParamBulle.put(nParametre, valeur.getString());
		}
	}

	/**
	 * Draws the chart again from its series.
	 */
	public void dessiner()
	{
		if (m_vue != null)
		{
			// invalidate only schedules onDraw; before creerVue nothing is drawn, but the stored
			// data is used at the first draw.
			m_vue.invalidate();
		}
	}

	@Override
	protected View creerVue(Context contexte)
	{
		m_fEchelle = versPixels(1000) / 1000f;
		return new VueGraphe(contexte);
	}

	/**
	 * The view of the chart: draws it on its canvas; while a finger is on it, the tooltip of the
	 * nearest category (when grBulle turned it on).
	 */
	class VueGraphe extends View
	{
		VueGraphe(Context contexte)
		{
			super(contexte);
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			// The layout is recomputed from the view's current size at each draw.
			dessiner(canvas, getWidth(), getHeight());
		}

		@Override
		public boolean onTouchEvent(MotionEvent evenement)
		{
			// Returning false leaves the touch to other handlers while tooltips are off.
			if (!m_bBulle)
			{
				return false;
			}
			int nAction = evenement.getActionMasked();
			// Lifting or cancelling the touch hides the tooltip; a down or move selects the
			// nearest category.
			m_nCategorieBulle = (nAction == MotionEvent.ACTION_UP || nAction == MotionEvent.ACTION_CANCEL) ? 0 : getCategorie(evenement.getX());
			invalidate();
			return true;
		}
	}

	protected int getNbCategories()
	{
		// The number of categories is the larger of the label count and the longest series.
		int nNbCategories = m_listeEtiquettesCategories.size();
		for (WDChartSeries serie : m_listeSeries)
		{
			nNbCategories = Math.max(nNbCategories, serie.getNbValeurs());
		}
		return nNbCategories;
	}

	/**
	 * Minimum and maximum of an axis: those of grOrigine, else those of the values of its series.
	 */
	protected double[] getBornes(int nAxe)
	{
		double dMinimum = m_tabMinimum[nAxe];
		double dMaximum = m_tabMaximum[nAxe];
		if (Double.isNaN(dMinimum))
		{
			dMinimum = Double.POSITIVE_INFINITY;
			dMaximum = Double.NEGATIVE_INFINITY;
			for (WDChartSeries serie : m_listeSeries)
			{
				// The axis test is part of the loop condition, so series on the other axis
				// (primary versus secondary) are skipped entirely.
				for (int i = 1; serie.isAxeSecondaire() == (nAxe == AXE_SECONDAIRE) && i <= serie.getNbValeurs(); i++)
				{
					if (!Double.isNaN(serie.getValeur(i)))
					{
						dMinimum = Math.min(dMinimum, serie.getValeur(i));
						dMaximum = Math.max(dMaximum, serie.getValeur(i));
					}
				}
			}
			// No usable value leaves the minimum at +infinity, above the maximum, so the range
			// becomes 0 to 1.
			if (dMinimum > dMaximum)
			{
				dMinimum = 0;
				dMaximum = 1;
			}
		}
		// Keeps the range wide enough to divide by, e.g. values 3 and 7 give {3, 7}, while values
		// all equal to 5 give {5, 6}.
		return new double[] {dMinimum, (dMaximum > dMinimum) ? dMaximum : dMinimum + 1};
	}

	/**
	 * Values of the graduations between dMinimum and dMaximum, multiples of dPas (without a step:
	 * the two ends). On fLongueur pixels, a step whose graduations would be closer than fEcartMin is
	 * widened 2, 5, 10, 20... times.
	 */
	protected static List<Double> getGraduations(double dMinimum, double dMaximum, double dPas, float fLongueur, float fEcartMin)
	{
		List<Double> listeGraduations = new ArrayList<Double>();
		if (dPas <= 0)
		{
			listeGraduations.add(dMinimum);
			listeGraduations.add(dMaximum);
			return listeGraduations;
		}
		double dPixelsParUnite = fLongueur / (dMaximum - dMinimum);
		double dPasAffiche = dPas;
		// Multipliers run 2, 5, 10, 20, 50, 100... of the step. For example, from 0 to 100 with
		// step 10 on 200 px and a gap of 30: 10 units take 20 px, so the step becomes 20 (40 px).
		// A length of 0 or less skips this widening, since it could never end.
		for (int i = 0; dPixelsParUnite > 0 && dPasAffiche * dPixelsParUnite < fEcartMin; i++)
		{
			dPasAffiche = dPas * new double[] {2, 5, 10}[i % 3] * Math.pow(10, i / 3);
		}
		// The 1e-9 tolerance keeps end values that division makes slightly off their multiple; in
		// the example k runs 0 to 5, giving 0, 20 … 100.
		for (long k = (long) Math.ceil(dMinimum / dPasAffiche - 1e-9); k * dPasAffiche <= dMaximum + 1e-9; k++)
		{
			listeGraduations.add(k * dPasAffiche);
		}
		return listeGraduations;
	}

	protected static String formater(double dValeur)
	{
		// Rounds to at most two decimals without trailing zeros or exponent, e.g. 100.0 gives
		// "100" and 1/3 gives "0.33"; NaN or an infinity makes BigDecimal throw
		// NumberFormatException.
		return new BigDecimal(dValeur).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	private float versX(double dCategorie, int nNbCategories)
	{
		// With 5 categories from x 40 to 440, category 3 lies at 40 + 2 × 400 / 4 = 240; with a
		// single category the divisor 1 puts it at m_fXPremiere.
		return m_fXPremiere + (float) ((dCategorie - 1) * (m_fXDerniere - m_fXPremiere) / Math.max(1, nNbCategories - 1));
	}

	private static float versY(double dValeur, double[] tabBornes, float fHaut, float fBas)
	{
		// The lower bound maps to fBas and the upper bound to fHaut, since y grows downward; e.g.
		// bounds {0, 100}, fHaut 10, fBas 210: value 50 gives 110.
		return fBas - (float) ((dValeur - tabBornes[0]) / (tabBornes[1] - tabBornes[0]) * (fBas - fHaut));
	}

	private int getCategorie(float fX)
	{
		int nNbCategories = getNbCategories();
		// With 0 or 1 category, the count itself is returned, so an empty chart gives 0 (no
		// tooltip).
		if (nNbCategories <= 1)
		{
			return nNbCategories;
		}
		// Inverts versX, rounding to the nearest category; in the versX example x 190 gives 1 +
		// round(1.5) = 3, then the result is clamped to 1..count.
		int nCategorie = 1 + Math.round((fX - m_fXPremiere) / (m_fXDerniere - m_fXPremiere) * (nNbCategories - 1));
		return Math.max(1, Math.min(nNbCategories, nCategorie));
	}

	private String getEtiquetteCategorie(int nCategorie)
	{
		// Categories beyond the labels show their number.
		return (nCategorie <= m_listeEtiquettesCategories.size()) ? m_listeEtiquettesCategories.get(nCategorie - 1) : String.valueOf(nCategorie);
	}

	/**
	 * Text of the tooltip from its format: the markers %CATEGORIE%, %VALEUR%, %SERIE% replaced; a
	 * part in brackets is left out when a marker in it has no text.
	 */
	protected static String formaterBulle(String strFormat, String strCategorie, String strValeur, String strSerie)
	{
		// Matches innermost brackets without nesting. For example, "[%SERIE% : ]%VALEUR%" gives
		// "12" with no series name and "S1 : 12" with "S1"; the brackets themselves are always
		// dropped.
		Matcher partie = Pattern.compile("\\[([^\\[\\]]*)\\]").matcher(strFormat);
		StringBuffer sTexte = new StringBuffer();
		while (partie.find())
		{
			String strPartie = partie.group(1);
			boolean bVide = (strPartie.contains("%CATEGORIE%") && strCategorie.isEmpty()) || (strPartie.contains("%VALEUR%") && strValeur.isEmpty()) || (strPartie.contains("%SERIE%") && strSerie.isEmpty());
			// quoteReplacement keeps a $ or \ in the part from being read as a group reference.
			partie.appendReplacement(sTexte, Matcher.quoteReplacement(bVide ? "" : strPartie));
		}
		partie.appendTail(sTexte);
		// Markers outside brackets are replaced too, by empty text if they have none.
		return sTexte.toString().replace("%CATEGORIE%", strCategorie).replace("%VALEUR%", strValeur).replace("%SERIE%", strSerie);
	}

	/**
	 * Draws the chart on nLargeur x nHauteur pixels: grid and graduations of the axes, the series as
	 * lines (a category without a value breaks the line), the legend below, the tooltip.
	 */
	protected void dessiner(Canvas canvas, int nLargeur, int nHauteur)
	{
		float fMarge = MARGE * m_fEchelle;
		Paint texte = new Paint(Paint.ANTI_ALIAS_FLAG);
		texte.setTextSize(TAILLE_TEXTE * m_fEchelle);
		texte.setColor(versCouleurAndroid(COULEUR_TEXTE));
		Paint trait = new Paint(Paint.ANTI_ALIAS_FLAG);
		trait.setStyle(Paint.Style.STROKE);
		// The vertical layout is counted in lines of this height.
		float fLigne = texte.getFontSpacing();
		int nNbCategories = getNbCategories();
		boolean bSecondaire = false;
		for (WDChartSeries serie : m_listeSeries)
		{
			bSecondaire |= serie.isAxeSecondaire();
		}
		boolean bLegende = (m_tabParamLegende != null) && m_tabParamLegende[0];

		// Height: half a line above, the category labels and the legend below.
		float fHaut = fLigne / 2;
		// For example, nHauteur 300 and a line of 20 with category labels and legend give fBas =
		// 300 − 10 − 20 − 20 = 250.
		float fBas = nHauteur - fLigne / 2 - (m_tabAxeVisible[AXE_CATEGORIES] ? fLigne : 0) - (bLegende ? fLigne : 0);
		double[] tabBornes = getBornes(AXE_VALEURS);
		double[] tabBornesSecondaires = getBornes(AXE_SECONDAIRE);
		// Value graduations stay at least one and a half lines apart.
		List<Double> listeGraduations = getGraduations(tabBornes[0], tabBornes[1], m_tabGraduation[AXE_VALEURS], fBas - fHaut, 1.5f * fLigne);
		List<Double> listeGraduationsSecondaires = bSecondaire ? getGraduations(tabBornesSecondaires[0], tabBornesSecondaires[1], m_tabGraduation[AXE_SECONDAIRE], fBas - fHaut, 1.5f * fLigne) : new ArrayList<Double>();

		// Width: the value labels on the left, those of the secondary axis on the right.
		float fLargeurValeurs = 0;
		float fLargeurSecondaires = 0;
		for (double dValeur : listeGraduations)
		{
			fLargeurValeurs = Math.max(fLargeurValeurs, texte.measureText(formater(dValeur)));
		}
		for (double dValeur : listeGraduationsSecondaires)
		{
			fLargeurSecondaires = Math.max(fLargeurSecondaires, texte.measureText(formater(dValeur)));
		}
		// The plot starts after the margin, the widest value label and another margin, or after
		// one margin when the value axis is hidden.
		m_fXPremiere = fMarge + (m_tabAxeVisible[AXE_VALEURS] ? fLargeurValeurs + fMarge : 0);
		m_fXDerniere = nLargeur - fMarge - ((bSecondaire && m_tabAxeVisible[AXE_SECONDAIRE]) ? fLargeurSecondaires + fMarge : 0);

		trait.setColor(versCouleurAndroid(COULEUR_GRILLE));
		trait.setStrokeWidth(1);
		for (double dValeur : listeGraduations)
		{
			float fY = versY(dValeur, tabBornes, fHaut, fBas);
			canvas.drawLine(m_fXPremiere, fY, m_fXDerniere, fY, trait);
			if (m_tabAxeVisible[AXE_VALEURS])
			{
				texte.setTextAlign(Paint.Align.RIGHT);
				// Labels are right-aligned against the plot and lowered a third of a line to sit
				// centred on their grid line.
				canvas.drawText(formater(dValeur), m_fXPremiere - fMarge, fY + fLigne / 3, texte);
			}
		}
		// The secondary axis gets labels but no grid lines of its own.
		for (double dValeur : listeGraduationsSecondaires)
		{
			if (m_tabAxeVisible[AXE_SECONDAIRE])
			{
				texte.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(formater(dValeur), m_fXDerniere + fMarge, versY(dValeur, tabBornesSecondaires, fHaut, fBas) + fLigne / 3, texte);
			}
		}

		// Categories: graduations counted from the first one.
		if (nNbCategories > 0)
		{
			// The default step of categories minus one marks only the first and last category.
			double dPas = (m_tabGraduation[AXE_CATEGORIES] > 0) ? m_tabGraduation[AXE_CATEGORIES] : Math.max(1, nNbCategories - 1);
			float fLargeurEtiquettes = 0;
			// Label widths are sampled at the requested step to choose the minimum gap between
			// category graduations.
			for (int i = 1; i <= nNbCategories; i += Math.max(1, (int) dPas))
			{
				fLargeurEtiquettes = Math.max(fLargeurEtiquettes, texte.measureText(getEtiquetteCategorie(i)));
			}
			texte.setTextAlign(Paint.Align.LEFT);
			// Graduations are computed from 0 and shifted by 1. For 10 categories, step 1, 400 px
			// and labels 54 px apart: one category takes about 44 px, so the step widens to 2 and
			// categories 1, 3, 5, 7 and 9 are marked.
			for (double dCategorie : getGraduations(0, nNbCategories - 1, dPas, m_fXDerniere - m_fXPremiere, fLargeurEtiquettes + fMarge))
			{
				float fX = versX(dCategorie + 1, nNbCategories);
				canvas.drawLine(fX, fHaut, fX, fBas, trait);
				if (m_tabAxeVisible[AXE_CATEGORIES])
				{
					String strEtiquette = getEtiquetteCategorie((int) dCategorie + 1);
					float fLargeur = texte.measureText(strEtiquette);
					// Each label is centred on its line but kept inside the view's width.
					canvas.drawText(strEtiquette, Math.max(0, Math.min(nLargeur - fLargeur, fX - fLargeur / 2)), fBas + fLigne, texte);
				}
			}
		}

		trait.setColor(versCouleurAndroid(COULEUR_TEXTE));
		if (m_tabAxeVisible[AXE_VALEURS])
		{
			canvas.drawLine(m_fXPremiere, fHaut, m_fXPremiere, fBas, trait);
		}
		if (m_tabAxeVisible[AXE_CATEGORIES])
		{
			canvas.drawLine(m_fXPremiere, fBas, m_fXDerniere, fBas, trait);
		}
		if (bSecondaire && m_tabAxeVisible[AXE_SECONDAIRE])
		{
			canvas.drawLine(m_fXDerniere, fHaut, m_fXDerniere, fBas, trait);
		}

		// The series, inside the plot.
		Paint point = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.save();
		// Clipping keeps values outside bounds set by setOrigine inside the plot; restore lifts it
		// again before the legend and tooltip.
		canvas.clipRect(m_fXPremiere, fHaut, m_fXDerniere, fBas);
		for (WDChartSeries serie : m_listeSeries)
		{
			double[] tabBornesSerie = serie.isAxeSecondaire() ? tabBornesSecondaires : tabBornes;
			// A colour of −1 uses the default text colour.
			trait.setColor(versCouleurAndroid((serie.getCouleur() != -1) ? serie.getCouleur() : COULEUR_TEXTE));
			trait.setStrokeWidth(serie.getEpaisseur() * m_fEchelle);
			point.setColor(trait.getColor());
			Path chemin = new Path();
			boolean bSuite = false;
			for (int i = 1; i <= serie.getNbValeurs(); i++)
			{
				double dValeur = serie.getValeur(i);
				if (Double.isNaN(dValeur))
				{
					// A missing value breaks the line, so the next point starts a new subpath with
					// moveTo.
					bSuite = false;
					continue;
				}
				float fX = versX(i, nNbCategories);
				float fY = versY(dValeur, tabBornesSerie, fHaut, fBas);
				if (bSuite)
				{
					chemin.lineTo(fX, fY);
				}
				else
				{
					chemin.moveTo(fX, fY);
				}
				bSuite = true;
				// A point size of 0 draws no marker, so an isolated value between gaps is visible
				// only through its marker.
				if (serie.getTaillePoint(i) > 0)
				{
					canvas.drawCircle(fX, fY, serie.getTaillePoint(i) * m_fEchelle, point);
				}
			}
			canvas.drawPath(chemin, trait);
		}
		canvas.restore();

		// Legend: a stroke of each series' colour, then its caption.
		if (bLegende)
		{
			float fX = m_fXPremiere;
			float fY = nHauteur - fLigne / 2;
			texte.setTextAlign(Paint.Align.LEFT);
			for (WDChartSeries serie : m_listeSeries)
			{
				// Series without a caption are left out of the legend.
				if (serie.getLibelle().isEmpty())
				{
					continue;
				}
				trait.setColor(versCouleurAndroid((serie.getCouleur() != -1) ? serie.getCouleur() : COULEUR_TEXTE));
				// A thickness of at least 1 keeps the legend stroke visible for series drawn with
				// thickness 0.
				trait.setStrokeWidth(Math.max(1, serie.getEpaisseur()) * m_fEchelle);
				canvas.drawLine(fX, fY - fLigne / 3, fX + 3 * fMarge, fY - fLigne / 3, trait);
				canvas.drawText(serie.getLibelle(), fX + 4 * fMarge, fY, texte);
				// Legend items go left to right on one line, with no wrapping at nLargeur.
				fX += 6 * fMarge + texte.measureText(serie.getLibelle());
			}
		}

		// Tooltip of the touched category: its label, then each series' value there.
		if (m_nCategorieBulle > 0 && m_nCategorieBulle <= nNbCategories)
		{
			float fX = versX(m_nCategorieBulle, nNbCategories);
			trait.setColor(versCouleurAndroid(COULEUR_GRILLE));
			trait.setStrokeWidth(m_fEchelle);
			canvas.drawLine(fX, fHaut, fX, fBas, trait);
			List<String> listeLignes = new ArrayList<String>();
			// The default formats "[%CATEGORIE%]" and "[%VALEUR%]" show only the bare text.
			String strFormatCategorie = m_mapParamBulle.containsKey(BULLE_CATEGORIE) ? m_mapParamBulle.get(BULLE_CATEGORIE) : "[%CATEGORIE%]";
			String strFormatValeur = m_mapParamBulle.containsKey(BULLE_VALEUR) ? m_mapParamBulle.get(BULLE_VALEUR) : "[%VALEUR%]";
			// The first line passes empty value and series texts, so bracketed parts that use them
			// are dropped.
			listeLignes.add(formaterBulle(strFormatCategorie, getEtiquetteCategorie(m_nCategorieBulle), "", ""));
			for (WDChartSeries serie : m_listeSeries)
			{
				if (!Double.isNaN(serie.getValeur(m_nCategorieBulle)))
				{
					listeLignes.add(formaterBulle(strFormatValeur, getEtiquetteCategorie(m_nCategorieBulle), formater(serie.getValeur(m_nCategorieBulle)), serie.getLibelle()));
				}
			}
			float fLargeurBulle = 0;
			for (String strLigne : listeLignes)
			{
				fLargeurBulle = Math.max(fLargeurBulle, texte.measureText(strLigne) + 2 * fMarge);
			}
			// The box goes to the right of the line in the left half of the view, else to its
			// left.
			float fXBulle = (fX < nLargeur / 2f) ? fX + fMarge : fX - fMarge - fLargeurBulle;
			Paint fond = new Paint();
			fond.setColor(0xFFFFFFFF);
			canvas.drawRect(fXBulle, fHaut, fXBulle + fLargeurBulle, fHaut + listeLignes.size() * fLigne + fMarge, fond);
			// The box is filled white first, then outlined with the grid-coloured stroke.
			canvas.drawRect(fXBulle, fHaut, fXBulle + fLargeurBulle, fHaut + listeLignes.size() * fLigne + fMarge, trait);
			for (int i = 0; i < listeLignes.size(); i++)
			{
				canvas.drawText(listeLignes.get(i), fXBulle + fMarge, fHaut + (i + 1) * fLigne, texte);
			}
		}
	}
}
