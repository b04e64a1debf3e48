/*
 * Contract for a print back end. It covers drawing (images, text, lines, plain and gradient
 * rectangles, Drawing objects) placed by left, top and size, and the page cycle through newPage,
 * endPage and reset. It also covers page geometry queries, page-state objects made by
 * createPageState and given back to applyPageState, the output device and target, and font
 * selection. Most drawing and page methods declare PrintException, while the geometry getters and
 * setters do not.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.print.pdf.PrintException;
import fr.pcsoft.wdjava.ui.color.ArgbColor;
import fr.pcsoft.wdjava.ui.dessin.peintre.Drawing;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineCap;
import fr.pcsoft.wdjava.ui.dessin.peintre.LineStyle;

import java.io.InputStream;

/**
 * Moteur de rendu d'une impression.
 */
public interface PrintRenderer
{
	/**
	 * Both object-drawing methods are deprecated; the section form also takes an offset and size
	 * within the content and a separate print width and height.
	 */
	@Deprecated
	void drawObjectSection(Object objectContent, double fileOffset, double fileSize, double left, double top, double width, double height, double printWidth, double printHeight, int displayMode) throws PrintException;

	@Deprecated
	void drawObject(Object objectContent, double left, double top, double width, double height, int displayMode) throws PrintException;

	void drawImage(InputStream inputStream, int size, int displayMode, long flags, double left, double top, double width, double height) throws PrintException;

	int drawText(String str, double left, double top, double width, double height, int wordSpacing, int flags) throws PrintException;

	void draw(Drawing drawing, double left, double top, double width, double height) throws PrintException;

	void drawLine(double left, double top, double width, double height, double lineWidth, ArgbColor lineColor, LineStyle lineStyle, LineCap lineCap) throws PrintException;

	/**
	 * Unlike drawLine and drawText, rectangles are given by their right and bottom edges rather
	 * than a width and height.
	 */
	void drawRectangle(double left, double top, double right, double bottom, double lineWidth, ArgbColor topColor, ArgbColor bottomColor, LineStyle lineStyle) throws PrintException;

	/**
	 * Uses the same right and bottom edges as drawRectangle, plus a gradient type and start and
	 * end values given as doubles.
	 */
	void drawGradientRectangle(double left, double top, double right, double bottom, double lineWidth, ArgbColor lineColor, ArgbColor backgroundColor, LineStyle lineStyle, int gradientType, double startColor, double endColor) throws PrintException;

	boolean setPathState(int previousPathState, WDObjet newPathState);

	WDObjet getPathState(int currentPathState);

	double getPageHeight();

	double getPageWidth();

	double getLeftMargin();

	double getTopMargin();

	void setDimension(double dimension);

	double getTextWidth(String str);

	double measureText(String s, double limitWidth, PrintPageState pageState);

	void newPage() throws PrintException;

	void endPage() throws PrintException;

	void reset();

	void setMode(int mode) throws PrintException;

	String getName();

	double getResolution();

	int getPageNumber();

	int getOrientation();

	/**
	 * Only applyPageState, of the three page-state methods, may throw PrintException.
	 */
	PrintPageState createPageState(String sectionName, double pageLength, boolean setPausePrint, boolean printerDefault, boolean geEvenPane, boolean submitPause, int sourcePane);

	PrintPageState getPageState();

	void applyPageState(PrintPageState pageState) throws PrintException;

	void setTop(double top);

	void setArea(double left, double top, double width, double height);

	boolean isOpen();

	boolean isPreview();

	void setDevice(PrintDevice device);

	boolean openOutput(String s) throws PrintException;

	String getOutput(boolean clearStack);

	void selectFont(String fontName, int style) throws PrintException;

	boolean isFontAvailable(String fontName) throws PrintException;
}
