package fr.pcsoft.wdjava.api;

import java.lang.reflect.Field;
import java.util.Locale;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Fonctions WL de la machine virtuelle : erreurs, exécution, langue.
 */
public class WDAPIVM
{
	private static final int NATION_ALLEMAND = 1;
	private static final int NATION_ANGLAIS = 3;
	private static final int NATION_FRANCAIS = 5;
	private static final int NATION_ESPAGNOL = 7;
	private static final int NATION_HOLLANDAIS = 12;
	private static final int NATION_PORTUGAIS = 14;

	private static int s_nNation = NATION_FRANCAIS;

	/**
	 * La langue de la nation en cours (noms des jours et des mois).
	 */
	static Locale getLocale()
	{
		switch (s_nNation)
		{
			case NATION_ALLEMAND:
				return Locale.GERMAN;
			case NATION_ANGLAIS:
				return Locale.ENGLISH;
			case NATION_ESPAGNOL:
				return new Locale("es");
			case NATION_HOLLANDAIS:
				return new Locale("nl");
			case NATION_PORTUGAIS:
				return new Locale("pt");
			default:
				return Locale.FRENCH;
		}
	}

	/**
	 * Nation(n) : change la langue en cours.
	 */
	public static void nation(int nNation)
	{
		s_nNation = nNation;
	}

	/**
	 * Dimension(tableau) : nombre d'éléments.
	 */
	public static WDObjet dimension(WDObjet tableau)
	{
		return new WDEntier4(tableau.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
	}

	/**
	 * VariableRAZ(variable) : la variable reprend sa valeur par défaut.
	 */
	public static void variableRAZ(WDObjet variable)
	{
		variable.razVariable();
	}

	/**
	 * EnModeSimulateur() : faux, l'application tourne sur l'appareil.
	 */
	public static WDObjet enModeSimulateur()
	{
		return new WDBooleen(false);
	}

	/**
	 * Multitâche(-n) : attend n centièmes de seconde.
	 */
	public static void multitache(WDObjet duree)
	{
		try
		{
			Thread.sleep(Math.abs(duree.getLong()) * 10);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	private static String s_strErreur = "";

	/**
	 * Retient le message de l'erreur que vient de rencontrer une fonction WL (ErreurInfo).
	 */
	public static void setErreur(String strMessage)
	{
		s_strErreur = strMessage;
	}

	/**
	 * ErreurInfo() : le message de la dernière erreur d'une fonction WL.
	 */
	public static WDObjet erreurInfo()
	{
		return new WDChaineA(s_strErreur);
	}

	/**
	 * ErreurInfo(info) : le message de la dernière erreur, quelle que soit l'information demandée.
	 */
	public static WDObjet erreurInfo(int nInfo)
	{
		return erreurInfo();
	}

	/**
	 * ExceptionInfo() : le message de l'exception en cours de traitement, vide sans exception.
	 */
	public static WDObjet exceptionInfo()
	{
		WDException exception = WDException.getExceptionCourante();
		return new WDChaineA(exception == null ? "" : exception.getMessage());
	}

	public static WDObjet exceptionInfo(int nInfo)
	{
		return exceptionInfo();
	}

	public static void executeThreadPrincipal(WDObjet procedure)
	{
		executeThreadPrincipal(procedure, new WDObjet[0]);
	}

	/**
	 * ExécuteThreadPrincipal : la procédure (par son nom) s'exécutera sur le thread principal ; la
	 * fonction rend la main sans l'attendre.
	 */
	public static void executeThreadPrincipal(WDObjet procedure, final WDObjet[] tabParametres)
	{
		final WDCallback callback = WDCallback.create(procedure, -1, true);
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				callback.execute(tabParametres);
			}
		});
	}

	/**
	 * ExécuteTraitement(champ, n) : le traitement n du champ (18 : clic ou sélection d'une option
	 * de menu, 33 : sélection d'une ligne). Le champ est un objet ou un nom "FENETRE.CHAMP".
	 */
	public static void executeTraitement(WDObjet element, int nTraitement)
	{
		WDChamp champ = (element instanceof WDChamp) ? (WDChamp) element : getChamp(element.getString());
		champ.executerTraitement(nTraitement);
	}

	/**
	 * Le champ d'un nom "FENETRE.CHAMP" ; erreur WL s'il n'existe pas.
	 */
	static WDChamp getChamp(String strNom)
	{
		int nPoint = strNom.lastIndexOf('.');
		Object conteneur = (nPoint > 0) ? Application.getInstance().getProject().getElement(strNom.substring(0, nPoint)) : null;
		if (conteneur != null)
		{
			for (Field champ : conteneur.getClass().getFields())
			{
				if (WDObjet.normaliserNom(champ.getName()).equals(WDObjet.normaliserNom("mWD_" + strNom.substring(nPoint + 1))))
				{
					try
					{
						if (champ.get(conteneur) instanceof WDChamp)
						{
							return (WDChamp) champ.get(conteneur);
						}
					}
					catch (IllegalAccessException e)
					{
						break;
					}
				}
			}
		}
		throw new WDException("Le champ " + strNom + " n'existe pas");
	}
}
