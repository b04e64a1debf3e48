/*
 * Runs a deferred internal-window initialisation, doing nothing once the window has been released.
 * It clears the window's pending-init flag first and then hands the stored parameters to the
 * field's initialiser.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.WDObjet;

class InitWindowRunnable
	implements Runnable
{
	public void run()
	{
		if(!fenetreInterne.isReleased())
		{
			// The flag is cleared before initialisation, so the window no longer reports a pending
			// init while its initialisation runs.
			fenetreInterne.setPendingInit(false);
			champ.initialiserFenetreInterne(fenetreInterne, params);
		}
	}

	InitWindowRunnable(WDChampFenetreInterne champFenetreInterneExt, WDFenetreInterne fenetreInterne, WDObjet paramWDObjets[])
	{
		champ = champFenetreInterneExt;
		this.fenetreInterne = fenetreInterne;
		params = paramWDObjets;
	}


	final WDFenetreInterne fenetreInterne;
	
	/**
	 * Les paramètres utilisés pour initialiser la fenêtre interne. 
	 */
	final WDObjet params[];
	final WDChampFenetreInterne champ;
}
