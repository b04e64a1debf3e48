package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * Image vectorielle issue du rendu d'un document SVG.<br>
 */
public final class SvgPicture extends PictureDrawable
{
	SvgPicture(Picture picture)
	{
		super(picture);
	}
}
