/*
 * Shows the pager's current page once, when its internal window differs from the field's current
 * window, reporting it with the flag true.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class DeferredPageShowRunnable
	implements Runnable
{
	final WDChampFenetreInterne champ;

	public void run()
	{
		PageItem pageitem = champ.pageSource.getCurrentPage();
		if(pageitem != null && pageitem.getFenetre() != champ.fenetreCourante)
			champ.onPageAffichee(pageitem, true);
	}

	DeferredPageShowRunnable(WDChampFenetreInterne pChamp)
	{
		champ = pChamp;
	}
}
