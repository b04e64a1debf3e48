/*
 * Lets the user type the control's value in a single-line EditText. creerVue fills it with the
 * initial value and applies the text colour and alignment stored by the setters, which take effect
 * only at the next creerVue. The value read and written is the typed text. The caption
 * (PROP_LIBELLE) is kept apart in m_strLibelle rather than being that text.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Edit control: the user types its value in an EditText.
 */
public class WDChampSaisie extends WDChamp
{
	protected int m_nCadrageHorizontal = 0;
	protected int m_nCadrageVertical = 0;
	protected WDObjet m_masqueSaisie = null;
	protected boolean m_bMiseABlancSiZero = false;
	protected int m_nTypeSaisie = 0;
	/**
	 * -1 means no colour chosen; creerVue sets the text colour only when it is 0 or more.
	 */
	protected int m_nCouleurTexte = -1;
	protected int m_nCouleurFondTexte = -1;
	protected WDPolice m_police = null;
	protected int m_nParamTexte1 = 0;
	protected int m_nParamTexte2 = 0;
	protected int m_nCouleurTexteInactif = -1;

	public WDChampSaisie()
	{
		super();
	}

	/**
	 * An EditText with the initial value, the colours and the alignment of the field.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		EditText texte = new EditText(contexte);
		// Drops the EditText's default padding.
		texte.setPadding(0, 0, 0, 0);
		texte.setSingleLine(true);
		// A null initial value starts the field empty.
		texte.setText(m_valeurInitiale != null ? m_valeurInitiale.toString() : "");
		// A negative colour leaves the EditText's default text colour.
		if (m_nCouleurTexte >= 0)
		{
			texte.setTextColor(versCouleurAndroid(m_nCouleurTexte));
		}
		// Alignment codes: 1 centres, 2 gives right or bottom, anything else left or top. For
		// example, horizontal 0 and vertical 2 give LEFT | BOTTOM.
		int nGraviteH = (m_nCadrageHorizontal == 1) ? Gravity.CENTER_HORIZONTAL : ((m_nCadrageHorizontal == 2) ? Gravity.RIGHT : Gravity.LEFT);
		int nGraviteV = (m_nCadrageVertical == 1) ? Gravity.CENTER_VERTICAL : ((m_nCadrageVertical == 2) ? Gravity.BOTTOM : Gravity.TOP);
		texte.setGravity(nGraviteH | nGraviteV);
		return texte;
	}

	/**
	 * The value of an edit field is the text typed.
	 */
	@Override
	protected WDObjet getValeurVue(View vue)
	{
		// When the view is not an EditText, the value comes from WDChamp's handling.
		return (vue instanceof EditText) ? new WDChaineA(((EditText) vue).getText().toString()) : super.getValeurVue(vue);
	}

	@Override
	protected void setValeurVue(View vue, WDObjet valeur)
	{
		if (vue instanceof EditText)
		{
			((EditText) vue).setText(valeur.getString());
		}
		else
		{
			// Views other than an EditText are left to WDChamp.
			super.setValeurVue(vue, valeur);
		}
	}

	/**
	 * The caption of an edit field is not its text.
	 */
	@Override
	public WDObjet getPropVue(View vue, EWDPropriete propriete)
	{
		// The caption comes from m_strLibelle, so reading PROP_LIBELLE never returns the typed
		// text.
		if (propriete == EWDPropriete.PROP_LIBELLE)
		{
			return new WDChaineA(m_strLibelle);
		}
		return super.getPropVue(vue, propriete);
	}

	@Override
	public void setPropVue(View vue, EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_LIBELLE)
		{
			// Changing the caption leaves the EditText's text untouched; the return keeps WDChamp
			// from handling the caption as well.
			m_strLibelle = valeur.getString();
			return;
		}
		super.setPropVue(vue, propriete, valeur);
	}

	public void setCadrageHorizontal(int nCadrage)
	{
		m_nCadrageHorizontal = nCadrage;
	}

	public void setCadrageVertical(int nCadrage)
	{
		m_nCadrageVertical = nCadrage;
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
	 * Style of the text typed: colour, background colour, font, two layout parameters, colour when
	 * grayed.
	 */
	public void setStyleLibelle(int nCouleur, int nCouleurFond, WDPolice police, int nParam1, int nParam2, int nCouleurInactif)
	{
		// Only stored here; the values are read when creerVue builds the view.
		m_nCouleurTexte = nCouleur;
		m_nCouleurFondTexte = nCouleurFond;
		m_police = police;
		m_nParamTexte1 = nParam1;
		m_nParamTexte2 = nParam2;
		m_nCouleurTexteInactif = nCouleurInactif;
	}
}
