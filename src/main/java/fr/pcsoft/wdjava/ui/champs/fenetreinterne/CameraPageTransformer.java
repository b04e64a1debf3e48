/*
 * Gives each page of the internal-window pager a 3D turn of up to 30 degrees about its centre
 * while it is swiped, on the X axis for vertical swiping and on the Y axis otherwise.
 * transformPage derives the angle from the page position, then asks computeTranslation how far the
 * turned page's far corner moves and shifts the page by that distance. The Camera, Matrix and
 * point buffer are shared by every call.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CameraPageTransformer
	implements ViewPager.PageTransformer
{
	protected final float computeTranslation(float pAlpha, int pWidth, int pHeight)
	{
		matrix.reset();
		// Saving and restoring the camera keeps each rotation from piling onto the one from the
		// previous call.
		camera.save();
		if(champ.isBalayageVertical())
			camera.rotateX(Math.abs(pAlpha));
		else
			camera.rotateY(Math.abs(pAlpha));
		camera.getMatrix(matrix);
		camera.restore();
		// Translating by minus half the size before the rotation and by plus half after it makes
		// the turn pivot on the view's centre rather than its top-left corner.
		matrix.preTranslate(-0.5F * (float)pWidth, -0.5F * (float)pHeight);
		matrix.postTranslate(0.5F * (float)pWidth, 0.5F * (float)pHeight);
		// Maps the bottom-right corner, so the returned value is how far that corner moved inward,
		// negated when the angle is zero or below.
		mappedPoints[0] = pWidth;
		mappedPoints[1] = pHeight;
		matrix.mapPoints(mappedPoints);
		if(champ.isBalayageVertical())
			return ((float)pHeight - mappedPoints[1]) * (float)(pAlpha <= 0.0f ? -1 : 1);
		else
			return ((float)pWidth - mappedPoints[0]) * (float)(pAlpha <= 0.0f ? -1 : 1);
	}

	public void transformPage(View pView, float pPosition)
	{
		if(!(pPosition >= -1.0f && pPosition <= 1.0f))
			return;

		// Example: position 0.5 gives -15 degrees and a negative shift, position -0.5 gives 15
		// degrees and a positive shift, and position 0 gives no turn.
		float f2 = (pPosition >= 0.0f ? -30f : 30f) * (float)Math.abs(pPosition);
		float f3 = computeTranslation(f2, pView.getWidth(), pView.getHeight());
		if(champ.isBalayageVertical())
			pView.setTranslationY(f3);
		else
			pView.setTranslationX(f3);
		pView.setPivotX(pView.getWidth() * 0.5F);
		pView.setPivotY(pView.getHeight() * 0.5F);
		if(champ.isBalayageVertical())
		{
			pView.setRotationX(f2);
			return;
		} else
		{
			pView.setRotationY(f2);
			return;
		}
	}

	public CameraPageTransformer(WDChampFenetreInterne champFenetreInterneExt)
	{
		matrix = new Matrix();
		camera = new Camera();
		mappedPoints = new float[2];
		champ = champFenetreInterneExt;
	}

	final WDChampFenetreInterne champ;
	private final Matrix matrix;
	private final Camera camera;
	private final float mappedPoints[];
}
