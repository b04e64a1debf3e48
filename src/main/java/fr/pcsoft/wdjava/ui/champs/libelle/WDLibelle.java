/*
 * Shows a label's text in a TextView. creerVue applies the colours and alignment kept by the
 * setters, which only store fields, so they take effect at the next creerVue. The value read or
 * written is the text of the view, or the caption m_strLibelle when the view is not a TextView.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Label: shows its text in a TextView.
 */
public class WDLibelle extends WDChamp
{
	protected int m_nCadrageHorizontal = 0;
	protected int m_nCadrageVertical = 0;
	protected WDObjet m_masqueSaisie = null;
	protected boolean m_bMiseABlancSiZero = false;
	protected int m_nTypeSaisie = 0;
	/**
	 * -1 means no colour chosen; creerVue applies a colour only when it is 0 or more.
	 */
	protected int m_nCouleurTexte = -1;
	protected int m_nCouleurFondTexte = -1;
	protected WDPolice m_police = null;
	protected int m_nParamTexte1 = 0;
	protected int m_nParamTexte2 = 0;
	protected int m_nCouleurTexteInactif = -1;

	public WDLibelle()
	{
		super();
	}

	/**
	 * A TextView with the text of the label, its colours and its alignment.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		TextView texte = new TextView(contexte);
		texte.setText(m_strLibelle);
		// A negative colour leaves the TextView's default text colour.
		if (m_nCouleurTexte >= 0)
		{
			texte.setTextColor(versCouleurAndroid(m_nCouleurTexte));
		}
		if (m_nCouleurFondTexte >= 0)
		{
			texte.setBackgroundColor(versCouleurAndroid(m_nCouleurFondTexte));
		}
		// Alignment codes: 1 centres, 2 gives right or bottom, and any other value gives left or
		// top. For example, horizontal 2 and vertical 1 give RIGHT | CENTER_VERTICAL.
		int nGraviteH = (m_nCadrageHorizontal == 1) ? Gravity.CENTER_HORIZONTAL : ((m_nCadrageHorizontal == 2) ? Gravity.RIGHT : Gravity.LEFT);
		int nGraviteV = (m_nCadrageVertical == 1) ? Gravity.CENTER_VERTICAL : ((m_nCadrageVertical == 2) ? Gravity.BOTTOM : Gravity.TOP);
		texte.setGravity(nGraviteH | nGraviteV);
		return texte;
	}

	/**
	 * The value of a label is its text.
	 */
	@Override
	protected WDObjet getValeurVue(View vue)
	{
		// Without a TextView, the stored caption stands as the value.
		return new WDChaineA((vue instanceof TextView) ? ((TextView) vue).getText().toString() : m_strLibelle);
	}

	@Override
	protected void setValeurVue(View vue, WDObjet valeur)
	{
		if (vue instanceof TextView)
		{
			((TextView) vue).setText(valeur.getString());
		}
		else
		{
			// With no TextView, the caption is kept instead, so the next creerVue shows the new
			// text.
			m_strLibelle = valeur.getString();
		}
	}

	public void setCadrageHorizontal(int nCadrage)
	{
		m_nCadrageHorizontal = nCadrage;
	}

	public void setCadrageVertical(int nCadrage)
	{
		m_nCadrageVertical = nCadrage;
	}

	public void setEllipse(int nEllipse)
	{
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		m_masqueSaisie = masque;
	}

	public void setMiseABlancSiZero(boolean bMiseABlanc)
	{
		m_bMiseABlancSiZero = bMiseABlanc;
	}

	public void setTypeSaisie(int nTypeSaisie)
	{
		m_nTypeSaisie = nTypeSaisie;
	}

	/**
	 * Style of the text of the label: colour, background colour, font, two layout parameters, colour
	 * when grayed.
	 */
	public void setStyleLibelle(int nCouleur, int nCouleurFond, WDPolice police, int nParam1, int nParam2, int nCouleurInactif)
	{
		m_nCouleurTexte = nCouleur;
		m_nCouleurFondTexte = nCouleurFond;
		m_police = police;
		m_nParamTexte1 = nParam1;
		m_nParamTexte2 = nParam2;
		m_nCouleurTexteInactif = nCouleurInactif;
	}
}
