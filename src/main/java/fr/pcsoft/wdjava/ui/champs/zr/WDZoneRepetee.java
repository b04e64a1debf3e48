package fr.pcsoft.wdjava.ui.champs.zr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.DisplayableListControl;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Looper: a list whose rows are built from its template controls (ajouterChamp). Each row keeps a
 * value for each attribute (ajouterAttributZR, creerAttributAuto); a tap on a row runs
 * selectionLigne. With a break, consecutive rows of the same value of its attribute form a group
 * under one header band, kept sorted on that value; a group can be rolled up to its header. Pulled
 * down from its top, the list runs raffraichissementPTR.
 */
public class WDZoneRepetee extends WDChamp implements DisplayableListControl
{
	protected Map<String, WDChamp> m_mapChamps = new LinkedHashMap<String, WDChamp>();
	protected List<WDAttributZR> m_listeAttributs = new ArrayList<WDAttributZR>();
	protected List<WDRuptureZR> m_listeRuptures = new ArrayList<WDRuptureZR>();
	protected List<WDLigneZR> m_listeLignes = new ArrayList<WDLigneZR>();
	protected int m_nLigneSelectionnee = -1;
	protected int[] m_tabParamAffichage = null;
	protected boolean m_bBtnEnrouleDeroule = false;
	protected boolean[] m_tabSwipeGauche = null;
	protected boolean[] m_tabSwipeDroite = null;
	protected LinearLayout m_conteneurLignes = null;
	protected ScrollView m_defilement = null;
	protected ProgressBar m_indicateurRafraichissement = null;
	protected boolean m_bTriActif = true;

	/**
	 * Number of the event "Pull to refresh" for executerTraitement.
	 */
	public static final int TRT_PULL_TO_REFRESH = 2;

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
	}

	@Override
	protected void declencherTraitement(int nTraitement)
	{
		if (nTraitement == TRT_SELECTION_LIGNE)
		{
			selectionLigne();
		}
		else if (nTraitement == TRT_PULL_TO_REFRESH)
		{
			raffraichissementPTR();
		}
	}

	/**
	 * A ScrollView holding a vertical LinearLayout, whose children are the rows; that LinearLayout
	 * carries the name of the looper. Above it, the refresh indicator (hidden); around both, the view
	 * that sees the list pulled down.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		m_defilement = new ScrollView(contexte);
		m_conteneurLignes = new LinearLayout(contexte);
		m_conteneurLignes.setOrientation(LinearLayout.VERTICAL);
		m_defilement.addView(m_conteneurLignes, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		for (WDLigneZR ligne : m_listeLignes)
		{
			ligne.setVue(creerVueLigne(ligne));
			m_conteneurLignes.addView(ligne.getVue());
		}
		afficherRuptures();
		m_indicateurRafraichissement = new ProgressBar(contexte);
		m_indicateurRafraichissement.setVisibility(View.GONE);
		VueTirable vue = new VueTirable(contexte);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.addView(m_indicateurRafraichissement, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		vue.addView(m_defilement, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		return vue;
	}

	/**
	 * Pull to refresh is on when setSwipe turns on one of its options.
	 */
	protected boolean isPullToRefresh()
	{
		return (m_tabSwipeGauche != null && (m_tabSwipeGauche[0] || m_tabSwipeGauche[1])) || (m_tabSwipeDroite != null && (m_tabSwipeDroite[0] || m_tabSwipeDroite[1]));
	}

	/**
	 * ZoneRépétéeRafraîchissementVisible: shows or hides the refresh indicator above the rows.
	 */
	public void setRafraichissementVisible(boolean bVisible)
	{
		if (m_indicateurRafraichissement != null)
		{
			m_indicateurRafraichissement.setVisibility(bVisible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The view around the list: a drag down that starts with the list at its top and goes further
	 * than a fifth of the looper's height runs raffraichissementPTR when the finger is lifted.
	 */
	private class VueTirable extends LinearLayout
	{
		private float m_fYDebut = -1;
		private boolean m_bTiree = false;

		VueTirable(Context contexte)
		{
			super(contexte);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent evenement)
		{
			suivre(evenement);
			return m_bTiree;
		}

		@Override
		public boolean onTouchEvent(MotionEvent evenement)
		{
			suivre(evenement);
			if (evenement.getActionMasked() == MotionEvent.ACTION_UP && m_bTiree)
			{
				m_bTiree = false;
				if (evenement.getY() - m_fYDebut > getHeight() / 5)
				{
					executerTraitement(TRT_PULL_TO_REFRESH);
				}
			}
			return isPullToRefresh();
		}

		private void suivre(MotionEvent evenement)
		{
			if (!isPullToRefresh())
			{
				return;
			}
			switch (evenement.getActionMasked())
			{
				case MotionEvent.ACTION_DOWN:
					m_fYDebut = (m_defilement.getScrollY() == 0) ? evenement.getY() : -1;
					m_bTiree = false;
					break;
				case MotionEvent.ACTION_MOVE:
					if (m_fYDebut >= 0 && evenement.getY() - m_fYDebut > ViewConfiguration.get(getContext()).getScaledTouchSlop())
					{
						m_bTiree = true;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					m_bTiree = false;
					break;
			}
		}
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
	 * the current one and runs the control's click. With a break, the controls of its header band
	 * go in a band above the others (shown on the first row of a group), which a tap rolls up or
	 * down when the looper has the roll button.
	 */
	private View creerVueLigne(final WDLigneZR ligne)
	{
		WDRuptureZR rupture = getRupture();
		int nHauteurBande = (rupture != null) ? getHauteurBande(rupture) : 0;
		FrameLayout vueLigne = new FrameLayout(m_conteneurLignes.getContext());
		vueLigne.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, versPixels(getHauteurLigne() - nHauteurBande)));
		FrameLayout vueBande = null;
		if (rupture != null)
		{
			vueBande = new FrameLayout(m_conteneurLignes.getContext());
			vueBande.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, versPixels(nHauteurBande)));
		}
		for (final WDChamp champ : m_mapChamps.values())
		{
			View vue = champ.construireVue();
			if (vue == null)
			{
				continue;
			}
			if (vueBande != null && isDansBande(champ, rupture))
			{
				vueBande.addView(vue);
				continue;
			}
			if (vueBande != null)
			{
				((ViewGroup.MarginLayoutParams) vue.getLayoutParams()).topMargin -= versPixels(nHauteurBande);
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
		if (vueBande == null)
		{
			return vueLigne;
		}
		if (m_bBtnEnrouleDeroule)
		{
			vueBande.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					basculer(ligne);
				}
			});
		}
		LinearLayout vueGroupe = new LinearLayout(m_conteneurLignes.getContext());
		vueGroupe.setOrientation(LinearLayout.VERTICAL);
		vueGroupe.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		vueGroupe.addView(vueBande);
		vueGroupe.addView(vueLigne);
		return vueGroupe;
	}

	/**
	 * The break of the looper (the app's loopers have one at most), or null.
	 */
	protected WDRuptureZR getRupture()
	{
		return m_listeRuptures.isEmpty() ? null : m_listeRuptures.get(0);
	}

	/**
	 * The control that shows the value of the break's attribute.
	 */
	private WDChamp getChampRupture(WDRuptureZR rupture)
	{
		WDAttributZR attribut = getAttribut(rupture.m_strAttributRupture);
		return (attribut != null && attribut.getChampAssocie() != null) ? attribut.getChampAssocie() : getChamp(rupture.m_strAttributRupture);
	}

	/**
	 * The header band holds the controls of the row template that are level with the control of
	 * the break's attribute.
	 */
	private boolean isDansBande(WDChamp champ, WDRuptureZR rupture)
	{
		WDChamp champRupture = getChampRupture(rupture);
		if (champRupture == null)
		{
			return false;
		}
		int nY = champ.getPropVue(null, EWDPropriete.PROP_YINITIAL).getInt();
		int nYRupture = champRupture.getPropVue(null, EWDPropriete.PROP_YINITIAL).getInt();
		return nY < nYRupture + champRupture.getPropVue(null, EWDPropriete.PROP_HAUTEUR).getInt() && nYRupture < nY + champ.getPropVue(null, EWDPropriete.PROP_HAUTEUR).getInt();
	}

	/**
	 * Height of the header band: down to the highest control of the row that is not in it.
	 */
	private int getHauteurBande(WDRuptureZR rupture)
	{
		int nHauteur = getHauteurLigne();
		for (WDChamp champ : m_mapChamps.values())
		{
			if (!isDansBande(champ, rupture))
			{
				nHauteur = Math.min(nHauteur, champ.getPropVue(null, EWDPropriete.PROP_YINITIAL).getInt());
			}
		}
		return nHauteur;
	}

	private String getValeurRupture(WDLigneZR ligne, WDRuptureZR rupture)
	{
		return ligne.get(rupture.m_strAttributRupture).getString();
	}

	/**
	 * Shows the header band on the first row of each group, and only that band for a rolled-up
	 * group.
	 */
	protected void afficherRuptures()
	{
		WDRuptureZR rupture = getRupture();
		if (rupture == null || m_conteneurLignes == null)
		{
			return;
		}
		String strPrecedente = null;
		for (WDLigneZR ligne : m_listeLignes)
		{
			String strValeur = getValeurRupture(ligne, rupture);
			boolean bPremiere = !strValeur.equals(strPrecedente);
			boolean bEnroulee = rupture.m_setValeursEnroulees.contains(strValeur);
			ViewGroup vue = (ViewGroup) ligne.getVue();
			vue.setVisibility((bPremiere || !bEnroulee) ? View.VISIBLE : View.GONE);
			vue.getChildAt(0).setVisibility(bPremiere ? View.VISIBLE : View.GONE);
			vue.getChildAt(1).setVisibility(bEnroulee ? View.GONE : View.VISIBLE);
			strPrecedente = strValeur;
		}
	}

	/**
	 * A tap on a header band: its group is rolled up, or down.
	 */
	private void basculer(WDLigneZR ligne)
	{
		WDRuptureZR rupture = getRupture();
		String strValeur = getValeurRupture(ligne, rupture);
		if (!rupture.m_setValeursEnroulees.remove(strValeur))
		{
			rupture.m_setValeursEnroulees.add(strValeur);
		}
		afficherRuptures();
	}

	/**
	 * ZoneRépétéeEnroule: rolls up the group of that row under the break.
	 */
	public void enrouler(int nLigne, WDRuptureZR rupture)
	{
		rupture.m_setValeursEnroulees.add(getValeurRupture((WDLigneZR) get(nLigne), rupture));
		afficherRuptures();
	}

	/**
	 * ZoneRépétéeDérouleTout: every group shows its rows.
	 */
	public void deroulerTout()
	{
		for (WDRuptureZR rupture : m_listeRuptures)
		{
			rupture.m_setValeursEnroulees.clear();
		}
		afficherRuptures();
	}

	/**
	 * ZoneRépétéeTrie with True: the rows are sorted on the value of the break's attribute (rows of
	 * the same value keep their order) and are kept so as rows are added; with False, rows stay in
	 * the order they are added.
	 */
	public void trier(boolean bActif)
	{
		m_bTriActif = bActif;
		final WDRuptureZR rupture = getRupture();
		if (!bActif || rupture == null)
		{
			return;
		}
		WDLigneZR selection = (m_nLigneSelectionnee >= 1 && m_nLigneSelectionnee <= m_listeLignes.size()) ? m_listeLignes.get(m_nLigneSelectionnee - 1) : null;
		Collections.sort(m_listeLignes, new Comparator<WDLigneZR>()
		{
			@Override
			public int compare(WDLigneZR ligne1, WDLigneZR ligne2)
			{
				return WDObjet.comparer(ligne1.get(rupture.m_strAttributRupture), ligne2.get(rupture.m_strAttributRupture), 0);
			}
		});
		if (m_conteneurLignes != null)
		{
			m_conteneurLignes.removeAllViews();
			for (WDLigneZR ligne : m_listeLignes)
			{
				m_conteneurLignes.addView(ligne.getVue());
			}
		}
		selectionner((selection != null) ? m_listeLignes.indexOf(selection) + 1 : -1);
		afficherRuptures();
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
			WDRuptureZR rupture = getRupture();
			for (WDLigneZR ligne : m_listeLignes)
			{
				if (ligne.getVue() != null)
				{
					if (rupture != null)
					{
						ViewGroup vue = (ViewGroup) ligne.getVue();
						int nHauteurBande = getHauteurBande(rupture);
						vue.getChildAt(0).getLayoutParams().height = versPixels(nHauteurBande);
						vue.getChildAt(1).getLayoutParams().height = versPixels(getHauteurLigne() - nHauteurBande);
					}
					else
					{
						ligne.getVue().getLayoutParams().height = versPixels(getHauteurLigne());
					}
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
		if (m_bTriActif)
		{
			trier(true);
		}
		afficherRuptures();
		return m_listeLignes.indexOf(ligne) + 1;
	}

	/**
	 * ZoneRépétéeSupprimeTout; called from another thread, it is done on the main thread, which owns
	 * the views.
	 */
	public void supprimerTout()
	{
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					supprimerTout();
				}
			});
			return;
		}
		m_listeLignes.clear();
		m_nLigneSelectionnee = -1;
		if (m_conteneurLignes != null)
		{
			m_conteneurLignes.removeAllViews();
		}
	}

	/**
	 * Number of rows of the looper.
	 */
	public int getModelItemCount()
	{
		return m_listeLignes.size();
	}

	/**
	 * The row of the given index (from 0).
	 */
	public WDLigneZR getItemAt(int nIndex)
	{
		return m_listeLignes.get(nIndex);
	}

	/**
	 * Start of a binding to a source: from now on the rows come from the source.
	 */
	public void initLiaisonsBinding()
	{
		removeAllBindingItem();
	}

	public void removeAllBindingItem()
	{
		supprimerTout();
	}

	/**
	 * Adds a row at the given index (from 0) for an element of the bound source.
	 */
	public void addBindingItem(int nIndex)
	{
		WDLigneZR ligne = new WDLigneZR(this);
		m_listeLignes.add(nIndex, ligne);
		if (m_conteneurLignes != null)
		{
			ligne.setVue(creerVueLigne(ligne));
			m_conteneurLignes.addView(ligne.getVue(), nIndex);
		}
		afficherRuptures();
	}

	/**
	 * Adds a row at the given index (from 0) for the current record of a data file: each attribute
	 * named like an item of the file takes the item's value.
	 */
	public void ajouterLigneEnregistrement(int nIndex, WDFichierHF fichier)
	{
		addBindingItem(nIndex);
		for (WDAttributZR attribut : m_listeAttributs)
		{
			if (fichier.isRubrique(attribut.getNom()))
				m_listeLignes.get(nIndex).get(attribut.getNom()).setValeur(fichier.getRubriqueSansCasseNiAccent(attribut.getNom()));
		}
	}

	/**
	 * Removes the rows from the given index (from 0) on.
	 */
	public void supprimerLignesDepuis(int nIndex)
	{
		while (m_listeLignes.size() > Math.max(0, nIndex))
		{
			WDLigneZR ligne = m_listeLignes.remove(m_listeLignes.size() - 1);
			if (m_conteneurLignes != null && ligne.getVue() != null)
				m_conteneurLignes.removeView(ligne.getVue());
		}
		if (m_nLigneSelectionnee > m_listeLignes.size())
			m_nLigneSelectionnee = -1;
	}

	public void invalidateDrawCache()
	{
		if (m_conteneurLignes != null)
			m_conteneurLignes.invalidate();
	}

	public void notifyDataSetChanged()
	{
		afficherRuptures();
		if (m_conteneurLignes != null)
			m_conteneurLignes.requestLayout();
	}

	/**
	 * The selected row changed: the rows show which one it is.
	 */
	public void onValueChanged()
	{
		selectionner(m_nLigneSelectionnee);
	}

	public int getPosition(int nLigne)
	{
		selectionner(nLigne);
		montrerLigne(nLigne);
		return m_nLigneSelectionnee;
	}

	public void listeAffiche(int nLigne)
	{
		notifyDataSetChanged();
		montrerLigne(nLigne);
	}

	/**
	 * Scrolls the looper to the row of the given number (from 1).
	 */
	private void montrerLigne(int nLigne)
	{
		if (m_defilement != null && nLigne >= 1 && nLigne <= m_listeLignes.size() && m_listeLignes.get(nLigne - 1).getVue() != null)
			m_defilement.scrollTo(0, m_listeLignes.get(nLigne - 1).getVue().getTop());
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
	}

	public void setParamAffichage(int nParam1, int nParam2, int nNbColonnes, int nLargeurLigne, int nHauteurLigne)
	{
		m_tabParamAffichage = new int[] {nParam1, nParam2, nNbColonnes, nLargeurLigne, nHauteurLigne};
	}

	public void setModeAscenseur(int nModeHorizontal, int nModeVertical)
	{
	}

	public void setModeSelection(int nMode)
	{
	}

	public void setSaisieEnCascade(boolean bSaisieEnCascade)
	{
	}

	public void setEnregistrementSortieLigne(boolean bEnregistrement)
	{
	}

	public void setBtnEnrouleDeroule(boolean bBouton)
	{
		m_bBtnEnrouleDeroule = bBouton;
	}

	public void setScrollRapide(boolean bScrollRapide, String strImage)
	{
	}

	public void setDeplacementParDnd(int nMode)
	{
	}

	public void setRecyclageChamp(boolean bRecyclage)
	{
	}

	public void setDessinerLigneVide(boolean bDessiner)
	{
	}

	public void setImagePlusMoins(String strImage)
	{
	}

	public void setPullToRefresh(String strLibelle, int nCouleur)
	{
	}

	public void setCouleurCellule(int nCouleur1, int nCouleur2, int nCouleur3, int nCouleur4, int nCouleur5)
	{
	}

	public void setStyleSeparateurVerticaux(boolean bSeparateur, int nCouleur)
	{
	}

	public void setStyleSeparateurHorizontaux(int nSeparateur, int nCouleur)
	{
	}

	/**
	 * Swipe of the rows to the left then to the right: an image or caption and two options for each
	 * side.
	 */
	public void setSwipe(int nMode, String strGauche, boolean bGauche1, boolean bGauche2, String strDroite, boolean bDroite1, boolean bDroite2)
	{
		m_tabSwipeGauche = new boolean[] {bGauche1, bGauche2};
		m_tabSwipeDroite = new boolean[] {bDroite1, bDroite2};
	}
}
