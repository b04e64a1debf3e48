/*
 * Implements PrintRenderer with no effect. Every command method (drawing, paging, area, font and
 * device setters) has an empty body, and every query returns a fixed neutral value of 0, false or
 * null without reading its arguments. The class holds no fields, so calls can arrive in any order,
 * and no PrintException is ever thrown.
 */
package fr.pcsoft.wdjava.print.drawing;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.print.PrintDevice;
import fr.pcsoft.wdjava.print.pdf.PrintException;
import fr.pcsoft.wdjava.print.PrintPageState;
import fr.pcsoft.wdjava.print.PrintRenderer;
import fr.pcsoft.wdjava.ui.color.ArgbColor;
import fr.pcsoft.wdjava.ui.dessin.peintre.Drawing;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineCap;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineStyle;

import java.io.InputStream;

// Renderer that ignores every request and returns neutral values.
public class NullRenderer implements PrintRenderer 
{
	/**
	 * Empty override; the section offsets and sizes are ignored.
	 */
	@Override
	@Deprecated
	public void drawObjectSection(Object objectContent,double fileOffset,double fileSize,double left,double top,double width,double height,double printWidth,double printHeight,int displayMode) throws PrintException
	{
		
	}

	@Override
	public void drawImage(InputStream inputStream,int size,int displayMode,long flags,double left,double top,double width,double height) throws PrintException
	{
		
	}

	@Override
	public int drawText(String str,double left,double top,double width,double height,int wordSpacing,int flags) throws PrintException
	{
		// Returns 0 whatever text, box, spacing or flags are passed.
		return 0;
	}

	@Override
	public boolean setPathState(int previousPathState,WDObjet newPathState)
	{
		// Reports false and discards newPathState.
		return false;
	}

	@Override
	public WDObjet getPathState(int currentPathState)
	{
		// No path states are stored, so every index yields null.
		return null;
	}

	@Override
	public double getPageHeight()
	{
		// Like the other page metrics below (margins, width, resolution, orientation), this is 0
		// because no page exists.
		return 0;
	}

	@Override
	public double getLeftMargin()
	{
		return 0;
	}

	@Override
	public void setDimension(double dimension)
	{
		
	}

	@Override
	public double getTextWidth(String str)
	{
		return 0;
	}

	@Override
	public double getTopMargin()
	{
		return 0;
	}

	@Override
	public void newPage() throws PrintException
	{
		
	}

	@Override
	public void reset() 
	{
		
	}

	@Override
	public void setMode(int mode) throws PrintException
	{
		
	}

	@Override
	public void endPage() throws PrintException 
	{
		
	}

	@Override
	public String getName() 
	{
		// No renderer name; null.
		return null;
	}

	@Override
	public double getPageWidth() 
	{
		return 0;
	}

	@Override
	public double getResolution() 
	{
		return 0;
	}

	@Override
	public int getPageNumber() 
	{
		// Page numbering never advances, since newPage and endPage do nothing.
		return 0;
	}

	@Override
	public PrintPageState createPageState(String sectionName,double pageLength,boolean setPausePrint,boolean printerDefault,boolean geEvenPane,boolean submitPause,int sourcePane) 
	{
		// Creates nothing: callers get null instead of a PrintPageState, whatever section settings
		// they pass.
		return null;
	}

	@Override
	public void setTop(double top) 
	{
		
	}

	@Override
	public void setArea(double left,double top,double width,double height) 
	{
		
	}

	@Override
	@Deprecated
	public void drawObject(Object objectContent,double left,double top,double width,double height,int displayMode)throws PrintException
	{
		
	}

	@Override
	public void draw(Drawing drawing,double left,double top,double width,double height) throws PrintException
	{
		
	}

	@Override
	public boolean isOpen() 
	{
		// Never open; openOutput at the end also returns false.
		return false;
	}

	/**
	 * The device is not stored.
	 */
	@Override
	public void setDevice(PrintDevice device) 
	{
		
	}

	@Override
	public int getOrientation() 
	{
		return 0;
	}

	@Override
	public PrintPageState getPageState() 
	{
		// There is no current page state, so this is null.
		return null;
	}

	@Override
	public boolean isPreview() 
	{
		return false;
	}

	@Override
	public double measureText(String s,double limitWidht,PrintPageState pageState) 
	{
		// Text of any length measures 0 wide, as in getTextWidth.
		return 0;
	}

	@Override
	public void applyPageState(PrintPageState pageState) throws PrintException 
	{
		
	}

	@Override
	public String getOutput(boolean clearStack) 
	{
		// Produces no output text; clearStack has no effect.
		return null;
	}

	@Override
	public void selectFont(String fontName,int style) throws PrintException 
	{
		
	}

	@Override
	public void drawLine(double left,double top,double width,double height,double lineWidth,ArgbColor lineColor,LineStyle lineStyle,LineCap lineCap) throws PrintException 
	{
		
	}

	@Override
	public void drawRectangle(double left,double top,double right,double bottom,double lineWidth,ArgbColor topColor,ArgbColor bottomColor,LineStyle lineStyle)throws PrintException 
	{
		
	}

	@Override
	public boolean isFontAvailable(String fontName) throws PrintException
	{
		// Treats every font name as unavailable.
		return false;
	}

	@Override
	public void drawGradientRectangle(double left, double top, double right, double bottom,double lineWidth, 
			ArgbColor lineColor, ArgbColor backgroundColor,
			LineStyle lineStyle, int gradientType, double startColor, double endColor) throws PrintException 
	{
		
	}

	@Override
	public boolean openOutput(String s) throws PrintException 
	{
		// Opens nothing, whatever s holds.
		return false;
	}
}
