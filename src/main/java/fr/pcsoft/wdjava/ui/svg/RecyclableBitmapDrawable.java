package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import fr.pcsoft.wdjava.core.application.Application;

public final class RecyclableBitmapDrawable extends BitmapDrawable {
	/**
	 * Construit un dessin bitmap à partir d'un document SVG.
	 *
	 * @param document le document SVG à rendre.
	 * @param width    la largeur du bitmap.
	 * @param height   la hauteur du bitmap.
	 */
	public RecyclableBitmapDrawable(final SvgDocument document, final int width, final int height) {
		super(Application.getInstance().getResources(),
				BitmapRenderer.createBitmap(document, width, height));
	}

	/**
	 * Libère les ressources utilisées par cette image.
	 */
	public final void recycle() {
		Bitmap img = this.getBitmap();
		if (img != null) {
			img.recycle();
		}
	}

}
