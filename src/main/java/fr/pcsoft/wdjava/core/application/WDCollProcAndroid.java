/*
 * Pushes and pops call frames on the current thread's context around a collection's declaration
 * code, termination code and each global procedure call, and it registers global variables by
 * name. Each init call must be paired with the matching fin call on the same thread, because the
 * fin methods only pop the top frame.
 */
package fr.pcsoft.wdjava.core.application;

import java.util.Map;
import java.util.TreeMap;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/**
 * Collection de procédures globales de l'application : ses variables globales par nom et les
 * appels de ses procédures dans le contexte du thread.
 */
public abstract class WDCollProcAndroid extends WDCollProc
{

	public void initDeclarationCollection()
	{
		WDAppelContexte.getContexte().debutAppel(getNomCollection(), null, null);
	}

	public static void finDeclarationCollection()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	public void declarerVariableGlobale(String strNom, WDObjet valeur)
	{
		WDIndirection.declarerVariable(strNom, valeur);
	}

	public void initTerminaisonCollection()
	{
		WDAppelContexte.getContexte().debutAppel(getNomCollection(), null, null);
	}

	public static void finTerminaisonCollection()
	{
		WDAppelContexte.getContexte().finAppel();
	}

	public void initExecProcGlobale(String strNom)
	{
		// The frame is named after the collection, a dot and the procedure name.
		WDAppelContexte.getContexte().debutAppel(getNomCollection() + "." + strNom, null, null);
	}

	public static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finAppel();
	}
}
