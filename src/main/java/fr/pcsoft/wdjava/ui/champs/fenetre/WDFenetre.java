package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

/**
 * Une fenêtre : l'objet est construit une fois par le projet, et l'activité de sa classe
 * WDActiviteFenetre l'affiche à chaque ouverture.
 */
public abstract class WDFenetre extends WDChamp implements UIElement, ListenableWindow
{
	private final Map<String, WDChamp> m_champs = new LinkedHashMap<String, WDChamp>();
	private WDActionBar m_actionBar = null;
	private WDMenuPrincipal m_menuPrincipal = null;
	private WDSlidingMenu m_slidingMenu = null;
	private String m_strTitre = "";
	private String m_strImageFond = "";
	private boolean m_bVeilleActive = true;
	private boolean m_bOuverte = false;
	private Context m_contexteVues = null;
	private double m_dEchelle = 0;
	private Activity m_activite = null;
	private final java.util.List<WDActivityListener> m_ecouteursActivite = new java.util.ArrayList<WDActivityListener>();
	private final java.util.List<WindowListener> m_ecouteursFenetre = new java.util.ArrayList<WindowListener>();
	private WDObjet m_valeurRenvoyee = null;
	private static WDFenetre ms_fenetreEnCreation = null;

	protected abstract void creerChamps();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public abstract boolean isGabaritSombre();

	public abstract String getNomGabarit();

	public abstract boolean isAvecBarreDeTitre();

	public abstract boolean isAvecAscenseurAuto();

	public abstract int getModeActionBar();

	public abstract boolean isIgnoreModeNuit();

	public abstract int getModeBarreSysteme();

	public abstract int getModeContexteHF();

	public abstract boolean isMasquageAutomatiqueActionBar();

	public abstract boolean isMaximisee();

	public abstract boolean isUniteAffichageLogique();

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public String getName()
	{
		return getNom();
	}

	// Elément d'interface pour la persistance : une fenêtre est sa propre fenêtre mère.
	public boolean isFenetre()
	{
		return true;
	}

	public boolean isColonne()
	{
		return false;
	}

	public boolean isChamp()
	{
		return false;
	}

	public UIElement getPere()
	{
		return null;
	}

	public WDFenetre getFenetreMere()
	{
		return this;
	}

	public String getNomFenetre()
	{
		return getNom();
	}

	public void setNomNoeudPersistance(String strNom, int nTypeSupport)
	{
	}

	public String getChecksum()
	{
		return m_strChecksum;
	}

	/**
	 * Le code de déclaration des globales de la fenêtre, avec les paramètres d'ouverture.
	 */
	public void declarerGlobale(WDObjet[] tabParametres)
	{
		declarerGlobale(tabParametres, 0, 0);
	}

	/**
	 * Vérifie que le nombre de paramètres d'ouverture est entre nNbMin et nNbMax.
	 */
	public void declarerGlobale(WDObjet[] tabParametres, int nNbMin, int nNbMax)
	{
		int nNbParametres = (tabParametres != null) ? tabParametres.length : 0;
		if (nNbParametres < nNbMin || nNbParametres > nNbMax)
		{
			throw new WDException("La fenêtre " + getNom() + " attend de " + nNbMin + " à " + nNbMax + " paramètres, elle en reçoit " + nNbParametres);
		}
	}

	/**
	 * Ouverture (OuvreFille) : les champs sont créés avec leurs vues, l'activité de la fenêtre est
	 * lancée, puis le code de déclaration des globales et le code d'initialisation s'exécutent.
	 */
	public void ouvrir(WDObjet[] tabParametres)
	{
		if (m_bOuverte)
		{
			return;
		}
		Context contexte = Application.getInstance().getContext();
		m_contexteVues = new ContextThemeWrapper(contexte, contexte.getApplicationInfo().theme);
		m_dEchelle = 0;
		m_vue = new FrameLayout(m_contexteVues);
		m_champs.clear();
		m_valeurRenvoyee = null;
		m_bOuverte = true;
		boolean bReussi = false;
		WDFenetre fenetrePrecedente = ms_fenetreEnCreation;
		ms_fenetreEnCreation = this;
		try
		{
			creerChamps();
			initialiserObjet();
			bReussi = true;
		}
		finally
		{
			ms_fenetreEnCreation = fenetrePrecedente;
			if (!bReussi)
			{
				m_bOuverte = false;
			}
		}
		m_vue.setTag(getNom());
		bReussi = false;
		WDContexte contexteAppel = WDAppelContexte.getContexte();
		contexteAppel.debutAppel(getNom() + ".declarerGlobale", this, this);
		try
		{
			lancerActivite();
			declarerGlobale((tabParametres != null) ? tabParametres : new WDObjet[0]);
			init();
			bReussi = true;
		}
		finally
		{
			contexteAppel.finAppel();
			if (!bReussi)
			{
				m_bOuverte = false;
			}
		}
	}

	private void lancerActivite()
	{
		Class<?> classeActivite;
		try
		{
			classeActivite = Class.forName(getClass().getName() + "$WDActiviteFenetre", true, getClass().getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new WDException("La fenêtre " + getNom() + " n'a pas d'activité", e);
		}
		Activity activiteCourante = ActivityTracker.getCurrentActivity();
		Context contexte = (activiteCourante != null) ? activiteCourante : Application.getInstance().getContext();
		Intent intent = new Intent(contexte, classeActivite);
		if (activiteCourante == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		contexte.startActivity(intent);
	}

	/**
	 * Fermeture (Ferme) : le code de fermeture s'exécute, puis l'activité se termine ; la valeur
	 * renvoyée reste lisible par getValeurRenvoyee.
	 */
	public void fermer(WDObjet valeurRenvoyee)
	{
		if (!m_bOuverte)
		{
			return;
		}
		m_valeurRenvoyee = valeurRenvoyee;
		WDContexte contexteAppel = WDAppelContexte.getContexte();
		contexteAppel.debutAppel(getNom() + ".fermetureFenetre", this, this);
		try
		{
			fermetureFenetre();
		}
		finally
		{
			contexteAppel.finAppel();
			m_bOuverte = false;
			if (m_activite != null)
			{
				m_activite.finish();
				for (WDActivityListener ecouteur : new java.util.ArrayList<WDActivityListener>(m_ecouteursActivite))
				{
					ecouteur.onFinish(m_activite);
				}
			}
			for (WindowListener ecouteur : new java.util.ArrayList<WindowListener>(m_ecouteursFenetre))
			{
				ecouteur.onWindowClosed(this);
			}
		}
	}

	/**
	 * L'écouteur est prévenu quand la fermeture de la fenêtre termine son activité.
	 */
	public void ajouterEcouteurActivite(WDActivityListener ecouteur)
	{
		m_ecouteursActivite.add(ecouteur);
	}

	public void supprimerEcouteurActivite(WDActivityListener ecouteur)
	{
		m_ecouteursActivite.remove(ecouteur);
	}

	/**
	 * L'écouteur est prévenu de la fermeture de la fenêtre.
	 */
	public void ajouterEcouteurFenetre(WindowListener ecouteur)
	{
		m_ecouteursFenetre.add(ecouteur);
	}

	@Override
	public void supprimerEcouteurFenetre(WindowListener ecouteur)
	{
		m_ecouteursFenetre.remove(ecouteur);
	}

	public boolean isOuverte()
	{
		return m_bOuverte;
	}

	public WDObjet getValeurRenvoyee()
	{
		return m_valeurRenvoyee;
	}

	/**
	 * L'activité qui affiche la fenêtre (null quand elle n'est pas encore créée ou déjà détruite).
	 */
	public Activity getActivite()
	{
		return m_activite;
	}

	public void setActivite(Activity activite)
	{
		m_activite = activite;
		if (activite != null)
		{
			activite.setTitle(m_strTitre);
		}
	}

	public WDActionBar getActionBar()
	{
		return m_actionBar;
	}

	public WDMenuPrincipal getMenuPrincipal()
	{
		return m_menuPrincipal;
	}

	/**
	 * Le menu de l'activité est reconstruit (une option a changé).
	 */
	public void invaliderMenu()
	{
		if (m_activite != null)
		{
			m_activite.invalidateOptionsMenu();
		}
	}

	/**
	 * La fenêtre en cours de création : ses champs sans fenêtre (cellules) y prennent leur échelle.
	 */
	public static WDFenetre getFenetreEnCreation()
	{
		return ms_fenetreEnCreation;
	}

	/**
	 * Les champs créés ensuite sans fenêtre à eux prendront le contexte et l'échelle de cette
	 * fenêtre (chargement d'une fenêtre interne) ; rend la précédente.
	 */
	public static WDFenetre setFenetreEnCreation(WDFenetre fenetre)
	{
		WDFenetre fenetrePrecedente = ms_fenetreEnCreation;
		ms_fenetreEnCreation = fenetre;
		return fenetrePrecedente;
	}

	/**
	 * Le contexte des vues des champs : celui de l'application avec son thème.
	 */
	public Context getContexteVues()
	{
		return m_contexteVues;
	}

	/**
	 * Pixels par unité de la fenêtre : sa largeur occupe celle de l'écran.
	 */
	public double getEchelle()
	{
		if (m_dEchelle <= 0)
		{
			int nLargeurEcran = (m_contexteVues != null) ? m_contexteVues.getResources().getDisplayMetrics().widthPixels : 0;
			if (nLargeurEcran <= 0 || m_nLargeur <= 0)
			{
				return 1.0;
			}
			m_dEchelle = (double) nLargeurEcran / m_nLargeur;
		}
		return m_dEchelle;
	}

	@Override
	protected WDFenetre getFenetreVues()
	{
		return this;
	}

	/**
	 * La fin de l'init de la fenêtre : son layout (créé à l'ouverture) prend sa couleur de fond.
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

	/**
	 * Code de fermeture de la fenêtre.
	 */
	public void fermetureFenetre()
	{
	}

	/**
	 * Vérifie que la fenêtre est ouverte avant qu'un de ses éléments soit utilisé.
	 */
	public void checkOuverture()
	{
		if (!m_bOuverte)
		{
			throw new WDException("La fenêtre " + getClass().getSimpleName().replaceFirst("^GWDF", "") + " n'est pas ouverte");
		}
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

	public void ajouterActionBar(WDActionBar actionBar)
	{
		m_actionBar = actionBar;
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal menu)
	{
		m_menuPrincipal = menu;
	}

	/**
	 * Le volet latéral se place au-dessus des champs de la fenêtre.
	 */
	public void ajouterSlidingMenu(WDSlidingMenu slidingMenu, int nCote)
	{
		m_slidingMenu = slidingMenu;
		View vue = slidingMenu.getVue();
		if (vue != null && vue.getParent() == null && m_vue instanceof ViewGroup)
		{
			((ViewGroup) m_vue).addView(vue);
		}
	}

	public WDSlidingMenu getSlidingMenu()
	{
		return m_slidingMenu;
	}

	public void setTitre(String strTitre)
	{
		m_strTitre = strTitre;
	}

	public void setPositionFenetre(int nPosition)
	{
	}

	public void setGFI(boolean bGFI)
	{
	}

	public void setAnimationFenetre(int nAnimation)
	{
	}

	public void setImageFond(String strImage, int nMode, int nTransparence, int nOption)
	{
		m_strImageFond = strImage;
	}

	public void setCouleurBarreSysteme(int nCouleur)
	{
	}

	public void setModeClavierCompat22()
	{
	}

	public void setVeilleActive(boolean bVeilleActive)
	{
		m_bVeilleActive = bVeilleActive;
	}

	public boolean isDark()
	{
		return isGabaritSombre();
	}

	/**
	 * La vue Android qui contient les champs de la fenêtre.
	 */
	public View getCompConteneur()
	{
		return m_vue;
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
			if (m_activite != null)
			{
				m_activite.setTitle(m_strTitre);
			}
			return;
		}
		super.setProp(propriete, valeur);
	}
}
