package fr.pcsoft.wdjava.ui.svg;

final class NamedValue implements Value {

	private Value child;
	private String id;

	public final Value getChild() {
		return child;
	}

	public final String getId() {
		return id;
	}

	@Override
	public void dispose() {
		id = null;
		if (child != null) {
			child.dispose();
			child = null;
		}
	}

	/**
	 * Définit la valeur nommée.
	 * 
	 * @param id
	 *            Identifiant de la référence.
	 * @param value
	 *            Valeur à stocker.
	 */
	public NamedValue(final String id, final Value value) {
		this.child = value;
		this.id = id;
	}

}
