package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Elément SVG portant une matrice de transformation (attribut transform).<br>
 */
interface Transformable
{
	void setTransform(Matrix transform);

	Matrix getTransform();
}
