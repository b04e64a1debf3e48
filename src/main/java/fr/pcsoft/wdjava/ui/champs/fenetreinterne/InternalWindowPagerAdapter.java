/*
 * Backs the internal-window pager with an ordered list of PageItem entries. The pager instantiates
 * each page's window lazily and frees it on destroy. Pages are tied to their views through the
 * view tag, which instantiateItem sets and destroyItem uses to find placeholders. Each list change
 * goes through clearPages, which notifies the pager only during initialisation code or before the
 * window is created. release leaves the list null, after which the count is zero.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

class InternalWindowPagerAdapter
	extends PagerAdapter
	implements PageSource
{
	@Override
	public boolean isViewFromObject(View pView, Object pScreenObj)
	{
		// Views are tagged with their PageItem in instantiateItem, so matching compares that tag
		// by identity.
		return pScreenObj instanceof PageItem && pView.getTag() == pScreenObj;
	}

	@Override
	public Object instantiateItem(ViewGroup pContainer, int pPosition)
	{
		if(pPosition < 0 || pPosition >= getCount())
			return null;
		PageItem pageItem = pages.get(pPosition);
		if(pageItem.getFenetre() == null)
		{
			// A failed load still gets an empty LinearLayout, so that a child exists to carry the
			// tag.
			WDFenetreInterne fenetreInterne = champ.chargerFenetreInterne(pageItem.getName(), pageItem.getParameters());
			if(fenetreInterne == null)
				pContainer.addView(new LinearLayout(ActivityTracker.getContext()));
			else
				pageItem.setFenetre(fenetreInterne);
		} else
		{
			champ.installerFenetreInterne(pageItem.getFenetre());
		}
		// This relies on loading, installing or the placeholder having appended the page's view as
		// the container's last child.
		pContainer.getChildAt(pContainer.getChildCount() - 1).setTag(pageItem);
		// A pager with no current item yet, or whose current item is this page, reports the page
		// as shown.
		if(champ.viewPager.getCurrentItem() < 0 || champ.viewPager.getCurrentItem() == pPosition)
			champ.onPageAffichee(pageItem, false);
		return pageItem;
	}

	@Override
	public final void restorePages()
	{		
	}

	@Override
	public final void releasePage(PageItem pPageItem)
	{
		// Appends the page and stores its new last index as its position.
		pages.add(pPageItem);
		pPageItem.setPosition(pages.size() - 1);
		clearPages();
	}

	@Override
	public void advance()
	{
	}

	@Override
	public final void release()
	{
		if(pages != null)
		{
			int nb = getCount();
			for(int i = 0; i < nb; i++)
				pages.get(i).reset();
			pages.clear();
			pages = null;
		}
	}

	@Override
	public PageItem getCurrentPage()
	{
		return getPage(champ.viewPager.getCurrentItem());
	}

	@Override
	public void destroyItem(ViewGroup pContainer, int pPosition, Object pOb)
	{
		if(pOb instanceof PageItem)
		{
			PageItem item = (PageItem)pOb;
			WDFenetreInterne wdfenetreinterne = item.getFenetre();
			if(wdfenetreinterne != null){
				// A page with a window frees it; a placeholder page instead has its tagged view
				// found and removed from the pager.
				wdfenetreinterne.liberer();
				item.setFenetre(null);
			}else
			{
				View view = ((ViewGroup) champ.viewPager).findViewWithTag(item);
				if(view != null) {
					((ViewGroup) champ.viewPager).removeView(view);
					view.setTag(null);
				}
			}
			// -2 is PagerAdapter.POSITION_NONE, meaning the item is no longer in the list.
			if(getItemPosition(item) == -2)
				item.reset();
			// When the destroyed window was the field's current one, the page now current is
			// reported as shown.
			if(wdfenetreinterne != null && wdfenetreinterne == champ.fenetreCourante)
			{
				PageItem pageitem1 = getCurrentPage();
				if(pageitem1 != null)
				{
					champ.onPageAffichee(pageitem1, false);
				}
			}
		}
	}

	@Override
	public int getItemPosition(Object pObj)
	{
		if(pObj instanceof PageItem)
		{
			PageItem pageItem = (PageItem)pObj;
			// Besides answering the pager, this updates the stored position. For example, an item
			// stored at 2 and now at index 1 is set to 1 and returns 1, and a later call returns
			// -1 (POSITION_UNCHANGED).
			int position = pages.indexOf(pageItem);
			if(position < 0)
				return -2;
			if(position != pageItem.getPosition())
			{
				pageItem.setPosition(position);
				return position;
			}
		}
		return -1;
	}

	@Override
	public final PageItem getPage(int pPageIndice)
	{
		if(pPageIndice < 0 || pPageIndice >= getCount())
			return null;
		else
			return pages.get(pPageIndice);
	}

	@Override
	public void insertPage(PageItem pPageItem, int pIndice)
	{
		// Accepts any index from 0 to the count inclusive, where the count appends; other indices
		// are ignored.
		if(pIndice >= 0 && pIndice <= getCount())
		{
			pages.add(pIndice, pPageItem);
			clearPages();
		}
	}

	@Override
	public final void clearPages()
	{
		// Outside initialisation code, and once the window exists, list changes do not notify the
		// pager.
		if(champ.isExecPCodeInit() || !champ.isFenetreCree())
		{
			notifyDataSetChanged();
		}
	}

	@Override
	public final void setPage(int pIndice, PageItem pPageItem)
	{
		if(pIndice >= 0 && pIndice < getCount())
		{
			pages.set(pIndice, pPageItem);
			clearPages();
		}
	}

	@Override
	public final void reportError()
	{
		// Drops every page and then notifies the pager.
		pages.clear();
		clearPages();
	}

	@Override
	public final boolean isRemovable(int pPageIndice)
	{
		if(pPageIndice < 0 || pPageIndice >= getCount())
		{
			return false;
		} else
		{
			// Removes the page at a valid index and returns true; an index out of range removes
			// nothing and returns false.
			pages.remove(pPageIndice);
			clearPages();
			return true;
		}
	}

	@Override
	public int getPageCount()
	{
		// Returns 0 after release has set the list to null.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public int getCount()
	{
		return getPageCount();
	}

	private InternalWindowPagerAdapter(WDChampFenetreInterne champfenetreinterneext)
	{
		pages = new ArrayList<PageItem>(5);
		champ = champfenetreinterneext;
	}

	InternalWindowPagerAdapter(WDChampFenetreInterne champfenetreinterneext, InitWindowRunnable pUnused)
	{
		this(champfenetreinterneext);
	}

	private ArrayList<PageItem> pages;
	final WDChampFenetreInterne champ;
}
