package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Une fenêtre interne : ses champs s'affichent dans un champ fenêtre interne d'une fenêtre.
 */
public abstract class WDFenetreInterne extends WDChamp
{
	private final Map<String, WDChamp> m_champs = new LinkedHashMap<String, WDChamp>();
	private final List<int[]> m_agencements = new ArrayList<int[]>();
	private String m_strTitre = "";
	private boolean m_bLiberee = false;
	private boolean m_bChangementAgencementEnCours = false;
	private WDFenetre m_fenetreHote = null;
	private final List<FenetreInterneListener> m_listeners = new ArrayList<FenetreInterneListener>();

	boolean ancrageLargeur = false;
	boolean ancrageHauteur = false;
	int largeurMemorisee = 0;
	int hauteurMemorisee = 0;

	protected abstract void creerChamps();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public abstract int getModeContexteHF();

	/**
	 * Unités en pixels, comme les fenêtres internes générées qui le redéfinissent.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	/**
	 * Le code de déclaration des globales de la fenêtre interne, avec ses paramètres.
	 */
	public void declarerGlobale(WDObjet[] tabParametres)
	{
		declarerGlobale(tabParametres, 0, 0);
	}

	/**
	 * Vérifie que le nombre de paramètres est entre nNbMin et nNbMax.
	 */
	public void declarerGlobale(WDObjet[] tabParametres, int nNbMin, int nNbMax)
	{
		int nNbParametres = (tabParametres != null) ? tabParametres.length : 0;
		if (nNbParametres < nNbMin || nNbParametres > nNbMax)
		{
			throw new WDException("La fenêtre interne " + getNom() + " attend de " + nNbMin + " à " + nNbMax + " paramètres, elle en reçoit " + nNbParametres);
		}
	}

	/**
	 * Chargement dans une fenêtre : les champs sont créés avec leurs vues (au contexte et à l'échelle
	 * de la fenêtre hôte) dans la vue de la fenêtre interne, qui est rendue ; la fenêtre interne est
	 * alors la fenêtre chargée de ce nom du projet.
	 */
	public View charger(WDFenetre fenetreHote)
	{
		m_fenetreHote = fenetreHote;
		m_bLiberee = false;
		m_champs.clear();
		m_vue = new FrameLayout(fenetreHote.getContexteVues());
		WDFenetre fenetrePrecedente = WDFenetre.setFenetreEnCreation(fenetreHote);
		try
		{
			creerChamps();
			initialiserObjet();
		}
		finally
		{
			WDFenetre.setFenetreEnCreation(fenetrePrecedente);
		}
		m_vue.setTag(getNom());
		getProjet().setFenetreInterneChargee(getNom(), this);
		return m_vue;
	}

	/**
	 * La déclaration des globales (avec ses paramètres) puis l'initialisation de la fenêtre interne
	 * chargée, qui y est MaFenêtre.
	 */
	public void initialiser(WDObjet[] tabParametres)
	{
		WDAppelContexte.getContexte().debutAppel(getNom() + ".declarerGlobale", this, this);
		try
		{
			declarerGlobale(tabParametres);
			init();
		}
		finally
		{
			WDAppelContexte.getContexte().finAppel();
		}
	}

	/**
	 * Déchargement : la vue quitte la fenêtre hôte et la fenêtre interne n'est plus chargée.
	 */
	public void liberer()
	{
		m_bLiberee = true;
		if (getProjet().getFenetreInterneChargee(getNom()) == this)
		{
			getProjet().setFenetreInterneChargee(getNom(), null);
		}
		if (m_vue != null && m_vue.getParent() instanceof ViewGroup)
		{
			((ViewGroup) m_vue.getParent()).removeView(m_vue);
		}
	}

	@Override
	protected WDFenetre getFenetreVues()
	{
		return (m_fenetreHote != null) ? m_fenetreHote : WDFenetre.getFenetreEnCreation();
	}

	/**
	 * La fin de l'init de la fenêtre interne : sa vue (créée au chargement) prend sa couleur de fond.
	 */
	@Override
	public void terminerInitialisation()
	{
		if (m_vue != null && m_nCouleurFond >= 0)
		{
			m_vue.setBackgroundColor(versCouleurAndroid(m_nCouleurFond));
		}
	}

	public void ajouterVariableGlobale(String strNom, WDObjet valeur)
	{
		WDIndirection.declarerVariable(strNom, valeur);
	}

	public void initExecProcLocale(String strNom)
	{
		WDAppelContexte.getContexte().debutAppel(getNom() + "." + strNom, null, this);
	}

	public void finExecProcLocale()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	public void ajouter(String strNom, WDChamp champ)
	{
		m_champs.put(strNom, champ);
		View vue = champ.getVue();
		if (vue != null && vue.getParent() == null && m_vue instanceof ViewGroup)
		{
			((ViewGroup) m_vue).addView(vue);
		}
	}

	/**
	 * Déclare un agencement (une disposition des champs pour une taille d'écran).
	 */
	public void declarerAgencement(int nParam1, int nLargeur, int nHauteur, int nParam4, int nParam5, int nParam6, int nParam7)
	{
		m_agencements.add(new int[] {nParam1, nLargeur, nHauteur, nParam4, nParam5, nParam6, nParam7});
	}

	public void setAgencementEnEdition(int nIndexAgencement)
	{
	}

	/**
	 * L'index de l'agencement choisi pour l'écran : le premier de l'orientation de l'écran (0 sans
	 * agencement).
	 */
	public int getIndexAgencement()
	{
		DisplayMetrics ecran = Resources.getSystem().getDisplayMetrics();
		for (int i = 0; i < m_agencements.size(); i++)
		{
			if ((m_agencements.get(i)[1] > m_agencements.get(i)[2]) == (ecran.widthPixels > ecran.heightPixels))
			{
				return i;
			}
		}
		return 0;
	}

	boolean isAvecAgencements()
	{
		return !m_agencements.isEmpty();
	}

	int getAgencementCourant()
	{
		return m_nIndexAgencement;
	}

	/**
	 * Applique à la fenêtre interne et à ses champs l'agencement choisi pour l'écran.
	 */
	void choisirAgencement()
	{
		int nIndexAgencement = getIndexAgencement();
		appliquerAgencement(nIndexAgencement);
		for (WDChamp champ : m_champs.values())
		{
			champ.appliquerAgencement(nIndexAgencement);
		}
	}

	public boolean isChangementAgencementEnCours()
	{
		return m_bChangementAgencementEnCours;
	}

	public int getRequestedWidth()
	{
		return m_nLargeur;
	}

	public int getRequestedHeight()
	{
		return m_nHauteur;
	}

	/**
	 * Largeur de la vue de la fenêtre interne : sa largeur à l'échelle de la fenêtre hôte.
	 */
	public int _getLargeur()
	{
		return versPixels(m_nLargeur);
	}

	/**
	 * Hauteur de la vue de la fenêtre interne : sa hauteur à l'échelle de la fenêtre hôte.
	 */
	public int _getHauteur()
	{
		return versPixels(m_nHauteur);
	}

	/**
	 * Déplace et redimensionne les champs ancrés après un changement de taille.
	 */
	public void appliquerAncrage(int nDeltaLargeur, int nDeltaHauteur, int nParam3, int nParam4, int nParam5)
	{
		// Les champs de ce framework ne portent aucun ancrage : leurs vues suivent leur conteneur.
	}

	/**
	 * Exécute le traitement d'événement de ce numéro.
	 */
	public void appelPCode(int nEvenement)
	{
		executerTraitement(nEvenement);
	}

	void removeListener(FenetreInterneListener listener)
	{
		m_listeners.remove(listener);
	}

	/**
	 * FichierVersEcran : chaque champ qui porte le nom d'une rubrique du fichier (sans casse ni
	 * accents) prend sa valeur dans l'enregistrement en cours.
	 */
	void sourceToScreen(WDFichierHF fichier)
	{
		for (Map.Entry<String, WDChamp> champ : m_champs.entrySet())
		{
			if (fichier.isRubrique(champ.getKey()))
			{
				champ.getValue().setValeur(fichier.getRubriqueSansCasseNiAccent(champ.getKey()).getValeur());
			}
		}
	}

	/**
	 * EcranVersFichier : chaque rubrique du fichier qui porte le nom d'un champ prend, dans
	 * l'enregistrement en cours, la valeur de ce champ.
	 */
	void screenToSource(WDFichierHF fichier)
	{
		for (Map.Entry<String, WDChamp> champ : m_champs.entrySet())
		{
			if (fichier.isRubrique(champ.getKey()))
			{
				fichier.getRubriqueSansCasseNiAccent(champ.getKey()).setValeur(champ.getValue().getValeur());
			}
		}
	}

	public void setPendingInit(boolean bInitEnAttente)
	{
	}

	public boolean isReleased()
	{
		return m_bLiberee;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_TITRE)
		{
			return new WDChaineA(m_strTitre);
		}
		return super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_TITRE)
		{
			m_strTitre = valeur.getString();
			return;
		}
		super.setProp(propriete, valeur);
	}
}
