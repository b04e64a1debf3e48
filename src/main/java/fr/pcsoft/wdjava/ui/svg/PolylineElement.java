package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.FloatList;

/**
 * Représente une polyligne SVG.
 */
class PolylineElement extends TransformedShape {

	FloatList points = new FloatList(8);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void detach() {
		super.detach();
		this.points = null;
	}

	/**
	 * Définit un attribut de type flottant dans l'objet courant.
	 * Si l'attribut n'est pas supporté par cet élément, un message de débogage est émis.
	 * 
	 * @param attr
	 *            Attribut à définir.
	 * @param val
	 *            Valeur du point.
	 */
	@Override
	public void setFloatAttribute(final Attribute attr, final float val) throws SvgParseException {
		boolean res;
		try {
			res = attr == Attribute.points;
			DebugLog.log(res, message + attr.name());
			if (attr
					== Attribute.points) {
				this.points.add(val);
			}
		} catch (RuntimeException ex) {
			throw ex;
		}
	}

	private static String decodeString(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char ch = chars[i];
			switch (i % 5) {
				case 0: {
					ch = (char) (92 ^ ch);
					break;
				}
				case 1: {
					ch = (char) (124 ^ ch);
					break;
				}
				case 2: {
					ch = (char) (29 ^ ch);
					break;
				}
				case 3: {
					ch = (char) (79 ^ ch);
					break;
				}
				default: {
					ch = (char) (82 ^ ch);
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
			chars[0] = (char) (chars[0] ^ 82);
		}
		return chars;
	}

	private static final String message = decodeString(toKeyedChars(""));
}
