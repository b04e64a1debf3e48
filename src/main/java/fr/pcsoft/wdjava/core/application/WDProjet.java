package fr.pcsoft.wdjava.core.application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Le projet : il enregistre par nom ses collections de procédures, ses fenêtres, ses fenêtres
 * internes, ses requêtes, ses variables globales et ses fichiers associés.
 */
public abstract class WDProjet implements IWDEnsembleElement
{
	private final Map<String, WDCollProc> m_collections = new TreeMap<String, WDCollProc>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, WDFenetre> m_fenetres = new TreeMap<String, WDFenetre>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, WDFenetreInterne> m_fenetresInternes = new TreeMap<String, WDFenetreInterne>(String.CASE_INSENSITIVE_ORDER);
	private final List<WDDescRequeteWDR> m_requetes = new ArrayList<WDDescRequeteWDR>();
	private final Map<String, Integer> m_fichiersAssocies = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);

	protected WDProjet()
	{
		Application.getInstance().setProjet(this);
		declarerRessources();
	}

	public abstract String getFichierWDM();

	public abstract String getNomAPK();

	public abstract String getPackageRacine();

	/**
	 * Les couleurs de la palette du gabarit du projet : un projet dont le gabarit en a une la donne en
	 * redéfinissant cette méthode ; sinon, aucune.
	 */
	public int[] getPaletteCouleurGabarit()
	{
		return new int[0];
	}

	public void initCollections()
	{
	}

	public void terminaisonCollections()
	{
	}

	public void trtInitProjet()
	{
	}

	public void trtTerminaisonProjet()
	{
	}

	public void trtActivationApplication()
	{
	}

	public void trtDesactivationApplication()
	{
	}

	protected void setLangueProjet(int[] tabLangues, int[] tabLanguesAlternatives, int nLangueDefaut, boolean bUnicode)
	{
	}

	protected void ajouterCollectionProcedures(WDCollProc collection)
	{
		m_collections.put(collection.getNomCollection(), collection);
	}

	public WDCollProc getCollectionByName(String strNom)
	{
		return m_collections.get(strNom);
	}

	protected void ajouterFenetre(String strNom, WDFenetre fenetre)
	{
		m_fenetres.put(strNom, fenetre);
	}

	public WDFenetre getFenetre(String strNom)
	{
		return m_fenetres.get(strNom);
	}

	public java.util.Collection<WDFenetre> getFenetres()
	{
		return m_fenetres.values();
	}

	/**
	 * L'élément de ce nom qui porte des procédures et des champs : une collection de procédures,
	 * une fenêtre ou une fenêtre interne (par son getter du projet) ; null s'il n'existe pas.
	 */
	public Object getElement(String strNom)
	{
		if (m_collections.containsKey(strNom))
		{
			return m_collections.get(strNom);
		}
		if (m_fenetres.containsKey(strNom))
		{
			return m_fenetres.get(strNom);
		}
		for (String strNomFI : m_fenetresInternes.keySet())
		{
			if (strNomFI.equalsIgnoreCase(strNom))
			{
				try
				{
					return getClass().getMethod("get" + strNomFI).invoke(this);
				}
				catch (ReflectiveOperationException e)
				{
					return m_fenetresInternes.get(strNomFI);
				}
			}
		}
		return null;
	}

	/**
	 * Les collections de procédures du projet, dans l'ordre de leurs noms.
	 */
	public Iterable<WDCollProc> getCollections()
	{
		return m_collections.values();
	}

	protected void ajouterFenetreInterne(String strNom)
	{
		m_fenetresInternes.put(strNom, null);
	}

	/**
	 * La fenêtre interne de ce nom chargée dans un champ, null si aucune ne l'est.
	 */
	public WDFenetreInterne getFenetreInterneChargee(String strNom)
	{
		return m_fenetresInternes.get(strNom);
	}

	/**
	 * La fenêtre interne de ce nom que vient de charger un champ (null : elle est déchargée).
	 */
	public void setFenetreInterneChargee(String strNom, WDFenetreInterne fenetreInterne)
	{
		m_fenetresInternes.put(strNom, fenetreInterne);
	}

	protected void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		m_requetes.add(requete);
	}

	/**
	 * La requête de ce nom logique, sans tenir compte de la casse (null si le projet ne la déclare pas).
	 */
	public WDDescRequeteWDR getRequeteWDR(String strNom)
	{
		for (WDDescRequeteWDR requete : m_requetes)
		{
			if (requete.getNomLogique().equalsIgnoreCase(strNom))
			{
				return requete;
			}
		}
		return null;
	}

	public void ajouterVariableGlobale(String strNom, WDObjet valeur)
	{
		WDIndirection.declarerVariable(strNom, valeur);
	}

	protected void ajouterFichierAssocie(String strChemin, int nIdRessource, String strType)
	{
		m_fichiersAssocies.put(strChemin, nIdRessource);
		ResourceManager.registerResource(strChemin, nIdRessource, "");
	}

	/**
	 * Les fichiers associés au projet (ajouterFichierAssocie), déclarés par le projet généré.
	 */
	protected void declarerRessources()
	{
	}

	/**
	 * Le nom de l'analyse du projet (la description de ses fichiers de données), vide sans analyse.
	 */
	public String getNomAnalyse()
	{
		return "";
	}

	public String getVersionApplication()
	{
		return "";
	}

	public int getIdFichierAssocie(String strChemin)
	{
		Integer nId = m_fichiersAssocies.get(strChemin);
		return nId != null ? nId : 0;
	}

	/**
	 * Les boîtes de dialogue décrites par le projet : la classe du projet traite les siennes, un
	 * autre identifiant n'en décrit aucune.
	 */
	public WDObjet afficherDialogue(int nIdentifiant, WDCallback callback, String... tabArguments)
	{
		throw new WDException("Le projet ne décrit pas de boîte de dialogue " + nIdentifiant);
	}

	public WDObjet afficherSaisie(int nIdentifiant, WDObjet valeurParDefaut, String... tabArguments)
	{
		throw new WDException("Le projet ne décrit pas de saisie " + nIdentifiant);
	}
}
