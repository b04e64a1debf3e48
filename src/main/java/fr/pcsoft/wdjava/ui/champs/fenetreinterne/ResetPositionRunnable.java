/*
 * Refreshes the adapter's pages, then jumps its pager to the first page without animation.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class ResetPositionRunnable
	implements Runnable
{
	final FenetreInternePagerAdapter tag;

	public void run()
	{
		tag.clearPages();
		tag.fichier.viewPager.setCurrentItem(0, false);
	}

	ResetPositionRunnable(FenetreInternePagerAdapter pAdapter)
	{
		tag = pAdapter;
	}
}
