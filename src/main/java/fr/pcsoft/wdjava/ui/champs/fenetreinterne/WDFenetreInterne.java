package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Une fenêtre interne : ses champs s'affichent dans un champ fenêtre interne d'une fenêtre.
 */
public abstract class WDFenetreInterne extends WDChamp
{
	private final Map<String, WDChamp> m_champs = new LinkedHashMap<String, WDChamp>();
	private final List<int[]> m_agencements = new ArrayList<int[]>();
	private int m_nAgencementEnEdition = 0;
	private String m_strTitre = "";
	private boolean m_bInitEnAttente = false;
	private boolean m_bLiberee = false;
	private boolean m_bChangementAgencementEnCours = false;

	boolean ancrageLargeur = false;
	boolean ancrageHauteur = false;
	int largeurMemorisee = 0;
	int hauteurMemorisee = 0;

	protected abstract void creerChamps();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public abstract int getModeContexteHF();

	public boolean isUniteAffichageLogique()
	{
		throw new UnsupportedOperationException();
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
		throw new UnsupportedOperationException();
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
		m_nAgencementEnEdition = nIndexAgencement;
	}

	/**
	 * L'index de l'agencement choisi pour l'écran.
	 */
	public int getIndexAgencement()
	{
		throw new UnsupportedOperationException();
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
	 * Largeur de la vue de la fenêtre interne.
	 */
	public int _getLargeur()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Hauteur de la vue de la fenêtre interne.
	 */
	public int _getHauteur()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Déplace et redimensionne les champs ancrés après un changement de taille.
	 */
	public void appliquerAncrage(int nDeltaLargeur, int nDeltaHauteur, int nParam3, int nParam4, int nParam5)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Exécute le traitement d'événement de ce numéro.
	 */
	public void appelPCode(int nEvenement)
	{
		throw new UnsupportedOperationException();
	}

	public void setPendingInit(boolean bInitEnAttente)
	{
		m_bInitEnAttente = bInitEnAttente;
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
