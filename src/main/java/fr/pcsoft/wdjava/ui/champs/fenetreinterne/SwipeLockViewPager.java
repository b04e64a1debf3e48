/*
 * A ViewPager that can turn swiping off and that absorbs some exceptions raised by the pager.
 * While swiping is off, both the touch and the intercept handlers return false, so the pager
 * neither scrolls nor takes touches from its children. An IllegalArgumentException during touch
 * handling is turned into false, and an IllegalStateException while measuring is logged and
 * dropped.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class SwipeLockViewPager extends ViewPager implements SwipeControl
{
	/**
	 * The tag under which DebugLog records measuring exceptions.
	 */
	private static final String LOG_TAG = decode(toChars(""));
	private boolean swipeEnabled = true;

	@Override
	public void setSwipeEnabled(boolean pSwipeEnabled){
		swipeEnabled = pSwipeEnabled;
	}

	@Override
	public void setTransformer(ViewPager.PageTransformer pPageTransformer){
		// true makes the pager draw its pages in reverse order.
		setPageTransformer(true, pPageTransformer);
	}

	public SwipeLockViewPager(Context pContext)
	{
		super(pContext);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(!swipeEnabled) return false;
		
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
		    return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {	
		if(!swipeEnabled) return false;
		
		try {
			return super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
		    return false;
		}
	}
	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) 
	{
		try
		{
			super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
		}
		catch(IllegalStateException e)
		{
			// The exception is only logged, and layout carries on with whatever the failed measure
			// left.
			DebugLog.logException(LOG_TAG, e);
		}
	}

	@Override
	public boolean isSwipeEnabled() {
		return swipeEnabled;
	}

	// Décodage des chaînes obfusquées.
	private static String decode(char[] pChars)
	{
		// XORs each character in place with one of five fixed values, chosen by its index modulo
		// 5, and returns the interned string.
		int length = pChars.length;
		for(int i = 0; length > i; i++)
		{
			char c = pChars[i];
			int key = i % 5;
			pChars[i] = (char) (c ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 91 : 23 : 20 : 82 : 94));
		}
		return new String(pChars).intern();
	}

	private static char[] toChars(String pString)
	{
		char[] chars = pString.toCharArray();
		if(chars.length < 2)
		{
			chars[0] ^= 0x5b;
		}
		return chars;
	}

}
