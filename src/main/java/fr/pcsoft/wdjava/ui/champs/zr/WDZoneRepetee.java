package fr.pcsoft.wdjava.ui.champs.zr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Looper: a list whose rows are built from its template controls (ajouterChamp). Each row keeps a
 * value for each attribute (ajouterAttributZR, creerAttributAuto); a tap on a row runs
 * selectionLigne.
 */
public class WDZoneRepetee extends WDChamp
{
	protected Map<String, WDChamp> m_mapChamps = new LinkedHashMap<String, WDChamp>();
	protected List<WDAttributZR> m_listeAttributs = new ArrayList<WDAttributZR>();
	protected List<WDRuptureZR> m_listeRuptures = new ArrayList<WDRuptureZR>();
	protected List<WDLigneZR> m_listeLignes = new ArrayList<WDLigneZR>();
	protected int m_nLigneSelectionnee = -1;
	protected boolean m_bEcouteurSelection = false;
	protected int[] m_tabRectCompPrincipal = null;
	protected int[] m_tabParamAffichage = null;
	protected int[] m_tabModeAscenseur = null;
	protected int m_nModeSelection = 0;
	protected boolean m_bSaisieEnCascade = false;
	protected boolean m_bEnregistrementSortieLigne = false;
	protected boolean m_bBtnEnrouleDeroule = false;
	protected boolean m_bScrollRapide = false;
	protected String m_strImageScrollRapide = null;
	protected int m_nDeplacementParDnd = 0;
	protected boolean m_bRecyclageChamp = false;
	protected boolean m_bDessinerLigneVide = false;
	protected String m_strImagePlusMoins = "";
	protected String m_strPullToRefresh = "";
	protected int m_nCouleurPullToRefresh = -1;
	protected int[] m_tabCouleurCellule = null;
	protected boolean m_bSeparateurVerticaux = false;
	protected int m_nCouleurSeparateurVerticaux = -1;
	protected int m_nSeparateurHorizontaux = 0;
	protected int m_nCouleurSeparateurHorizontaux = -1;
	protected int m_nSwipe = 0;
	protected String m_strSwipeGauche = "";
	protected boolean[] m_tabSwipeGauche = null;
	protected String m_strSwipeDroite = "";
	protected boolean[] m_tabSwipeDroite = null;
	protected LinearLayout m_conteneurLignes = null;

	public WDZoneRepetee()
	{
		super();
	}

	/**
	 * Event "Sélection d'une ligne": the generated classes override it with their code.
	 */
	public void selectionLigne()
	{
	}

	/**
	 * Event "Pull to refresh": the generated classes override it with their code.
	 */
	public WDObjet raffraichissementPTR()
	{
		return new WDVoid("raffraichissementPTR");
	}

	/**
	 * A tap on a row will select it and run selectionLigne.
	 */
	public void activerEcouteurSelection()
	{
		m_bEcouteurSelection = true;
	}

	@Override
	protected void declencherTraitement(int nTraitement)
	{
		if (nTraitement == TRT_SELECTION_LIGNE)
		{
			selectionLigne();
		}
	}

	/**
	 * A ScrollView holding a vertical LinearLayout, whose children are the rows; that LinearLayout
	 * carries the name of the looper.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		ScrollView defilement = new ScrollView(contexte);
		m_conteneurLignes = new LinearLayout(contexte);
		m_conteneurLignes.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(m_conteneurLignes, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return defilement;
	}

	@Override
	public View construireVue()
	{
		View vue = super.construireVue();
		if (vue != null)
		{
			vue.setTag(null);
			m_conteneurLignes.setTag(m_strNom);
		}
		return vue;
	}

	/**
	 * The view of a row: a view of each control of the row template, at its place in the row. A tap
	 * on the row selects it and runs selectionLigne; a tap on a control of the row makes the row
	 * the current one and runs the control's click.
	 */
	private View creerVueLigne(final WDLigneZR ligne)
	{
		FrameLayout vueLigne = new FrameLayout(m_conteneurLignes.getContext());
		vueLigne.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, versPixels(getHauteurLigne())));
		for (final WDChamp champ : m_mapChamps.values())
		{
			View vue = champ.construireVue();
			if (vue == null)
			{
				continue;
			}
			if (vue.hasOnClickListeners())
			{
				vue.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						selectionner(m_listeLignes.indexOf(ligne) + 1);
						champ.executerTraitement(TRT_CLIC);
					}
				});
			}
			vueLigne.addView(vue);
		}
		vueLigne.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				selectionner(m_listeLignes.indexOf(ligne) + 1);
				executerTraitement(TRT_SELECTION_LIGNE);
			}
		});
		return vueLigne;
	}

	private void selectionner(int nLigne)
	{
		m_nLigneSelectionnee = nLigne;
		for (int i = 0; i < m_listeLignes.size(); i++)
		{
			View vueLigne = m_listeLignes.get(i).getVue();
			if (vueLigne != null)
			{
				vueLigne.setSelected(i + 1 == nLigne);
			}
		}
	}

	protected int getHauteurLigne()
	{
		return (m_tabParamAffichage != null) ? m_tabParamAffichage[4] : m_nHauteur;
	}

	/**
	 * The row of the given number (from 1).
	 */
	@Override
	public WDObjet get(int nIndice)
	{
		if (nIndice < 1 || nIndice > m_listeLignes.size())
			throw new WDException("La ligne " + nIndice + " n'existe pas dans " + getNom());
		return m_listeLignes.get(nIndice - 1);
	}

	/**
	 * The value of a looper is the number of its selected row (-1: none).
	 */
	@Override
	public WDObjet getValeur()
	{
		return new WDEntier4(m_nLigneSelectionnee);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		selectionner(valeur.getInt());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
			return new WDEntier4(m_listeLignes.size());
		if (propriete == EWDPropriete.PROP_HAUTEURLIGNE)
			return new WDEntier4(getHauteurLigne());
		return super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_HAUTEURLIGNE)
		{
			if (m_tabParamAffichage == null)
				m_tabParamAffichage = new int[] {0, 0, 1, m_nLargeur, 0};
			m_tabParamAffichage[4] = valeur.getInt();
			for (WDLigneZR ligne : m_listeLignes)
			{
				if (ligne.getVue() != null)
				{
					ligne.getVue().getLayoutParams().height = versPixels(getHauteurLigne());
					ligne.getVue().requestLayout();
				}
			}
			return;
		}
		super.setProp(propriete, valeur);
	}

	/**
	 * Adds a row at the end; the values go to the attributes in their order.
	 * @return the number of the new row.
	 */
	public int ajouterLigne(WDObjet[] tabValeurs)
	{
		WDLigneZR ligne = new WDLigneZR(this);
		m_listeLignes.add(ligne);
		if (m_conteneurLignes != null)
		{
			ligne.setVue(creerVueLigne(ligne));
			m_conteneurLignes.addView(ligne.getVue());
		}
		for (int i = 0; i < tabValeurs.length && i < m_listeAttributs.size(); i++)
			ligne.get(m_listeAttributs.get(i).getNom()).setValeur(tabValeurs[i]);
		return m_listeLignes.size();
	}

	public void supprimerTout()
	{
		m_listeLignes.clear();
		m_nLigneSelectionnee = -1;
		if (m_conteneurLignes != null)
		{
			m_conteneurLignes.removeAllViews();
		}
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		m_listeAttributs.add(attribut);
	}

	/**
	 * Adds a control of the row template.
	 */
	public void ajouterChamp(String strNom, WDChamp champ)
	{
		m_mapChamps.put(strNom, champ);
	}

	public void ajouterRupture(WDRuptureZR rupture)
	{
		m_listeRuptures.add(rupture);
	}

	/**
	 * Each control of the row template without an attribute of its own name gets one: its value in
	 * the row.
	 */
	public void creerAttributAuto()
	{
		for (Map.Entry<String, WDChamp> entree : m_mapChamps.entrySet())
		{
			if (getAttribut(entree.getKey()) == null)
				m_listeAttributs.add(new WDAttributZR(entree.getKey(), entree.getValue(), EWDPropriete.PROP_VALEUR));
		}
	}

	protected WDAttributZR getAttribut(String strNom)
	{
		for (WDAttributZR attribut : m_listeAttributs)
		{
			if (normaliserNom(attribut.getNom()).equals(normaliserNom(strNom)))
				return attribut;
		}
		return null;
	}

	protected WDChamp getChamp(String strNom)
	{
		for (Map.Entry<String, WDChamp> entree : m_mapChamps.entrySet())
		{
			if (normaliserNom(entree.getKey()).equals(normaliserNom(strNom)))
				return entree.getValue();
		}
		return null;
	}

	public void setRectCompPrincipal(int nX, int nY, int nLargeur, int nHauteur)
	{
		m_tabRectCompPrincipal = new int[] {nX, nY, nLargeur, nHauteur};
	}

	public void setParamAffichage(int nParam1, int nParam2, int nNbColonnes, int nLargeurLigne, int nHauteurLigne)
	{
		m_tabParamAffichage = new int[] {nParam1, nParam2, nNbColonnes, nLargeurLigne, nHauteurLigne};
	}

	public void setModeAscenseur(int nModeHorizontal, int nModeVertical)
	{
		m_tabModeAscenseur = new int[] {nModeHorizontal, nModeVertical};
	}

	public void setModeSelection(int nMode)
	{
		m_nModeSelection = nMode;
	}

	public void setSaisieEnCascade(boolean bSaisieEnCascade)
	{
		m_bSaisieEnCascade = bSaisieEnCascade;
	}

	public void setEnregistrementSortieLigne(boolean bEnregistrement)
	{
		m_bEnregistrementSortieLigne = bEnregistrement;
	}

	public void setBtnEnrouleDeroule(boolean bBouton)
	{
		m_bBtnEnrouleDeroule = bBouton;
	}

	public void setScrollRapide(boolean bScrollRapide, String strImage)
	{
		m_bScrollRapide = bScrollRapide;
		m_strImageScrollRapide = strImage;
	}

	public void setDeplacementParDnd(int nMode)
	{
		m_nDeplacementParDnd = nMode;
	}

	public void setRecyclageChamp(boolean bRecyclage)
	{
		m_bRecyclageChamp = bRecyclage;
	}

	public void setDessinerLigneVide(boolean bDessiner)
	{
		m_bDessinerLigneVide = bDessiner;
	}

	public void setImagePlusMoins(String strImage)
	{
		m_strImagePlusMoins = strImage;
	}

	public void setPullToRefresh(String strLibelle, int nCouleur)
	{
		m_strPullToRefresh = strLibelle;
		m_nCouleurPullToRefresh = nCouleur;
	}

	public void setCouleurCellule(int nCouleur1, int nCouleur2, int nCouleur3, int nCouleur4, int nCouleur5)
	{
		m_tabCouleurCellule = new int[] {nCouleur1, nCouleur2, nCouleur3, nCouleur4, nCouleur5};
	}

	public void setStyleSeparateurVerticaux(boolean bSeparateur, int nCouleur)
	{
		m_bSeparateurVerticaux = bSeparateur;
		m_nCouleurSeparateurVerticaux = nCouleur;
	}

	public void setStyleSeparateurHorizontaux(int nSeparateur, int nCouleur)
	{
		m_nSeparateurHorizontaux = nSeparateur;
		m_nCouleurSeparateurHorizontaux = nCouleur;
	}

	/**
	 * Swipe of the rows to the left then to the right: an image or caption and two options for each
	 * side.
	 */
	public void setSwipe(int nMode, String strGauche, boolean bGauche1, boolean bGauche2, String strDroite, boolean bDroite1, boolean bDroite2)
	{
		m_nSwipe = nMode;
		m_strSwipeGauche = strGauche;
		m_tabSwipeGauche = new boolean[] {bGauche1, bGauche2};
		m_strSwipeDroite = strDroite;
		m_tabSwipeDroite = new boolean[] {bDroite1, bDroite2};
	}
}
