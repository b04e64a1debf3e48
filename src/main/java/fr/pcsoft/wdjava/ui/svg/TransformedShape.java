package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Représente un élément SVG pouvant être transformé par une matrice de transformation.
 */
abstract class TransformedShape extends SvgElement implements Transformable {

	/** Matrice de transformations appliquées à l'élément courant. */
	private Matrix transform;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void detach() {
		super.detach();
		this.transform = null;
	}

	@Override
	public void setTransform(final Matrix transform) {
		this.transform = transform;
	}

	@Override
	public Matrix getTransform() {
		return transform;
	}
}
