package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Contexte d'exécution d'un thread : la pile des appels en cours (traitements, procédures), dont
 * le sommet donne MaFenêtre et MoiMême.
 */
public class WDContexte
{
	/**
	 * Un appel en cours : son nom, l'élément qui l'a déclenché (MoiMême) et sa fenêtre (MaFenêtre).
	 */
	private static final class Appel
	{
		final String m_strNom;
		final WDObjet m_element;
		final WDChamp m_fenetre;

		Appel(String strNom, WDObjet element, WDChamp fenetre)
		{
			m_strNom = strNom;
			m_element = element;
			m_fenetre = fenetre;
		}
	}

	private final LinkedList<Appel> m_pileAppels = new LinkedList<Appel>();
	private final Map<Class<?>, Object> m_sousContextes = new HashMap<Class<?>, Object>();
	private WDErreurNonFatale m_erreurNonFatale = null;

	/**
	 * Début d'un appel : un élément ou une fenêtre null reprend celui de l'appel englobant.
	 */
	public void debutAppel(String strNom, WDObjet element, WDChamp fenetre)
	{
		Appel appelant = m_pileAppels.peek();
		if (appelant != null)
		{
			if (element == null)
			{
				element = appelant.m_element;
			}
			if (fenetre == null)
			{
				fenetre = appelant.m_fenetre;
			}
		}
		m_pileAppels.push(new Appel(strNom, element, fenetre));
	}

	public void finAppel()
	{
		if (!m_pileAppels.isEmpty())
		{
			m_pileAppels.pop();
		}
	}

	public static WDChamp getMaFenetre()
	{
		Appel appel = WDAppelContexte.getContexte().m_pileAppels.peek();
		return appel != null ? appel.m_fenetre : null;
	}

	public static WDObjet getMoiMeme()
	{
		Appel appel = WDAppelContexte.getContexte().m_pileAppels.peek();
		return appel != null ? appel.m_element : null;
	}

	public static WDFenetreInterne getFenetreInterne(String strNom)
	{
		WDProjet projet = Application.getInstance().getProject();
		return projet != null ? projet.getFenetreInterneChargee(strNom) : null;
	}

	public WDChamp getCurrentWindow()
	{
		return getMaFenetre();
	}

	/**
	 * Le champ de l'appel en cours (MoiMême), null si ce n'est pas un champ.
	 */
	public WDChamp getCurrentElement()
	{
		WDObjet moiMeme = getMoiMeme();
		return moiMeme instanceof WDChamp ? (WDChamp) moiMeme : null;
	}

	/**
	 * Option de hasFlag : l'appel en cours est un traitement de l'élément.
	 */
	public static final int FLAG_TRAITEMENT_ELEMENT = 16;

	/**
	 * Vrai si l'appel en cours a les options demandées pour l'élément (FLAG_TRAITEMENT_ELEMENT : il est un
	 * traitement de cet élément).
	 */
	public boolean hasFlag(int nOptions, Object element)
	{
		Appel appel = m_pileAppels.peek();
		return (nOptions & FLAG_TRAITEMENT_ELEMENT) != 0 && appel != null && element != null && appel.m_element == element;
	}

	public WDProjet getProjet()
	{
		return Application.getInstance().getProject();
	}

	public void activerGestionAutoErreurNonFatale(int nMode, Object traitement)
	{
	}

	public WDErreurNonFatale getNonFatalError()
	{
		return m_erreurNonFatale;
	}

	/**
	 * Une fonction WL a échoué sans erreur fatale : l'erreur est gardée pour l'appelant.
	 */
	public void setNonFatalError(WDErreurNonFatale erreur)
	{
		m_erreurNonFatale = erreur;
	}

	/**
	 * Vrai si une erreur non fatale est gardée ; bRaz l'oublie.
	 */
	public boolean hasNonFatalError(boolean bRaz)
	{
		boolean bErreur = m_erreurNonFatale != null;
		if (bRaz)
		{
			m_erreurNonFatale = null;
		}
		return bErreur;
	}

	@SuppressWarnings("unchecked")
	<T> T getSousContexte(Class<T> classeContexte)
	{
		Object sousContexte = m_sousContextes.get(classeContexte);
		if (sousContexte == null)
		{
			try
			{
				sousContexte = classeContexte.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
			m_sousContextes.put(classeContexte, sousContexte);
		}
		return (T) sousContexte;
	}
}
