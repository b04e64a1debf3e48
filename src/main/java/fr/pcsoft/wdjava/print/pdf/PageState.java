/*
 * Holds per-page print settings for the PDF output: the current font, a page index and a text
 * colour that starts as black.
 */
package fr.pcsoft.wdjava.print.pdf;

import fr.pcsoft.wdjava.print.PrintPageState;
import fr.pcsoft.wdjava.ui.color.ArgbColor;

public class PageState implements PrintPageState
{
	private PrintFont font = null;
	private int pageIndex = 0;
	private ArgbColor color = ArgbColor.black();
	
	@Override
	public void release()
	{
		// Clears font and color but keeps pageIndex, so afterwards getFont and getColor return
		// null.
		font = null;
		
		color = null;
	}

	@Override
	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	@Override
	public ArgbColor getColor()
	{
		return color;
	}

	@Override
	public int getPageIndex()
	{
		return pageIndex;
	}

	public PrintFont getFont()
	{
		return font;
	}
	
	@Override
	public void setColor(ArgbColor c)
	{
		color = c;
	}
	
	/**
	 * Package-private constructor; the font passed here is the only way to set it.
	 */
	PageState(PrintFont pFont)
	{
		font = pFont;
	}
}
