package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class DeferredPageShowRunnable
	implements Runnable
{
	final WDChampFenetreInterneExt champ;

	public void run()
	{
		PageItem pageitem = champ.pageSource.getCurrentPage();
		if(pageitem != null && pageitem.getFenetre() != champ.fenetreCourante)
			champ.onPageAffichee(pageitem, true);
	}

	DeferredPageShowRunnable(WDChampFenetreInterneExt pChamp)
	{
		champ = pChamp;
	}
}
