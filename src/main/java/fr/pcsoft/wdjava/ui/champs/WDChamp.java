package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.font.WDPolice;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

/**
 * Base of every control and of the windows.
 * The generated code builds the object, then its initialiserObjet calls the setters below with the
 * values of the editor, and ends with terminerInitialisation. The Android view of the control is
 * built at init in the layout of its window, at the position and size given here.
 */
public abstract class WDChamp extends WDObjet
{
	protected String m_strNom = "";
	protected String m_strChecksum = "";
	protected String m_strLibelle = "";
	protected int m_nType = 0;
	protected int m_nX = 0;
	protected int m_nY = 0;
	protected int m_nLargeur = 0;
	protected int m_nHauteur = 0;
	protected boolean m_bVisible = true;
	protected int m_nEtat = 0;
	protected int m_nCouleur = -1;
	protected int m_nCouleurFond = -1;
	protected Object m_valeurInitiale = null;
	protected int m_nCouleurLibelle = -1;
	protected int m_nIndexAgencement = 0;
	protected WDFenetre m_fenetre = null;
	protected WDFenetreInterne m_fenetreInterne = null;
	protected View m_vue = null;
	protected WDObjet m_valeur = null;

	/**
	 * Numbers of the events run by executerTraitement (ExécuteTraitement): a tap (button, menu
	 * option), a looper row selection.
	 */
	public static final int TRT_CLIC = 18;
	public static final int TRT_SELECTION_LIGNE = 33;

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	/**
	 * Last step of the init: the control builds its Android view in the layout of its window.
	 */
	public void terminerInitialisation()
	{
		m_vue = construireVue();
	}

	/**
	 * The Android view of the control (null for a control without a view: group, menu option...).
	 */
	public View getVue()
	{
		return m_vue;
	}

	/**
	 * Builds a new view of the control from its description: tagged with its name, at its position
	 * and size in its parent (the layout of the window, a cell, a looper row), scaled to the screen.
	 */
	public View construireVue()
	{
		WDFenetre fenetre = getFenetreVues();
		View vue = (fenetre != null) ? creerVue(fenetre.getContexteVues()) : null;
		if (vue == null)
		{
			return null;
		}
		vue.setTag(m_strNom);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(versPixels(m_nLargeur), versPixels(m_nHauteur));
		params.leftMargin = versPixels(m_nX);
		params.topMargin = versPixels(m_nY);
		vue.setLayoutParams(params);
		vue.setVisibility(m_bVisible ? View.VISIBLE : View.INVISIBLE);
		return vue;
	}

	/**
	 * The view of this kind of control, filled from its description; null when it has none.
	 */
	protected View creerVue(Context contexte)
	{
		return null;
	}

	/**
	 * The window whose context and scale build the views: the control's, or the one being opened
	 * (cells and groups have none of their own).
	 */
	protected WDFenetre getFenetreVues()
	{
		if (m_fenetre == null && m_fenetreInterne != null && m_fenetreInterne != this)
		{
			return ((WDChamp) m_fenetreInterne).getFenetreVues();
		}
		return (m_fenetre != null) ? m_fenetre : WDFenetre.getFenetreEnCreation();
	}

	protected int versPixels(int nUnites)
	{
		WDFenetre fenetre = getFenetreVues();
		return (fenetre != null) ? (int) Math.round(nUnites * fenetre.getEchelle()) : nUnites;
	}

	protected int versUnites(int nPixels)
	{
		WDFenetre fenetre = getFenetreVues();
		return (fenetre != null) ? (int) Math.round(nPixels / fenetre.getEchelle()) : nPixels;
	}

	/**
	 * A WL colour (0xBBGGRR) as an Android colour.
	 */
	public static int versCouleurAndroid(int nCouleur)
	{
		return 0xFF000000 | ((nCouleur & 0xFF) << 16) | (nCouleur & 0xFF00) | ((nCouleur >> 16) & 0xFF);
	}

	/**
	 * Runs the event of the given number (TRT_CLIC, TRT_SELECTION_LIGNE) with this control as
	 * MoiMême and its window as MaFenêtre.
	 */
	public void executerTraitement(int nTraitement)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		contexte.debutAppel(m_strNom, this, m_fenetre);
		try
		{
			declencherTraitement(nTraitement);
		}
		finally
		{
			contexte.finAppel();
		}
	}

	/**
	 * The event code of the given number: the controls that have events override it.
	 */
	protected void declencherTraitement(int nTraitement)
	{
	}

	/**
	 * Listeners of the control: the generated classes override it and turn on the events they handle.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Gives its name to a control that the window builds without an initialiserObjet (a group).
	 */
	public void init(String strNom)
	{
		setNom(strNom);
	}

	/**
	 * Init event of the control (code "Initialisation").
	 */
	public void init()
	{
	}

	/**
	 * Layout (agencement) of the given index: the generated classes override it and set there the
	 * position and size of the control in that layout.
	 */
	public void appliquerAgencement(int nIndexAgencement)
	{
		m_nIndexAgencement = nIndexAgencement;
	}

	/**
	 * The value of the control, read in its view.
	 */
	@Override
	public WDObjet getValeur()
	{
		return getValeurVue(m_vue);
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	/**
	 * Writes the value of the control in its view.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeurVue(m_vue, valeur);
	}

	/**
	 * Reads a property (..Libellé, ..Visible, ..X, ...) in the view of the control.
	 */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return getPropVue(m_vue, propriete);
	}

	/**
	 * Writes a property in the view of the control.
	 */
	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		setPropVue(m_vue, propriete, valeur);
	}

	/**
	 * The value shown by a view of the control; a control whose view shows no value keeps it.
	 */
	protected WDObjet getValeurVue(View vue)
	{
		return (m_valeur != null) ? m_valeur : new WDChaineA("");
	}

	protected void setValeurVue(View vue, WDObjet valeur)
	{
		if (vue == m_vue)
		{
			m_valeur = valeur.getValeur().getClone();
		}
	}

	/**
	 * Reads a property in a view of the control: its own view, or its view in a looper row (null: the
	 * description of the control).
	 */
	public WDObjet getPropVue(View vue, EWDPropriete propriete)
	{
		ViewGroup.LayoutParams params = (vue != null) ? vue.getLayoutParams() : null;
		ViewGroup.MarginLayoutParams marges = (params instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) params : null;
		switch (propriete)
		{
			case PROP_VALEUR:
				return getValeurVue(vue);
			case PROP_LIBELLE:
				return new WDChaineA((vue instanceof TextView) ? ((TextView) vue).getText().toString() : m_strLibelle);
			case PROP_NOM:
				return new WDChaineA(m_strNom);
			case PROP_VISIBLE:
				return new WDBooleen((vue != null) ? vue.getVisibility() == View.VISIBLE : m_bVisible);
			case PROP_X:
				return new WDEntier4((marges != null) ? versUnites(marges.leftMargin) : m_nX);
			case PROP_Y:
				return new WDEntier4((marges != null) ? versUnites(marges.topMargin) : m_nY);
			case PROP_YINITIAL:
				return new WDEntier4(m_nY);
			case PROP_LARGEUR:
				return new WDEntier4((params != null && params.width >= 0) ? versUnites(params.width) : m_nLargeur);
			case PROP_HAUTEUR:
				return new WDEntier4((params != null && params.height >= 0) ? versUnites(params.height) : m_nHauteur);
			case PROP_COULEUR:
				int nCouleur = (vue instanceof TextView) ? ((TextView) vue).getCurrentTextColor() : versCouleurAndroid(m_nCouleur);
				return new WDEntier4(((nCouleur & 0xFF) << 16) | (nCouleur & 0xFF00) | ((nCouleur >> 16) & 0xFF));
			default:
				return super.getProp(propriete);
		}
	}

	/**
	 * Writes a property in a view of the control (null: in the description of the control).
	 */
	public void setPropVue(View vue, EWDPropriete propriete, WDObjet valeur)
	{
		ViewGroup.LayoutParams params = (vue != null) ? vue.getLayoutParams() : null;
		ViewGroup.MarginLayoutParams marges = (params instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) params : null;
		switch (propriete)
		{
			case PROP_VALEUR:
				setValeurVue(vue, valeur);
				return;
			case PROP_LIBELLE:
				if (vue instanceof TextView)
				{
					((TextView) vue).setText(valeur.getString());
				}
				else
				{
					m_strLibelle = valeur.getString();
				}
				return;
			case PROP_VISIBLE:
				if (vue != null)
				{
					vue.setVisibility(valeur.getBoolean() ? View.VISIBLE : View.INVISIBLE);
				}
				else
				{
					m_bVisible = valeur.getBoolean();
				}
				return;
			case PROP_X:
			case PROP_Y:
				if (marges != null)
				{
					if (propriete == EWDPropriete.PROP_X)
					{
						marges.leftMargin = versPixels(valeur.getInt());
					}
					else
					{
						marges.topMargin = versPixels(valeur.getInt());
					}
					vue.setLayoutParams(marges);
				}
				else if (propriete == EWDPropriete.PROP_X)
				{
					m_nX = valeur.getInt();
				}
				else
				{
					m_nY = valeur.getInt();
				}
				return;
			case PROP_LARGEUR:
			case PROP_HAUTEUR:
				if (params != null)
				{
					if (propriete == EWDPropriete.PROP_LARGEUR)
					{
						params.width = versPixels(valeur.getInt());
					}
					else
					{
						params.height = versPixels(valeur.getInt());
					}
					vue.setLayoutParams(params);
				}
				else if (propriete == EWDPropriete.PROP_LARGEUR)
				{
					m_nLargeur = valeur.getInt();
				}
				else
				{
					m_nHauteur = valeur.getInt();
				}
				return;
			case PROP_COULEUR:
				if (vue instanceof TextView)
				{
					((TextView) vue).setTextColor(versCouleurAndroid(valeur.getInt()));
				}
				else
				{
					m_nCouleur = valeur.getInt();
				}
				return;
			case PROP_COULEURFOND:
				if (vue != null)
				{
					vue.setBackgroundColor(versCouleurAndroid(valeur.getInt()));
				}
				else
				{
					m_nCouleurFond = valeur.getInt();
				}
				return;
			default:
				super.setProp(propriete, valeur);
		}
	}

	public WDPolice creerPolice_GEN(String strNom, double dTaille, int nStyle)
	{
		return new WDPolice(strNom, dTaille, nStyle);
	}

	public void setFenetre(WDFenetre fenetre)
	{
		m_fenetre = fenetre;
	}

	public void setFenetreInterne(WDFenetreInterne fenetreInterne)
	{
		m_fenetreInterne = fenetreInterne;
	}

	public void setGroupe(WDGroupe groupe)
	{
		groupe.ajouterChamp(this);
	}

	public void setNom(String strNom)
	{
		m_strNom = strNom;
	}

	public String getNom()
	{
		return m_strNom;
	}

	public String getName()
	{
		return getNom();
	}

	/**
	 * Un champ est libéré avec la fenêtre interne qui le contient (une fenêtre reste construite).
	 */
	public boolean isReleased()
	{
		return m_fenetreInterne != null && m_fenetreInterne != this && m_fenetreInterne.isReleased();
	}

	/**
	 * La fenêtre qui contient le champ.
	 */
	public WDFenetre getFenetreMere()
	{
		return m_fenetre;
	}

	/**
	 * Le premier conteneur du champ de la classe donnée : sa fenêtre interne, puis sa fenêtre ; null si aucun ne l'est.
	 */
	public <T> T getParentOfType(Class<T> classe)
	{
		for (WDChamp conteneur : new WDChamp[] {m_fenetreInterne, m_fenetre})
		{
			if (conteneur != null && conteneur != this && classe.isInstance(conteneur))
			{
				return classe.cast(conteneur);
			}
		}
		return null;
	}

	public void setNote(String strNote, String strNoteRiche)
	{
	}

	public void setQuid(long lQuid)
	{
	}

	public void setChecksum(String strChecksum)
	{
		m_strChecksum = strChecksum;
	}

	public void setBulle(String strBulle)
	{
	}

	public void setLibelle(String strLibelle)
	{
		m_strLibelle = strLibelle;
	}

	public void setType(int nType)
	{
		m_nType = nType;
	}

	public void setPositionInitiale(int nX, int nY)
	{
		m_nX = nX;
		m_nY = nY;
	}

	public void setTailleInitiale(int nLargeur, int nHauteur)
	{
		m_nLargeur = nLargeur;
		m_nHauteur = nHauteur;
	}

	public void setTailleMin(int nLargeur, int nHauteur)
	{
	}

	public void setTailleMax(int nLargeur, int nHauteur)
	{
	}

	public void setVisibleInitial(boolean bVisible)
	{
		m_bVisible = bVisible;
	}

	public void setEtatInitial(int nEtat)
	{
		m_nEtat = nEtat;
	}

	public void setCouleur(int nCouleur)
	{
		m_nCouleur = nCouleur;
	}

	public void setCouleurFond(int nCouleurFond)
	{
		m_nCouleurFond = nCouleurFond;
	}

	public void setCouleurTexteAutomatique(int nCouleur)
	{
	}

	public void setCurseurSouris(int nCurseur)
	{
	}

	public void setPlan(int nPlan)
	{
	}

	public void setAltitude(int nAltitude)
	{
	}

	public void setNavigable(boolean bNavigable)
	{
	}

	public void setPersistant(boolean bPersistant)
	{
	}

	public void setPresenceLibelle(boolean bPresence)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setMenuContextuel(WDMenuPrincipal menu)
	{
	}

	public void setNumTab(int nNumTab)
	{
	}

	public void setLettreAppel(int nLettre)
	{
	}

	public void setTauxParallaxe(int nTauxX, int nTauxY)
	{
	}

	public void setAncrageInitial(int nAncrage, int nTauxX, int nTauxY, int nTauxLargeur, int nTauxHauteur, int nOptions)
	{
	}

	public void setCadreExterieur(WDCadre cadre, int nMargeGauche, int nMargeHaut, int nMargeDroite, int nMargeBas)
	{
	}

	public void setValeurInitiale(String strValeur)
	{
		m_valeurInitiale = strValeur;
	}

	/**
	 * Style of the caption of the control: colour, font, background colour, position, colour when
	 * grayed.
	 */
	public void setStyleLibelle(int nCouleur, WDPolice police, int nCouleurFond, int nParam, int nCouleurInactif)
	{
		m_nCouleurLibelle = nCouleur;
	}

	/**
	 * Réapplique la couleur du style du libellé (s'il en donne une) au texte de la vue quand ce texte
	 * est le libellé du champ (pas une saisie).
	 */
	public void updateLabelTextColor()
	{
		if (m_nCouleurLibelle >= 0 && m_vue instanceof TextView && !(m_vue instanceof android.widget.EditText))
		{
			((TextView) m_vue).setTextColor(versCouleurAndroid(m_nCouleurLibelle));
		}
	}

	public void setTransparence(int nTransparence)
	{
	}

	public void setSymetrie(int nSymetrie)
	{
	}
}
