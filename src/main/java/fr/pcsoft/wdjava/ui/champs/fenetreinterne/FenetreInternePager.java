package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Défilement des pages d'un champ fenêtre interne : il tient à jour son adapter et sa page courante,
 * et se présente aux services d'accessibilité comme un ViewPager.
 */
class FenetreInternePager extends SwipeLockViewPager
{
	PagerAdapter adapter=null;
	int currentItem=0;

	FenetreInternePager(Context context)
	{
		super(context);
		ViewCompat.setAccessibilityDelegate(this,new FenetreInterneAccessibilityDelegate(this));
		addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				currentItem=position;
			}
		});
	}

	@Override
	public void setAdapter(PagerAdapter adapter)
	{
		super.setAdapter(adapter);
		this.adapter=adapter;
		currentItem=getCurrentItem();
	}

	/**
	 * @param direction 1 vers la page suivante, -1 vers la précédente
	 */
	final boolean canScroll(int direction)
	{
		return adapter!=null && currentItem+direction>=0 && currentItem+direction<adapter.getCount();
	}
}
