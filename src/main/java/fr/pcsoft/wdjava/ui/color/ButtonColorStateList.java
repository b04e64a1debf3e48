/*
 * Builds button color state lists in which a disabled button always shows gray. ColorStateList
 * picks the first entry whose states match, so the disabled entry (the negated enabled attribute)
 * comes first. Pressed and hovered entries follow when given, and the empty state set comes last
 * to catch everything else with the default color.
 */
package fr.pcsoft.wdjava.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Button colors
 * 
 */
public final class ButtonColorStateList extends ColorStateList
{

	public ButtonColorStateList( int forceGroundDefault , int forceGroundPressed )
	{
		super( new int[][]{ { -android.R.attr.state_enabled }, { android.R.attr.state_pressed }, new int[] {} }, new int[] { Color.GRAY, forceGroundPressed , forceGroundDefault } );		
	}

	public ButtonColorStateList( int forceGroundDefault  )
	{
		super( new int[][]{ { -android.R.attr.state_enabled } , new int[] {} }, new int[] { Color.GRAY, forceGroundDefault } );		
	}
	
	public ButtonColorStateList( int forceGroundDefault , int forceGroundPressed , int backGroundHover )
	{
		// A button that is both pressed and hovered gets the pressed color, because the pressed
		// entry is listed first.
		super( new int[][]{ { -android.R.attr.state_enabled }, { android.R.attr.state_pressed }, { android.R.attr.state_hovered }, new int[] {} }, new int[] { Color.GRAY, forceGroundPressed , backGroundHover, forceGroundDefault } );		
	}
}
