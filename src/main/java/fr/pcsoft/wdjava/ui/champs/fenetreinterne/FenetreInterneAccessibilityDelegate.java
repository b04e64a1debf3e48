/*
 * Makes the pager appear to accessibility services as a standard ViewPager. Node info and events
 * carry the ViewPager class name, are scrollable only with more than one page, and offer forward
 * and backward scroll actions only where pager.canScroll allows. performAccessibilityAction
 * handles those actions by moving currentItem one step, after first giving the base delegate a
 * chance to handle them.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.viewpager.widget.ViewPager;

class FenetreInterneAccessibilityDelegate
		extends AccessibilityDelegateCompat
{
	final FenetreInternePager pager;

	FenetreInterneAccessibilityDelegate(final FenetreInternePager fenetreInterne)
	{
		super();
		pager=fenetreInterne;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(final View host,
																								final AccessibilityNodeInfoCompat info)
	{
		super.onInitializeAccessibilityNodeInfo(host,info);
		info.setClassName(ViewPager.class.getName());
		info.setScrollable(hasMultiplePages());
		if(pager.canScroll(1))
			info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
		if(pager.canScroll(-1))
			info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
	}

	@Override
	public void onInitializeAccessibilityEvent(final View host,
																						 final AccessibilityEvent event)
	{
		super.onInitializeAccessibilityEvent(host,event);
		event.setClassName(ViewPager.class.getName());
		final AccessibilityRecordCompat recordCompat = new AccessibilityRecordCompat(event);
		recordCompat.setScrollable(hasMultiplePages());
		// Item range is filled only for scroll events with an adapter, and both the from and to
		// indexes are the current item.
		if(event.getEventType()==AccessibilityEvent.TYPE_VIEW_SCROLLED&&pager.adapter!=null)
		{
			recordCompat.setItemCount(pager.adapter.getCount());
			recordCompat.setFromIndex(pager.currentItem);
			recordCompat.setToIndex(pager.currentItem);
		}
	}

	private boolean hasMultiplePages()
	{
		// False with no adapter, or with zero or one page.
		return pager.adapter!=null&&pager.adapter.getCount()>1;
	}

	@Override
	public boolean performAccessibilityAction(final View host,
																						final int action,
																						final Bundle args)
	{
		// Actions handled by the base delegate win; only unhandled scroll actions reach the
		// switch.
		if(super.performAccessibilityAction(host,action,args))
			return true;
		switch(action)
		{
			case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
			{
				if(pager.canScroll(1))
				{
					// The move is made only when canScroll allows it; otherwise false reports that
					// nothing happened.
					pager.setCurrentItem(pager.currentItem+1);
					return true;
				}
				return false;
			}
			case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
			{
				if(pager.canScroll(-1))
				{
					pager.setCurrentItem(pager.currentItem-1);
					return true;
				}
				return false;
			}
		}
		return false;
	}
}
