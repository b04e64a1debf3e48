package fr.pcsoft.wdjava.ui.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indicateur de progression affiché pendant le chargement d'une image.
 */
final class LoaderProgressBar extends ProgressBar
{
	final AsyncDrawableLoader loader;

	LoaderProgressBar(AsyncDrawableLoader loader,Context context,AttributeSet attrs,int defStyle)
	{
		super(context,attrs,defStyle);
		this.loader=loader;
	}
}
