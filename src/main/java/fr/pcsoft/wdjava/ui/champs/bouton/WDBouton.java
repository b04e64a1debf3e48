/*
 * Wraps an Android Button whose caption and left-hand image come from fields the setters fill in
 * before the view is built. The border, caption style and colour setters write into three-slot
 * arrays indexed by the ETAT_* states, but creerVue reads only the rest-state colour. A tap calls
 * executerTraitement(TRT_CLIC), and declencherTraitement sends TRT_CLIC to clicSurBoutonGauche.
 * The control's value is its caption, and PROP_IMAGE is handled here while other properties go to
 * WDChamp.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDPolice;

/**
 * Button: a caption and/or an image; a tap runs clicSurBoutonGauche.
 */
public class WDBouton extends WDChamp
{
	/**
	 * Indexes of the per-state arrays below; every array has three slots, one per state.
	 */
	public static final int ETAT_REPOS = 0;
	public static final int ETAT_SURVOL = 1;
	public static final int ETAT_ENFONCE = 2;

	/**
	 * Read only while creerVue builds a view, so activerEcouteurClic must run before the view is
	 * created for a tap to trigger anything.
	 */
	protected boolean m_bEcouteurClic = false;
	protected String m_strImage = "";
	protected int[] m_tabParamImage = null;
	protected String m_strImageFond = "";
	protected WDCadre[] m_tabCadres = new WDCadre[3];
	protected int[] m_tabCouleurLibelle = new int[3];
	protected WDPolice[] m_tabPoliceLibelle = new WDPolice[3];
	protected int[] m_tabParamLibelle = new int[3];
	protected int[] m_tabCouleurLibelleInactif = new int[3];

	public WDBouton()
	{
		super();
	}

	/**
	 * Event "Clic" of the button: the generated classes override it with their code.
	 */
	public void clicSurBoutonGauche()
	{
	}

	@Override
	protected void declencherTraitement(int nTraitement)
	{
		if (nTraitement == TRT_CLIC)
		{
			clicSurBoutonGauche();
		}
	}

	/**
	 * A Button with the caption and the image of the button; a tap runs its click event.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		// Both TextView.setMinWidth/setMinHeight and View.setMinimumWidth/setMinimumHeight are
		// zeroed, because either one alone still enforces a theme minimum; with no padding either,
		// the Button can shrink to the size it is given.
		Button bouton = new Button(contexte);
		bouton.setMinWidth(0);
		bouton.setMinHeight(0);
		bouton.setMinimumWidth(0);
		bouton.setMinimumHeight(0);
		bouton.setPadding(0, 0, 0, 0);
		// Keeps the caption's case as written instead of the theme's upper case.
		bouton.setAllCaps(false);
		bouton.setGravity(Gravity.CENTER);
		bouton.setText(m_strLibelle);
		// A rest colour of 0 or below leaves the Button's default text colour.
		if (m_tabCouleurLibelle[ETAT_REPOS] > 0)
		{
			bouton.setTextColor(versCouleurAndroid(m_tabCouleurLibelle[ETAT_REPOS]));
		}
		afficherImage(bouton, m_strImage);
		if (m_bEcouteurClic)
		{
			bouton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					executerTraitement(TRT_CLIC);
				}
			});
		}
		return bouton;
	}

	private void afficherImage(Button bouton, String strImage)
	{
		// A null or empty name gives id 0, which Android treats as no drawable, so setting an
		// empty image also removes the one shown.
		int nIdImage = (strImage != null && !strImage.isEmpty()) ? Application.getInstance().getProject().getIdFichierAssocie(strImage) : 0;
		bouton.setCompoundDrawablesWithIntrinsicBounds(nIdImage, 0, 0, 0);
	}

	/**
	 * The value of a button is its caption.
	 */
	@Override
	protected WDObjet getValeurVue(View vue)
	{
		// Reading the value returns the caption, and writing it sets the caption.
		return getPropVue(vue, EWDPropriete.PROP_LIBELLE);
	}

	@Override
	protected void setValeurVue(View vue, WDObjet valeur)
	{
		setPropVue(vue, EWDPropriete.PROP_LIBELLE, valeur);
	}

	@Override
	public WDObjet getPropVue(View vue, EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_IMAGE)
		{
			// Returns the stored name and does not read it back from the view.
			return new WDChaineA(m_strImage);
		}
		return super.getPropVue(vue, propriete);
	}

	@Override
	public void setPropVue(View vue, EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_IMAGE)
		{
			// Only a change on the control's own view updates m_strImage, which creerVue and
			// getPropVue read; any Button view still displays the new image.
			if (vue == m_vue)
			{
				m_strImage = valeur.getString();
			}
			if (vue instanceof Button)
			{
				afficherImage((Button) vue, valeur.getString());
			}
			// Returns here so that WDChamp never handles PROP_IMAGE.
			return;
		}
		super.setPropVue(vue, propriete, valeur);
	}

	/**
	 * A tap on the view of the button will run clicSurBoutonGauche.
	 */
	public void activerEcouteurClic()
	{
		m_bEcouteurClic = true;
	}

	public void setBoutonOnOff(boolean bOnOff)
	{
	}

	public void setTypeBouton(int nType)
	{
	}

	public void setTypeActionPredefinie(int nType)
	{
	}

	public void setLibelleHAlign(int nAlign)
	{
	}

	public void setLibelleVAlign(int nAlign)
	{
	}

	public void setImageEtat(int nNbEtats)
	{
	}

	public void setImageFondEtat(int nNbEtats)
	{
	}

	public void setImage(String strImage, int nParam1, int nParam2, int nParam3, String strImage2, String strImage3, String strImage4)
	{
		// Keeps only the first image name and the three numeric parameters.
		m_strImage = strImage;
		m_tabParamImage = new int[] {nParam1, nParam2, nParam3};
	}

	public void setImageFond(String strImage, int nParam1, int nParam2, int nParam3, int nParam4)
	{
		m_strImageFond = strImage;
	}

	public void setImageFond9Images()
	{
	}

	public void setImageFond9Images(int[] tabDecoupe, int nMargeGauche, int nMargeHaut, int nMargeDroite, int nMargeBas)
	{
	}

	public void setCadreRepos(WDCadre cadre)
	{
		m_tabCadres[ETAT_REPOS] = cadre;
	}

	public void setCadreSurvol(WDCadre cadre)
	{
		m_tabCadres[ETAT_SURVOL] = cadre;
	}

	public void setCadreEnfonce(WDCadre cadre)
	{
		m_tabCadres[ETAT_ENFONCE] = cadre;
	}

	public void setStyleLibelleRepos(int nCouleur, WDPolice police, int nParam, int nCouleurInactif)
	{
		setStyleLibelleEtat(ETAT_REPOS, nCouleur, police, nParam, nCouleurInactif);
	}

	public void setStyleLibelleSurvol(int nCouleur, WDPolice police, int nParam, int nCouleurInactif)
	{
		setStyleLibelleEtat(ETAT_SURVOL, nCouleur, police, nParam, nCouleurInactif);
	}

	public void setStyleLibelleEnfonce(int nCouleur, WDPolice police, int nParam, int nCouleurInactif)
	{
		setStyleLibelleEtat(ETAT_ENFONCE, nCouleur, police, nParam, nCouleurInactif);
	}

	/**
	 * nEtat must be one of ETAT_REPOS, ETAT_SURVOL or ETAT_ENFONCE; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void setStyleLibelleEtat(int nEtat, int nCouleur, WDPolice police, int nParam, int nCouleurInactif)
	{
		m_tabCouleurLibelle[nEtat] = nCouleur;
		m_tabPoliceLibelle[nEtat] = police;
		m_tabParamLibelle[nEtat] = nParam;
		m_tabCouleurLibelleInactif[nEtat] = nCouleurInactif;
	}
}
