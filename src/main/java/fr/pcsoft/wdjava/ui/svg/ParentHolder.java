package fr.pcsoft.wdjava.ui.svg;

interface ParentHolder extends Marker {
	/**
	 * Définit le groupe parent.
	 * 
	 * @param group
	 *            Groupe parent.
	 */
	void setGroup(MatrixStyle group);

	/**
	 * Retourne le groupe directement parent à l'élément courant.
	 * 
	 * @return Groupe parent de l'élément, ou {@code null} s'il aucun groupe parent n'est défini.
	 */
	MatrixStyle getGroup();
}
