/*
 * Paper sizes with width and height in centimetres; A4 (21.0 by 29.7) is the only constant.
 */
package fr.pcsoft.wdjava.print;

/**
 * Formats de papier, dimensions en centimetres.
 */
public enum PaperFormat
{
	A4(21.0, 29.7);

	private final double width;
	private final double height;

	PaperFormat(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public double getWith()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}
}
