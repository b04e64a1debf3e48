package fr.pcsoft.wdjava.ui.font;

/**
 * Description d'une police : nom, taille et style.
 */
public interface FontDescriptor
{
	String getName();

	int getSize();

	int getStyle();

	boolean isBold();

	boolean isItalic();

	boolean isUnderline();

	boolean isStrikeThrough();

	boolean isDynamic();
}
