package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Patron applicatique pour la création de Drawable depuis une image Bitmap.<br>
 *
 */
public interface BitmapDrawableFactory
{
	public Drawable toDrawable(Bitmap pBitmap);
}
