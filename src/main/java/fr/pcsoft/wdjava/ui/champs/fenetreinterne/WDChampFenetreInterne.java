package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/**
 * Champ qui affiche dans sa zone les champs d'une fenêtre interne (sa fenêtre source).
 */
public class WDChampFenetreInterne extends WDChamp
{
	private String m_strFenetreSource = "";
	WDFenetreInterne fenetreCourante = null;
	private boolean m_bExecPCodeInit = false;

	/**
	 * Le défilement des pages de fenêtres internes du champ et ses pages (null sans pages).
	 */
	ViewPager viewPager = null;
	PageSource pageSource = null;

	/**
	 * Le nom de la fenêtre interne source du champ.
	 */
	public void setFenetreInterne(String strFenetreSource)
	{
		m_strFenetreSource = strFenetreSource;
	}

	/**
	 * Le champ affiche la fenêtre interne de ce nom, initialisée avec ces paramètres (rien si le
	 * projet n'a pas de fenêtre interne de ce nom).
	 */
	void setFenetreInterne(String strFenetreSource, WDObjet[] tabParametres)
	{
		Object element = Application.getInstance().getProject().getElement(strFenetreSource);
		if (element instanceof WDFenetreInterne)
		{
			changerFenetreSource((WDFenetreInterne) element, tabParametres);
		}
	}

	String getNomFenetreSource()
	{
		return m_strFenetreSource;
	}

	/**
	 * Charge la fenêtre interne de ce nom dans une nouvelle page du défilement (sa vue en est le
	 * dernier enfant) ; son initialisation avec les paramètres suit, une fois la page en place.
	 * null si le projet n'a pas de fenêtre interne de ce nom.
	 */
	WDFenetreInterne chargerFenetreInterne(String strNom, WDObjet[] tabParametres)
	{
		Object element = Application.getInstance().getProject().getElement(strNom);
		if (!(element instanceof WDFenetreInterne))
		{
			return null;
		}
		WDFenetreInterne fenetreInterne = (WDFenetreInterne) element;
		viewPager.addView(fenetreInterne.charger(m_fenetre));
		fenetreInterne.setPendingInit(true);
		ThreadUtils.post(new InitWindowRunnable(this, fenetreInterne, tabParametres));
		return fenetreInterne;
	}

	/**
	 * Remet dans le défilement (en dernier enfant) la vue d'une fenêtre interne déjà chargée.
	 */
	void installerFenetreInterne(WDFenetreInterne fenetreInterne)
	{
		View vue = fenetreInterne.getVue();
		if (vue.getParent() instanceof ViewGroup)
		{
			((ViewGroup) vue.getParent()).removeView(vue);
		}
		viewPager.addView(vue);
	}

	/**
	 * La page affichée : sa fenêtre interne devient la fenêtre courante du champ. Signalée pendant la
	 * mise en place des pages (bDiffere à false), elle est vérifiée de nouveau une fois celle-ci
	 * finie, la fenêtre de la page courante ayant pu changer.
	 */
	void onPageAffichee(PageItem page, boolean bDiffere)
	{
		fenetreCourante = page.getFenetre();
		if (fenetreCourante != null)
		{
			m_strFenetreSource = fenetreCourante.getNom();
		}
		if (!bDiffere)
		{
			ThreadUtils.post(new DeferredPageShowRunnable(this));
		}
	}

	/**
	 * Vrai pendant l'initialisation d'une fenêtre interne chargée dans le champ.
	 */
	boolean isExecPCodeInit()
	{
		return m_bExecPCodeInit;
	}

	/**
	 * Vrai une fois la vue du champ construite.
	 */
	boolean isFenetreCree()
	{
		return m_vue != null;
	}

	/**
	 * Balayage vertical des pages de fenêtres internes : les classes générées le redéfinissent.
	 */
	protected boolean isBalayageVertical()
	{
		return false;
	}

	/**
	 * La zone du champ, qui reçoit la vue de la fenêtre interne chargée.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	/**
	 * ChangeFenêtreSource : la fenêtre interne chargée est déchargée, la nouvelle est chargée dans la
	 * zone, puis sa déclaration des globales (avec ses paramètres) et son initialisation s'exécutent.
	 * Le volet latéral de la fenêtre se referme.
	 */
	public void changerFenetreSource(WDFenetreInterne fenetreInterne, WDObjet[] tabParametres)
	{
		if (fenetreCourante != null)
		{
			fenetreCourante.liberer();
		}
		View vue = fenetreInterne.charger(m_fenetre);
		((ViewGroup) m_vue).addView(vue, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		fenetreCourante = fenetreInterne;
		m_strFenetreSource = fenetreInterne.getNom();
		WDSlidingMenu slidingMenu = m_fenetre.getSlidingMenu();
		if (slidingMenu != null)
		{
			slidingMenu.setOuvert(false);
		}
		initialiserFenetreInterne(fenetreInterne, tabParametres);
	}

	/**
	 * Exécute la déclaration des globales (avec ses paramètres) puis l'initialisation d'une fenêtre
	 * interne chargée dans le champ.
	 */
	void initialiserFenetreInterne(WDFenetreInterne fenetreInterne, WDObjet[] tabParametres)
	{
		m_bExecPCodeInit = true;
		try
		{
			fenetreInterne.initialiser(tabParametres);
		}
		finally
		{
			m_bExecPCodeInit = false;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_FENETRESOURCE)
		{
			return new WDChaineA(m_strFenetreSource);
		}
		return super.getProp(propriete);
	}
}
