/*
 * Turns a WL procedure reference into a target object plus a method name, then calls it by
 * reflection. create and lookup resolve the part before the last dot through the project, or
 * search the procedure collections for a bare name. They accept the target only if it has a public
 * method named fWD_ followed by the name. execute later picks the overload that matches the
 * argument count, invokes it and unwraps exceptions. The static helpers turn plain Java values
 * into WL values for such calls.
 */
package fr.pcsoft.wdjava.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Procédure WL appelée en retour (par son nom ou par sa référence) avec des paramètres WL.
 * Un nom "COL_X.prG_Y", "FEN_X.prL_Y" ou "FI_X.prL_Y" désigne la méthode fWD_prG_Y (ou fWD_prL_Y)
 * de la collection, de la fenêtre ou de la fenêtre interne du projet ; un nom seul, une procédure
 * d'une des collections. Les noms se comparent sans casse ni accents.
 */
public class WDCallback
{
	private final Object m_element;
	private final String m_strNom;
	/**
	 * A negative count means none was given; getParameterCount then falls back to the largest
	 * overload.
	 */
	private final int m_nNbParametres;

	private WDCallback(Object element, String strNom, int nNbParametres)
	{
		m_element = element;
		m_strNom = strNom;
		m_nNbParametres = nNbParametres;
	}

	public static WDCallback create(Object procedure, int nNbParametres, boolean bObligatoire)
	{
		// An already resolved callback is returned as is, so callers can pass either a name or a
		// callback.
		if (procedure instanceof WDCallback)
		{
			return (WDCallback) procedure;
		}
		String strProcedure = (procedure instanceof WDObjet) ? ((WDObjet) procedure).getString() : String.valueOf(procedure);
		WDProjet projet = Application.getInstance().getProject();
		int nPoint = strProcedure.lastIndexOf('.');
		// For "FEN_X.prL_Y" the element is "FEN_X" and the name is "prL_Y". With no dot, nPoint is
		// -1 and the whole text is the name.
		String strNom = strProcedure.substring(nPoint + 1);
		Object element = null;
		if (nPoint >= 0)
		{
			element = projet.getElement(strProcedure.substring(0, nPoint));
		}
		else
		{
			// Collections are tried in the project's order and the first one with the method wins.
			// The same name in two collections therefore resolves to the earlier one.
			for (WDCollProc collection : projet.getCollections())
			{
				if (getNbParametresMax(collection.getClass(), strNom) >= 0)
				{
					element = collection;
					break;
				}
			}
		}
		// An unknown element and an element without the method both end here. The result is an
		// exception when the procedure is required and null otherwise.
		if (element == null || getNbParametresMax(element.getClass(), strNom) < 0)
		{
			if (bObligatoire)
			{
				throw new WDException("La procédure " + strProcedure + " n'existe pas");
			}
			return null;
		}
		return new WDCallback(element, strNom, nNbParametres);
	}

	private static boolean isMethode(Method methode, String strNom)
	{
		return WDObjet.normaliserNom(methode.getName()).equals(WDObjet.normaliserNom("fWD_" + strNom));
	}

	/**
	 * Le plus grand nombre de paramètres des méthodes de la procédure, -1 si elle n'existe pas.
	 */
	private static int getNbParametresMax(Class<?> classe, String strNom)
	{
		int nMax = -1;
		for (Method methode : classe.getMethods())
		{
			if (isMethode(methode, strNom))
			{
				// Overloads with 1 and 3 parameters give 3; getMethods also returns inherited
				// public methods.
				nMax = Math.max(nMax, methode.getParameterTypes().length);
			}
		}
		return nMax;
	}

	/**
	 * La procédure de ce nom dans une collection de procédures (WDCollProc).
	 */
	public static WDCallback lookup(Object collection, String strNomProcedure, int nNbParametres)
	{
		// Unlike create, a missing procedure here gives null and never an exception.
		Object element = (collection instanceof WDCollProc) ? collection : Application.getInstance().getProject().getElement(String.valueOf(collection));
		return (element != null && getNbParametresMax(element.getClass(), strNomProcedure) >= 0) ? new WDCallback(element, strNomProcedure, nNbParametres) : null;
	}

	/**
	 * Exécute la procédure avec ces paramètres : la méthode qui en prend autant (les paramètres
	 * optionnels sont des surcharges), ou celle à nombre variable de paramètres.
	 */
	public WDObjet execute(WDObjet... tabParametres)
	{
		// A window target goes through checkOuverture before any method lookup.
		if (m_element instanceof WDFenetre)
		{
			((WDFenetre) m_element).checkOuverture();
		}
		Method methodeVariable = null;
		// An overload with exactly as many parameters is called at once. A varargs overload is
		// kept aside and used only if no exact match turns up. For example, two arguments with
		// overloads (a), (a, b) and (WDObjet...) call (a, b).
		for (Method methode : m_element.getClass().getMethods())
		{
			if (!isMethode(methode, m_strNom))
			{
				continue;
			}
			if (methode.isVarArgs())
			{
				methodeVariable = methode;
			}
			else if (methode.getParameterTypes().length == tabParametres.length)
			{
				return invoquer(methode, (Object[]) tabParametres);
			}
		}
		if (methodeVariable != null)
		{
			// The array is wrapped so that reflection passes it as the single varargs argument
			// instead of spreading it.
			return invoquer(methodeVariable, new Object[] {tabParametres});
		}
		throw new WDException("La procédure " + m_strNom + " n'accepte pas " + tabParametres.length + " paramètres");
	}

	private WDObjet invoquer(Method methode, Object[] tabArguments)
	{
		try
		{
			// Static methods are invoked with no receiver.
			Object resultat = methode.invoke(Modifier.isStatic(methode.getModifiers()) ? null : m_element, tabArguments);
			// A void method yields null here, so the caller still gets a WDVoid carrying the
			// procedure name.
			return (resultat instanceof WDObjet) ? (WDObjet) resultat : new WDVoid(m_strNom);
		}
		catch (InvocationTargetException e)
		{
			// Unchecked exceptions and errors thrown by the procedure are rethrown unwrapped, so
			// WL errors reach callers as raised; only checked ones become WDException.
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			if (e.getCause() instanceof Error)
			{
				throw (Error) e.getCause();
			}
			throw new WDException(e.getCause().getMessage(), e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	public int getParameterCount()
	{
		// An explicit count given to create or lookup wins; otherwise the largest overload of the
		// procedure is reported.
		return (m_nNbParametres >= 0) ? m_nNbParametres : getNbParametresMax(m_element.getClass(), m_strNom);
	}

	public void release()
	{
	}

	public static WDObjet toWDObjet(int nValeur)
	{
		return new WDEntier4(nValeur);
	}

	public static WDObjet toWDObjet(long nValeur)
	{
		return new WDEntier8(nValeur);
	}

	public static WDObjet toWDObjet(boolean bValeur)
	{
		return new WDBooleen(bValeur);
	}

	public static WDReel toReel(double dValeur)
	{
		return new WDReel(dValeur);
	}

	public static WDObjet wrapParameter(Object valeur)
	{
		if (valeur instanceof WDObjet)
		{
			return (WDObjet) valeur;
		}
		// Order matters: Integer, Short and Byte become WDEntier4 and Long becomes WDEntier8
		// before the generic Number case. That case turns any other number, such as a Double, into
		// WDReel.
		if (valeur instanceof Integer || valeur instanceof Short || valeur instanceof Byte)
		{
			return new WDEntier4(((Number) valeur).intValue());
		}
		if (valeur instanceof Long)
		{
			return new WDEntier8((Long) valeur);
		}
		if (valeur instanceof Number)
		{
			return new WDReel(((Number) valeur).doubleValue());
		}
		if (valeur instanceof Boolean)
		{
			return new WDBooleen((Boolean) valeur);
		}
		// Any other object becomes its toString text, and null becomes an empty string.
		return new WDChaineA((valeur != null) ? valeur.toString() : "");
	}
}
