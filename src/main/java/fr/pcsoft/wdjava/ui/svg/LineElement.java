package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Représente un élément SVG de type ligne.
 */
final class LineElement extends TransformedShape {

	Length x1;
	Length x2;
	Length y1;
	Length y2;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void detach() {
		super.detach();
		if (x1 != null) {
			x1.dispose();
			x1 = null;
		}
		if (y1 != null) {
			y1.dispose();
			y1 = null;
		}
		if (x2 != null) {
			x2.dispose();
			x2 = null;
		}
		if (y2 != null) {
			y2.dispose();
			y2 = null;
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
			case 12: {
				this.x1 = length;
				break;
			}
			case 13: {
				this.y1 = length;
				break;
			}
			case 14: {
				this.x2 = length;
				break;
			}
			case 15: {
				this.y2 = length;
				break;
			}
			default: {
				DebugLog.log(message + attr.name());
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
					ch = (char) (18 ^ ch);
					break;
				}
				case 1: {
					ch = (char) (89 ^ ch);
					break;
				}
				case 2: {
					ch = (char) (92 ^ ch);
					break;
				}
				case 3: {
					ch = (char) (30 ^ ch);
					break;
				}
				default: {
					ch = (char) (81 ^ ch);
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
			chars[0] = (char) (chars[0] ^ 81);
		}
		return chars;
	}

	private static final String message = decodeString(toKeyedChars(""));
}
