package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Représente un chemin SVG.
 */
final class PathElement extends TransformedShape {

	/** Instruction SVG de déplacement du curseur. */
	public static final char MOVE_ABSOLUTE = 'M';
	public static final char MOVE_RELATIVE = 'm';
	/** Instruction SVG de ligne tracée entre deux extrémités. */
	public static final char LINE_ABSOLUTE = 'L';
	public static final char LINE_RELATIVE = 'l';
	/** Instruction SVG de ligne horizontale tracée entre deux extrémités. */
	public static final char HORIZONTAL_LINE_ABSOLUTE = 'H';
	public static final char HORIZONTAL_LINE_RELATIVE = 'h';
	/** Instruction SVG de ligne verticale tracée entre deux extrémités. */
	public static final char VERTICAL_LINE_ABSOLUTE = 'V';
	public static final char VERTICAL_LINE_RELATIVE = 'v';
	/** Instruction SVG de fermeture du sous-chemin courant. */
	public static final char CLOSE_ABSOLUTE = 'Z';
	public static final char CLOSE_RELATIVE = 'z';
	/** Instruction SVG de tracé d'une courbe de Bézier cubique. */
	public static final char CURVE_ABSOLUTE = 'C';
	public static final char CURVE_RELATIVE = 'c';
	/** Instruction SVG de tracé d'une courbe de Bézier cubique graduelle. */
	public static final char SMOOTH_CURVE_ABSOLUTE = 'S';
	public static final char SMOOTH_CURVE_RELATIVE = 's';
	/** Instruction SVG de tracé d'une courbe de Bézier quadratique. */
	public static final char QUAD_ABSOLUTE = 'Q';
	public static final char QUAD_RELATIVE = 'q';
	/** Instruction SVG de tracé d'une courbe de Bézier quadratique graduelle. */
	public static final char SMOOTH_QUAD_ABSOLUTE = 'T';
	public static final char SMOOTH_QUAD_RELATIVE = 't';
	/** Instruction SVG de tracé d'un arc elliptique. */
	public static final char ARC_ABSOLUTE = 'A';
	public static final char ARC_RELATIVE = 'a';
	private Path path = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void detach() {
		super.detach();
		this.path = null;
	}

	@Override
	public void setFloatAttribute(final Attribute attr, final float val) throws SvgParseException {
		boolean res = attr == Attribute.pathLength;
		try {
			DebugLog.log(res, messages2[0] + attr.name());
			if (attr
					== Attribute.pathLength
					&& val < 0.0f) {
				throw new SvgParseException(messages2[1]);
			}
		} catch (SvgParseException ex) {
			throw ex;
		}
	}

	public final Path getPath() {
		return path;
	}

	@Override
	public void setPathAttribute(final Attribute attr, final Path path) throws SvgParseException {
		boolean res = attr == Attribute.d;
		DebugLog.log(res, messages2[0] + attr.name());
		if (attr == Attribute.d) {
			this.path = path;
		}
	}

	private static String decodeString(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char ch = chars[i];
			switch (i % 5) {
				case 0: {
					ch = (char) (99 ^ ch);
					break;
				}
				case 1: {
					ch = (char) (30 ^ ch);
					break;
				}
				case 2: {
					ch = (char) (66 ^ ch);
					break;
				}
				case 3: {
					ch = (char) (102 ^ ch);
					break;
				}
				default: {
					ch = (char) (94 ^ ch);
					break;
				}
			}
			chars[i] = ch;
		}
		return new String(chars).intern();
	}

	private static char[] toKeyedChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 94);
		}
		return chars;
	}

	private static final String[] messages2 = { decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")) };
}
