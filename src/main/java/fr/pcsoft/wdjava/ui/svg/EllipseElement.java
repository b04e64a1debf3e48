/*
 * Holds the center and radius lengths of an SVG ellipse. The lengths are filled one attribute at a
 * time by setLengthAttribute and released by detach. setLengthAttribute maps the attribute's
 * ordinal through EnumIndexMaps.attributeIndex to a small code: 7 and 8 select rx and ry, 9 and 10
 * select cx and cy. A negative radius raises SvgParseException, and any other attribute is only
 * logged.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Représente un élément ellipse SVG.
 */
final class EllipseElement extends TransformedShape {

	Length radiusX;
	Length radiusY;
	Length centerX;
	Length centerY;

	/**
	 * Définit un attribut numérique dans l'objet courant.
	 * Si l'attribut n'est pas supporté par cet élément, un message de débogage est émis.
	 * 
	 * @param attr
	 *            Attribut à définir.
	 * @param length
	 *            Valeur de l'attribut.
	 */
	@Override
	public void setLengthAttribute(final Attribute attr, final Length length) throws SvgParseException {
		switch (EnumIndexMaps.attributeIndex[attr.ordinal()]) {
			case 7: {
				this.radiusX = length;
				// The radius is stored before its sign is checked, so when the exception is thrown
				// the field still holds the rejected length.
				if (length.getValue() < 0.0f) {
					throw new SvgParseException(messages[0]);
				}
				break;
			}
			case 8: {
				this.radiusY = length;
				if (length.getValue() < 0.0f) {
					throw new SvgParseException(messages[0]);
				}
				break;
			}
			case 9: {
				this.centerX = length;
				break;
			}
			case 10: {
				this.centerY = length;
				break;
			}
			// Every other attribute is logged with its enum name and ignored, with no error
			// raised; this includes attributes whose table entry is 0.
			default: {
				DebugLog.log(messages[1] + attr.name());
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void detach() {
		// The parent cleanup runs first, then each length is disposed and set to null, so a second
		// detach call skips it.
		super.detach();
		if (centerX != null) {
			centerX.dispose();
			centerX = null;
		}
		if (centerY != null) {
			centerY.dispose();
			centerY = null;
		}
		if (radiusX != null) {
			radiusX.dispose();
			radiusX = null;
		}
		if (radiusY != null) {
			radiusY.dispose();
			radiusY = null;
		}
	}

	/**
	 * Each char is XORed in place with a key picked by its index modulo 5, and the resulting
	 * string is interned.
	 */
	private static String decodeString(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char ch = chars[i];
			switch (i % 5) {
				case 0: {
					ch = (char) (5 ^ ch);
					break;
				}
				case 1: {
					ch = (char) (38 ^ ch);
					break;
				}
				case 2: {
					ch = (char) (86 ^ ch);
					break;
				}
				case 3: {
					ch = (char) (4 ^ ch);
					break;
				}
				default: {
					ch = (char) (48 ^ ch);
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
			chars[0] = (char) (chars[0] ^ 48);
		}
		return chars;
	}

	private static final String[] messages = { decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")) };
}
