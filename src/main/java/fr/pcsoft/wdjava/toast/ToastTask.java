/*
 * Builds and shows an Android toast from a message. The separator is replaced with newlines, and
 * text with markup is converted to spanned text. The duration and the vertical and horizontal
 * codes become the toast length and gravity.
 */
package fr.pcsoft.wdjava.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ui.richtext.MarkupParser;
import fr.pcsoft.wdjava.ui.richtext.RichText;

final class ToastTask implements Runnable
{
	final String message;
	final int duration;
	final int vertical;
	final int horizontal;
	
	ToastTask(String message, int duration, int vertical, int horizontal) 
	{
		super();
		this.message=message;
		this.duration=duration;
		this.vertical=vertical;
		this.horizontal=horizontal;
	}

	@Override
	public void run()
	{
		// Gestion du caractères séparateurs (passage à la ligne)
		CharSequence msg=StringFormat.replace(message,separator,"\n");
			
		// Gestion du formatage / multimédia
		if(MarkupParser.containsMarkup(msg.toString()))
			msg=RichText.toSpanned(msg.toString());
		
		// The application context is used, so the toast does not depend on a current activity.
		final Context ctx=Application.getInstance().getContext();
		
		// Création d'une alerte
		Toast toast = Toast.makeText(
				ctx,
				msg,
				duration==1?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
		// On ajuste l'alignement si nécessaire...
		int gravity;
		int xOffset;
		int yOffset;
    
		// Codes 0 (top) and 2 (bottom) keep the toast's default offsets; 1 or any other value
		// centers vertically with a zero y offset.
		switch(vertical)
		{
			case 0:
				gravity=Gravity.TOP;
				xOffset=toast.getXOffset();
				yOffset=toast.getYOffset();
			break;
			case 2:
				gravity=Gravity.BOTTOM;
				xOffset=toast.getXOffset();
				yOffset=toast.getYOffset();
			break;
			case 1:
			default:
				gravity=Gravity.CENTER_VERTICAL;
				xOffset=toast.getXOffset();
				yOffset=0;
				break;
		}
		// Example: vertical 2 and horizontal 1 give BOTTOM|CENTER_HORIZONTAL with x 0 and the
		// default y offset.
		switch(horizontal)
		{
			case 0:
				gravity|=Gravity.LEFT;
			break;
			case 2:
				gravity|=Gravity.RIGHT;
			break;
			case 1:
			default:
				gravity|=Gravity.CENTER_HORIZONTAL;
				xOffset=0;
				break;
		}
		toast.setGravity(gravity,xOffset,yOffset);
		toast.show();
	}
  
	/**
	 * XORs each char with one of five values picked by index modulo 5; index 4 uses 35. The result
	 * is interned.
	 */
	private static String decrypt(char chars[]) 
	{
    final int len=chars.length;
    char c1;
    int complement;
    for(int i=0;len>i;++i) 
		{
      c1=chars[i];
      switch (i%5) 
			{
        case 0:
          complement=6;
          break;
        case 1:
          complement=3;
          break;
        case 2:
          complement=16;
          break;
        case 3:
          complement=46;
          break;
        default:
          complement=35;
          break;
      }
      chars[i]=(char)(c1^complement);
    }
		return new String(chars).intern();
  }

  /**
   * A single-char input is XORed once more with the index-4 value before decrypt runs.
   */
  private static char[] stringToChars(String str) 
	{
    final char chars[]=str.toCharArray();
    if(chars.length==1)
      chars[0]^=35;
    return chars;
  }
  
  /**
   * Text in the message that run() replaces with a line break.
   */
  private static final String separator=decrypt(stringToChars(""));
}
