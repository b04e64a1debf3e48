package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Représente un élément SVG de type cercle.
 */
final class CircleElement extends TransformedShape {

	Length centerX;
	Length centerY;
	Length radius;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void detach() {
		super.detach();
		if (centerX != null) {
			centerX.dispose();
			centerX = null;
		}
		if (centerY != null) {
			centerY.dispose();
			centerY = null;
		}
		if (radius != null) {
			radius.dispose();
			radius = null;
		}
	}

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
			case 9: {
				this.centerX = length;
				break;
			}
			case 10: {
				this.centerY = length;
				break;
			}
			case 11: {
				this.radius = length;
				if (length.getValue() < 0.0f) {
					throw new SvgParseException(messages[0]);
				}
				break;
			}
			default: {
				DebugLog.log(messages[1] + attr.name());
				break;
			}
		}
	}

	private static String decodeString(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char ch = chars[i];
			switch (i % 5) {
				case 0: {
					ch = (char) (90 ^ ch);
					break;
				}
				case 1: {
					ch = (char) (125 ^ ch);
					break;
				}
				case 2: {
					ch = (char) (47 ^ ch);
					break;
				}
				case 3: {
					ch = (char) (70 ^ ch);
					break;
				}
				default: {
					ch = (char) (31 ^ ch);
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
			chars[0] = (char) (chars[0] ^ 31);
		}
		return chars;
	}

	private static final String[] messages = { decodeString(toKeyedChars("")),
			decodeString(toKeyedChars("")) };
}
