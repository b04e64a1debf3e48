/*
 * A path container that keeps the nearest enclosing MatrixStyle group once it is attached to a
 * parent. setParent first lets the superclass link the parent, then rejects any parent that is not
 * a PathContainer. It then uses the parent as the group if it is a MatrixStyle, or else copies the
 * group the parent holds. detach clears the stored group after the superclass cleanup.
 */
package fr.pcsoft.wdjava.ui.svg;

final class UseElement extends PathContainer implements ParentHolder {
	private MatrixStyle target = null;

	private static final String messages = decodeString(toKeyedChars(""));

	/**
	 * Définit le conteneur parent de l'élément courant et reprend son groupe.
	 */
	@Override
	public void setParent(SvgContainer parent) throws SvgParseException {
		try {
			// The superclass links the parent before the type check runs, so the link is already
			// in place when the exception is thrown.
			super.setParent(parent);
			if (!(parent instanceof PathContainer)) {
				throw new SvgParseException(messages);
			}
		} catch (SvgParseException e) {
			throw e;
		}
		if (parent instanceof MatrixStyle) {
			setGroup((MatrixStyle) parent);
		} else {
			setGroup(((ParentHolder) parent).getGroup());
		}
	}

	@Override
	public void detach() {
		super.detach();
		target = null;
	}

	@Override
	public MatrixStyle getGroup() {
		return target;
	}

	@Override
	public void setGroup(MatrixStyle target) {
		this.target = target;
	}

	private static String decodeString(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char ch = chars[i];
			switch (i % 5) {
				case 0: {
					ch = (char) (107 ^ ch);
					break;
				}
				case 1: {
					ch = (char) (16 ^ ch);
					break;
				}
				case 2: {
					ch = (char) (45 ^ ch);
					break;
				}
				case 3: {
					ch = (char) (15 ^ ch);
					break;
				}
				default: {
					ch = (char) (73 ^ ch);
					break;
				}
			}
			chars[i] = ch;
		}
		return new String(chars).intern();
	}

	private static char[] toKeyedChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 'I');
		}
		return chars;
	}
}
