package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class ResetPositionRunnable
	implements Runnable
{
	final FenetreInternePagerAdapter tag;

	public void run()
	{
		tag.clearPages();
		tag.this$0.viewPager.setCurrentItem(0, false);
	}

	ResetPositionRunnable(FenetreInternePagerAdapter pAdapter)
	{
		tag = pAdapter;
	}
}
