package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.utils.DimensionUtils;

/**
 * Font of a control: name, size (negative: in points) and style.
 */
public class WDPolice
{
	protected String m_strNom = "";
	protected double m_dTaille = 0.0;
	protected int m_nStyle = 0;

	public WDPolice(String strNom, double dTaille, int nStyle)
	{
		m_strNom = strNom;
		m_dTaille = dTaille;
		m_nStyle = nStyle;
	}

	/**
	 * Police Android : le nom, gras (style 1) et italique (style 2).
	 */
	private Typeface getTypeface()
	{
		return Typeface.create(m_strNom, ((m_nStyle & 1) != 0 ? Typeface.BOLD : 0) | ((m_nStyle & 2) != 0 ? Typeface.ITALIC : 0));
	}

	/**
	 * Unité de la taille : en points si elle est négative, sinon en pixels.
	 */
	private int getUnite()
	{
		return m_dTaille < 0 ? TypedValue.COMPLEX_UNIT_PT : TypedValue.COMPLEX_UNIT_PX;
	}

	/**
	 * Donne cette police au texte de la vue : nom, style, taille, souligné (style 4) et barré (style 8).
	 */
	public void applyTo(TextView vue)
	{
		vue.setTypeface(getTypeface());
		if (m_dTaille != 0)
			vue.setTextSize(getUnite(), (float) Math.abs(m_dTaille));
		appliquerTrait(vue.getPaint());
	}

	/**
	 * Donne cette police au pinceau : nom, style, taille, souligné (style 4) et barré (style 8).
	 */
	public void applyTo(Paint paint)
	{
		paint.setTypeface(getTypeface());
		if (m_dTaille != 0)
			paint.setTextSize(DimensionUtils.convert((float) Math.abs(m_dTaille), getUnite()));
		appliquerTrait(paint);
	}

	private void appliquerTrait(Paint paint)
	{
		paint.setUnderlineText((m_nStyle & 4) != 0);
		paint.setStrikeThruText((m_nStyle & 8) != 0);
	}
}
